package callbacks

/** The app's load callback under the name the Ad Manager native load adapter holds it by. */
typealias AdsCallback = v3.AdLoadCallback
