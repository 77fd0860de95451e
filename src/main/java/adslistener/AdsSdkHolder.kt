package adslistener

/** The type of AdsController.adsListener, which nothing sets in this build; it has no members. */
interface AdsSdkHolder
