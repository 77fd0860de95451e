/*
 * Drains the actor's queue until the remaining-message count drops to zero, and checks for scope
 * cancellation before each receive.
 */
package datastore

import kotlinx.coroutines.ensureActive

internal class OfferCoroutine(private val actor: SimpleActor<Any?>) {
  suspend operator fun invoke() {
    check(actor.remainingMessages.get() > 0)
    while (true) {
      actor.scope.coroutineContext.ensureActive()
      actor.consumeMessage(actor.messageQueue.receive())
      if (actor.remainingMessages.decrementAndGet() == 0) break
    }
  }
}
