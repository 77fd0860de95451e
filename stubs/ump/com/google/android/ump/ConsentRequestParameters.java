// Stand-in for Google's User Messaging Platform (UMP consent SDK), which is not served here:
// the parameters of a consent update. No consent server reads them, so the builder keeps nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
