// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: a point overlay made from MarkerOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private final int mZIndex;
    private final boolean mDraggable;
    private Bundle mExtraInfo;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable) {
        mPosition = position;
        mIcon = icon;
        mZIndex = zIndex;
        mDraggable = draggable;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    /** Moves this marker to the end of the map's drawing order, above the other overlays. */
    public void setToTop() {
        if (mMap != null) {
            mMap.mOverlays.remove(this);
            mMap.mOverlays.add(this);
        }
    }
}
