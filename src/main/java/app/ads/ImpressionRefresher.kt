/*
 * Refreshes and restarts a displayed impression whose renderer is not ready, and does nothing
 * otherwise.
 */
package app.ads

class ImpressionRefresher(
    private val owner: AdSessionHolder,
) : () -> Unit {
    override fun invoke() {
        val impressionState = owner.impressionState
        if (impressionState != null) {
            // Throws ClassCastException when the state is not an ImpressionImpl.
            val owner = (impressionState as ImpressionImpl).owner
            if (owner != null && owner.state == OtherFetch.DISPLAYED) {
                if (!owner.renderer.isReady()) {
                    owner.refresh()
                    owner.restart()
                }
            }
        }
    }
}
