// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MarkerOptions: the spec of a Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        grow
    }

    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private int mZIndex;
    private boolean mDraggable;
    private MarkerAnimateType mAnimateType;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        mAnimateType = animateType;
        return this;
    }

    @Override
    Overlay createOverlay() {
        // The animation type is dropped here, while the SDK plays it when the marker is added.
        return new Marker(mPosition, mIcon, mZIndex, mDraggable);
    }
}
