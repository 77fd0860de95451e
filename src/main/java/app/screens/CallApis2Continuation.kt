package app.screens

/**
 * Forwards both values unchanged to onCoordinatesChanged; nothing happens while that handler is
 * null.
 */
fun callApis2Continuation(t: kotlin.Double, u: kotlin.Double) {
                  app.screens.onCoordinatesChanged
                    ?.invoke(t,u)
            }
