/*
 * Weakly holds a View; the Object argument is cast, so non-View input throws.
 */
package app.view;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakReference extends WeakReference<View> {
  public ViewWeakReference(Object referent) {
    super((View) referent);
  }
}
