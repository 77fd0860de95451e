/*
 * Function object that returns a new HdProvider on every invoke.
 */
package app.ads

object HdProviderFactory : () -> HdProvider {
    override fun invoke(): HdProvider {
        return HdProvider()
    }
}
