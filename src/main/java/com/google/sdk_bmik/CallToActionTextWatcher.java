/*
 * Mirrors the text of whatever field it watches onto the ad layout's call-to-action view,
 * replacing that view's text on every change.
 */
package com.google.sdk_bmik;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;

public final class CallToActionTextWatcher implements TextWatcher {
    public final IkmWidgetAdLayout layout;

    public CallToActionTextWatcher(IkmWidgetAdLayout ikmWidgetAdLayout) {
        this.layout = ikmWidgetAdLayout;
    }

    /**
     * Nothing is done before or after a change; all the work happens in onTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextView callToActionView = this.layout.getCallToActionView();
        // With no call-to-action view, the change is dropped rather than kept for later.
        if (callToActionView != null) {
            callToActionView.setText(charSequence);
        }
    }
}
