/*
 * An ad event always typed ERROR with HIGH priority; other fields pass straight through.
 */
package app.ads

import common.AdExtras

class AdErrorEvent(
    session: AdSession?,
    message: String,
    adType: String? = "",
    location: String = "",
    adExtras: AdExtras? = null,
) : AdEvent(session, message, adType, location, adExtras, AdEvent.Type.ERROR, priority = AdEvent.Priority.HIGH)
