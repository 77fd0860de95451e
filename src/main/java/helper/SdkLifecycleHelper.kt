package helper

import android.app.Application

/** What the SDK's process lifecycle observer acts on: the application it was started in. */
class SdkLifecycleHelper(@JvmField val app: Application)
