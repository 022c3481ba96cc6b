// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view holding a BaiduMap;
// it draws no map, only a plain background. A click on it is a map click at the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap();
    private boolean mZoomControlsShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEC, 0xE6));
        setClickable(true);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
        // Only stores the flag; the SDK's MapView also shows or hides its zoom buttons.
        mZoomControlsShown = show;
    }

    /** Ends the map view; the stand-in holds nothing to release. */
    public void onDestroy() {
    }

    @Override
    public boolean performClick() {
        super.performClick();
        mMap.performMapClick(mMap.getMapStatus().target);
        return true;
    }
}
