// Stand-in for the Chartboost ad SDK's (not served here) visibility tracker task; kind 1 is its
// visibility check, which has no ad view to check here.
package tasks

class TrackerTask(val tracker: Any, val kind: Int) : Runnable {
    override fun run() {}
}
