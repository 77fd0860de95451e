/*
 * Returns the single AdUnitManagerFactory object, so every call yields the same instance.
 */
package app.ads

object AdUnitManagerProvider : () -> AdUnitManagerFactory {

    override fun invoke(): AdUnitManagerFactory = AdUnitManagerFactory
}
