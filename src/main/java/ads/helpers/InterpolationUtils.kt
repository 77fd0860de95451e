package ads.helpers

/** The value helpers under the name app.adsession.AdUtils.interpolateColor uses. */
typealias InterpolationUtils = AdUtils
