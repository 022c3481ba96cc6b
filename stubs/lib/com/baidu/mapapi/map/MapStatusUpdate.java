// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: the status a BaiduMap moves to.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus mMapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        mMapStatus = mapStatus;
    }
}
