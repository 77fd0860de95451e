/*
 * A string callback that ignores its argument and does nothing.
 */
package com.google.sdk_bmik


object NoOpStringCallback5 : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
