package c8

/** Gson's @SerializedName under its short name, as the ad and purchase config models write it. */
typealias c_2 = com.google.gson.annotations.SerializedName
