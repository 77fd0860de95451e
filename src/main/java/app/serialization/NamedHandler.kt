package app.serialization

/** A one-argument function as AdUtils.createNamedProvider hands it on. */
class FunctionWrapper(val function: Function1<*, *>)

/** A handler function under a dispatcher name (AdUtils.createNamedProvider). */
class AppOpenAdManager(val name: String, val handler: FunctionWrapper)
