package adsnetwork

/** The type of AdsController's consent manager field, which nothing sets in this build; it has no members. */
interface NetworkManager
