package datastore

internal class CancelHandler(
    private val onCancel: (Throwable?) -> Unit,
    private val actor: SimpleActor<Any?>,
    private val onUndelivered: (Any?, Throwable?) -> Unit,
) : (Throwable?) -> Unit {
  /**
   * onCancel runs first; then each leftover message is passed to onUndelivered with the cause.
   */
  override fun invoke(throwable: Throwable?) {
    onCancel(throwable)
    actor.messageQueue.f(false, throwable)
    while (true) {
      var element = actor.messageQueue.B()
      // A failed result means no message is left in the queue
      if (element is zb.j_2.b_2) element = null
      element ?: break
      onUndelivered(element, throwable)
    }
  }
}
