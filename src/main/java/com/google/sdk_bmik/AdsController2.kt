package com.google.sdk_bmik

/** The SDK's controller base goes by this name in the files that read its state: it is CoreController. */
typealias AdsController2 = CoreController
