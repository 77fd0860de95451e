/*
 * Factory function that builds a new PlayerState on each call from dataSource.get, five comparator
 * getters and config.get, all read at call time.
 */
package app.ads

public class PlayerStateFactory(private val dataSource: PlayerDataSource, private val comparator: PriorityComparator, private val config: PlayerConfig) : () -> PlayerState {
    override fun invoke(): PlayerState = PlayerState(
        dataSource.get(),
        comparator.fileCache(),
        comparator.downloader(),
        comparator.scheduler(),
        comparator.eventTracker(),
        comparator.clock(),
        config.get()
    )
}
