package receivers

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes a coroutine with an OutcomeReceiver's result or error (AdUtils.asOutcomeReceiver). */
class OutcomeReceiverAdapter(private val continuation: Continuation<Any?>) : OutcomeReceiver<Any?, Throwable> {
    override fun onResult(result: Any?) = continuation.resume(result)
    override fun onError(error: Throwable) = continuation.resumeWithException(error)
}
