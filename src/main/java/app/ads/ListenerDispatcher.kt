/*
 * Forwards the args' source and id to a listener, with a fixed 0 and null.
 */
package app.ads

import kotlin.jvm.functions.Function1

class ListenerDispatcher(val args: EventArgs) : Function1<EventListener, Unit> {
    override fun invoke(listener: EventListener) {
        listener.onEvent(args.source(), args.id(), 0, null)
    }
}
