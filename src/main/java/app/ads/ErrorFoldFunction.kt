/*
 * Handles a failed ad request by reporting the error with a reason picked from its kind. It then
 * cancels and fails the request, tracks the pending id, and clears pending state and the loading
 * flag.
 */
package app.ads

class ErrorFoldFunction(
	private val state: RequestState,
	private val owner: AdRequester,
) : (FoldState, AdError) -> Unit {

	override fun invoke(acc: FoldState, error: AdError) {
		val requestId = state.requestId

		when (error.kind) {
			AdError.Kind.SERVER_FAILURE,
			AdError.Kind.INVALID_RESPONSE -> owner.report(
				error,
				ErrorReason.SERVER_ERROR,
				requestId
			)
			AdError.Kind.UNSUPPORTED_OS_VERSION -> owner.report(
				error,
				UnsupportedReason.UNSUPPORTED_OS_VERSION,
				requestId
			)
			else -> owner.report(
				error,
				ErrorReason.REQUEST_ERROR,
				requestId
			)
		}

		val requestId2 = state.requestId
		owner.cancel(requestId2, null)

		val c2 = acc.c
		// Falls back to INTERNAL when acc.c or its a() result is null.
		val source = c2?.a() ?: AdError.Source.INTERNAL

		owner.fail(state, source)

		val e = state.pending
		// An empty id is tracked when nothing is pending.
		val pendingId = e?.id ?: ""

		owner.tracker.track(pendingId, requestId2)

		state.pending = null
		owner.loading.set(false)
	}
}
