// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.PolylineOptions: the spec of a Polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> mPoints;
    private int mWidth;
    private int mColor;
    private boolean mDottedLine;
    private List<BitmapDescriptor> mTextures;
    private List<Integer> mTextureIndex;

    public PolylineOptions width(int width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> textureIndex) {
        mTextureIndex = textureIndex;
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        mTextures = textures;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        mDottedLine = dottedLine;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(mPoints, mWidth, mColor, mDottedLine, mTextures, mTextureIndex);
    }
}
