package adslistener

/** The type of AdsController's open-ads listener field, which nothing sets in this build; it has no members. */
interface AdsListener
