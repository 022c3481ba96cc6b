// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor: names the image of a marker
// or line texture (a drawable resource or an asset file); nothing is drawn, so it is never decoded.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int mResourceId;
    private final String mAssetName;

    BitmapDescriptor(int resourceId, String assetName) {
        mResourceId = resourceId;
        mAssetName = assetName;
    }
}
