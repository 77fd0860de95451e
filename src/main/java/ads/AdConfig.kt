package ads

/**
 * The settings an ad request is built from (missing from the tree; `app.ads2.AdRequestFactory`
 * reads it): the request agent the request names.
 */
class AdConfig(@JvmField val requestAgent: String)
