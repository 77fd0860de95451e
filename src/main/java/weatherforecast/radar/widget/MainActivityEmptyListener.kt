/*
 * A ResultListener that ignores both success and failure, for callers that need no reaction.
 */
package weatherforecast.radar.widget

import callbacks.ResultListener

class MainActivityEmptyListener : ResultListener() {
    override fun onSuccess() {}
    override fun onFailure() {}
}
