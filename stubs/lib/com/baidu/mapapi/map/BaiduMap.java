// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: keeps the overlays, map status,
// UI settings and listeners; the perform* methods are the taps (a test or MapView calls them).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private MapStatus mMapStatus = new MapStatus.Builder().build();
    private boolean mMyLocationEnabled;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;

    BaiduMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /**
     * Only stores the flag; the SDK's BaiduMap also shows or hides its my-location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.mMapStatus;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    /** The overlays on the map, in drawing order (the last is on top). */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(mOverlays));
    }

    public void clear() {
        for (Overlay overlay : mOverlays) {
            overlay.mMap = null;
        }
        mOverlays.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    /** A tap on a marker of this map; returns what the listener returns (false without one). */
    public boolean performMarkerClick(Marker marker) {
        if (mMarkerClickListener == null || marker.mMap != this) {
            return false;
        }
        return mMarkerClickListener.onMarkerClick(marker);
    }

    /** A tap on the map, away from markers, at the given point. */
    public void performMapClick(LatLng latLng) {
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(latLng);
        }
    }

    /** A tap on a point of interest of the map. */
    public void performMapPoiClick(MapPoi mapPoi) {
        if (mMapClickListener != null) {
            mMapClickListener.onMapPoiClick(mapPoi);
        }
    }
}
