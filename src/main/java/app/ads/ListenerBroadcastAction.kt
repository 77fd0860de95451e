/*
 * Delivers one event's value and name to each listener it is invoked with.
 */
package app.ads

class ListenerBroadcastAction(private val event: EventArgs) : (ListenerRegistry.Listener) -> Unit {

    override operator fun invoke(listener: ListenerRegistry.Listener): Unit = listener.onEvent(event.value(), event.name())
}
