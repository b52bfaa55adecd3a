/* Stand-in for the ad SDK, which no registry serves: no network and no ad server. */
package com.facebook.ads;

/** An ad: a banner or an interstitial. */
public interface Ad {
}
