/*
 * A string callback that ignores its argument. The shared instance avoids creating new ones.
 */
package com.google.sdk_bmik

class NoOpStringCallback2 : (String) -> Unit {
    override fun invoke(p: String) {}

    companion object {
        val instance = NoOpStringCallback2()
    }
}
