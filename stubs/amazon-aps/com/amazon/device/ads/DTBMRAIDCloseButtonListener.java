// Stand-in for the Amazon Publisher Services ad SDK, which is not served here: the listener
// told when an ad changes its own close button.
package com.amazon.device.ads;

public interface DTBMRAIDCloseButtonListener {
    void useCustomButtonUpdated();
}
