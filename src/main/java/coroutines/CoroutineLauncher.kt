package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx.coroutines' launch in the form the decompiled callers use: scope, context (null for the
 * default), the block, and the mask of the arguments left at their defaults (not needed here).
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** A block that the code holds as a compiled suspend lambda (a Function2 of scope and continuation). */
    @JvmStatic
    @JvmName("launchLambda")
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
}
