/*
 * Receives a loaded result as either a list or a string.
 */
package com.google.sdk_bmik;

import java.util.List;

public interface DataLoadCallback {

    void onListReceived(List list);

    void onStringReceived(String str);
}
