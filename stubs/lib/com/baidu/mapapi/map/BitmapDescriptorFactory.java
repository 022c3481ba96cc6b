// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptorFactory (no Context needed,
// since the callers use it in field initialisers).
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(0, assetName);
    }
}
