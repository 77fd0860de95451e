/*
 * Holds a container, a divider and a WebView of one layout, copied by the constructor; rootView is
 * accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull View divider, @NonNull WebView webView) {
        this.container = container;
        this.divider = divider;
        this.webView = webView;
    }
}
