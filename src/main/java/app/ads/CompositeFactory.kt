/*
 * Builds a new CompositeProduct on each call from the providers, the video cache, sort settings
 * and the current time.
 */
package app.ads

class CompositeFactory(
	private val primaryProvider: ProviderSource,
	private val videoRepository: PriorityComparator,
	private val timeSource: TimeSource,
	private val idProvider: IdProvider,
) : () -> Any {
	override fun invoke(): Any {
		val primary = primaryProvider.primary()
		// The cast throws ClassCastException when the value is not a VideoCache.
		val videoCache = videoRepository.videoCache.value as VideoCache
		return CompositeProduct(
			primary,
			videoCache,
			videoRepository.sortKey(),
			videoRepository.sortOrder(),
			timeSource.now(),
			primaryProvider.id(),
			idProvider.id()
		)
	}
}
