package com.mivorio.dev413647.app483446;

/**
 * Stand-in for the ad service's placement: ads are not rebuilt here, so the only position is
 * NONE, the one the screens use.
 */
enum AdPosition {
    /**
     * A new value would only show up by name in the setupAds log line.
     */
    NONE
}
