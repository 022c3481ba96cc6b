// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay: something added to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap mMap;

    public void remove() {
        if (mMap != null) {
            mMap.mOverlays.remove(this);
            mMap = null;
        }
    }
}
