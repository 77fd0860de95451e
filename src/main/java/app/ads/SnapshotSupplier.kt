/*
 * Copies the width and height of the current ad content's snapshot into SnapshotData, resolving
 * dependencies lazily.
 */
package app.ads

class SnapshotSupplier(
    private val lazySource: Lazy<AdDependencies>,
) : () -> Any {
    override fun invoke(): Any {
        val adContent = lazySource.value.provider().get()
        val snapshot = adContent.snapshot
        return SnapshotData(snapshot.width, snapshot.height)
    }
}
