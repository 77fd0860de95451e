/*
 * Accepts a string and ignores it, for callers that need a string callback.
 */
package com.google.sdk_bmik

public object NoOpStringConsumer : Function1<String, Unit> {
    override public operator fun invoke(it: String): Unit {}
}
