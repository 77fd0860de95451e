/*
 * Context and String extensions. One looks up a default string through SDKDataHolder, giving an
 * empty string for a blank key or a failed lookup. The other runs pause and resume callbacks from
 * a Context's lifecycle.
 */
package com.google.sdk_bmik

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meltato.android.sdk.core.SDKDataHolder

fun String.getDefaultString(): String {
    if (isBlank()) {
        return ""
    }

    var value = ""
    try {
        // orEmpty turns a null result into an empty string.
        value = SDKDataHolder.getDefaultString(this).orEmpty()
    } catch (th: Throwable) {
        // A failed lookup falls back to an empty string
    }
    return value
}

/**
 * Works only when the Context is a LifecycleOwner, such as a ComponentActivity; any other Context
 * registers nothing, and the callbacks never run. No reference to the anonymous observer is kept,
 * so it cannot be removed later.
 */
fun Context.addLifecycleCallbacks(
    onPause: Function0<Unit>,
    onResume: Function0<Unit>
) {
    (this as? LifecycleOwner)?.lifecycle?.addObserver(
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onResume.invoke()
            }

            override fun onPause(owner: LifecycleOwner) {
                onPause.invoke()
            }
        }
    )
}

/** addLifecycleCallbacks as the native reloaders call it, with the context first. */
object SdkExtKt {
    fun addLifecycleCallbacks(context: Context, onPause: () -> Unit, onResume: () -> Unit) =
        context.addLifecycleCallbacks(onPause, onResume)

    fun bind(context: Context, onPause: () -> Unit, onResume: () -> Unit) =
        context.addLifecycleCallbacks(onPause, onResume)
}

typealias LifecycleBinder = SdkExtKt
