/*
 * Holds the parameters of an ad load: the app request and an optional banner size, plus
 * per-request metadata.
 */
package app.ads

class LoadParams(
    val appRequest: AppRequest,
    val bannerHeight: Int?,
    val bannerWidth: Int?
) {
    val metadata = RequestState()
    /**
     * Always true, so it never makes two instances unequal in equals or hashCode.
     */
    val isCacheRequest = true

    // metadata is not part of equality, hash or string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadParams) return false
        if (appRequest != other.appRequest) return false
        if (isCacheRequest != other.isCacheRequest) return false
        if (bannerHeight != other.bannerHeight) return false
        if (bannerWidth != other.bannerWidth) return false
        return true
    }

    /**
     * Combines the fields with factor 31; a null banner size adds 0, the same as a size of 0, but
     * equals still tells the two apart.
     */
    override fun hashCode(): Int {
        var result = appRequest.hashCode()
        result = 31 * result + (if (isCacheRequest) 1 else 0)
        result = 31 * result + (bannerHeight?.hashCode() ?: 0)
        result = 31 * result + (bannerWidth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoadParams(appRequest=$appRequest, isCacheRequest=$isCacheRequest, bannerHeight=$bannerHeight, bannerWidth=$bannerWidth)"
    }
}
