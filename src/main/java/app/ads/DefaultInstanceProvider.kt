/*
 * Returns the DefaultInstance object itself, so every call yields the same instance.
 */
package app.ads

object DefaultInstanceProvider : () -> DefaultInstance {

    override fun invoke(): DefaultInstance = DefaultInstance
}
