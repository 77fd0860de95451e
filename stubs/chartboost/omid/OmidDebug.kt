// Stand-in for the IAB Open Measurement SDK copy inside the Chartboost ad SDK (neither is served
// here): its debug switch, which turns on its log.
package omid

object OmidDebug {
    @JvmField
    var enabled = false
}
