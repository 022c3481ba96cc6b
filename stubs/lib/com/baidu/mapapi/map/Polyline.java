// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline: a line overlay made from PolylineOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> mPoints;
    private final int mWidth;
    private final int mColor;
    private final boolean mDottedLine;
    private final List<BitmapDescriptor> mTextures;
    private final List<Integer> mTextureIndex;

    Polyline(List<LatLng> points, int width, int color, boolean dottedLine,
             List<BitmapDescriptor> textures, List<Integer> textureIndex) {
        mPoints = points;
        mWidth = width;
        mColor = color;
        mDottedLine = dottedLine;
        mTextures = textures;
        mTextureIndex = textureIndex;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }
}
