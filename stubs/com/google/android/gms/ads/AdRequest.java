// Stand-in for AdMob's AdRequest (Google Mobile Ads SDK): an empty request, built as the SDK builds it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
