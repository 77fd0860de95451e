package com.google.sdk_bmik

/**
 * The SDK's runtime object (AdsController) under the name the start-time tracker, the task
 * dispatcher and the first init step give it.
 */
typealias UuidGenerator = AdsController
