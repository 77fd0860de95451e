/*
 * Ten-second countdown that, on finish, reports false to the controller's data-get listener and
 * then clears it; ticks do nothing.
 */
package com.google.sdk_bmik;

import android.os.CountDownTimer;

public final class RemoteConfigTimer extends CountDownTimer {
    public final CoreController controller;

    public RemoteConfigTimer(CoreController adsController2) {
        super(10000L, 10000L);
        this.controller = adsController2;
    }

    @Override
    public final void onFinish() {
        AppLogger.logDebugIfEnabled("CoreController_ RemoteConfig timer onFinish");
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onDataGetSuccessListener = this.controller.getOnDataGetSuccessListener();
        if (onDataGetSuccessListener != null) {
            onDataGetSuccessListener.invoke(Boolean.FALSE);
        }
        // Clearing after the call means a later finish, or any other reader, finds no listener, so
        // nothing fires again.
        this.controller.setOnDataGetSuccessListener(null);
    }

    @Override
    public final void onTick(long j) {
    }
}
