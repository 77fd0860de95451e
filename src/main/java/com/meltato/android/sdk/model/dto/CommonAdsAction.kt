/*
 * Holds a nullable no-argument action that callers may set or replace later.
 */
package com.meltato.android.sdk.model.dto

class CommonAdsAction(var action: (() -> Unit)? = null)
