// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions: the spec BaiduMap.addOverlay turns into an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
