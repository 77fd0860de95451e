/*
 * Hands the initialization status reported by the mobile ads SDK straight to hf.a when startup
 * completes, keeping no state and doing no processing of its own.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.sdk_bmik.hf;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initStatus) {
        hf.a(initStatus);
    }
}
