// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings: the map's gesture switches.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean mOverlookingGesturesEnabled = true;

    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        mOverlookingGesturesEnabled = enabled;
    }
}
