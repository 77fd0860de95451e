/*
 * Ad callback for the widget screen: whether the ad is dismissed or fails to show, the same short
 * toast reports the widget as added.
 */
package weatherforecast.radar.widget;

import android.widget.Toast;

import listeners.AdsResultCallback;
public final class WidgetAdsListener extends AdsResultCallback {
  public final WidgetActivity activity;

  public WidgetAdsListener(WidgetActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdsDismiss() {
    Toast.makeText(this.activity, "Widget added successfully", 0).show();
  }

  @Override
  public final void onAdsShowFail(int errorCode) {
    Toast.makeText(this.activity, "Widget added successfully", 0).show();
  }
}
