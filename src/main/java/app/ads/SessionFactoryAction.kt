/*
 * Builds a SessionFactory, forcing both lazy settings on first use and reading the holder's
 * session key on each call.
 */
package app.ads

class SessionFactoryAction(
    private val lazyConfig: Lazy<SessionConfig>,
    private val holder: ConfigHolder
) : () -> SessionFactory {

    override fun invoke(): SessionFactory = SessionFactory(
        lazyConfig.value.settings(),
        holder.settingsLazy.value,
        holder.sessionKey()
    )
}
