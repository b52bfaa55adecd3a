/* Stand-in for the ad SDK, which no registry serves: no network and no ad server. */
package com.facebook.ads;

/** A banner's size; its height is in dp. */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
