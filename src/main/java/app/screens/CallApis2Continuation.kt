package app.screens

/** The handler of a new position; unset, a new position goes nowhere. */
var onCoordinatesChanged: ((Double, Double) -> Unit)? = null

/**
 * Forwards both values unchanged to onCoordinatesChanged; nothing happens while that handler is
 * null.
 */
fun callApis2Continuation(t: kotlin.Double, u: kotlin.Double) {
                  app.screens.onCoordinatesChanged
                    ?.invoke(t,u)
            }
