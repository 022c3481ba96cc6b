/*
 * Shows a centered, screen-wide dialog holding a Baidu map on which coordinate lists are drawn as
 * dotted, arrow-textured polylines. setBaselist and setBaoAnlist convert each inner LngLatEntity
 * list to LatLng and hand it to drawBaseLine, which recenters the camera on that line's first
 * point and adds a translucent blue-arrow line. setBaoAnlist also refills the shared baoanlist
 * field from old-point records and draws it as one opaque red-arrow line through drawBaoAnLine.
 * Overlays accumulate across calls until clearMap removes them, and dismissing the dialog destroys
 * the map view.
 */
package zl.com.baoanapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.BaoAnOldPointEntity;
import zl.com.baoanapp.entity.LngLatEntity;

/**
 * @Description: 展示路段轨迹弹窗
 */
public class ShowLocusDialog extends Dialog {
    private Context context;
    private View view;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Points of the red line; setBaoAnlist clears and refills it, and drawBaoAnLine reads it, so
     * calling drawBaoAnLine alone redraws the last stored set.
     */
    private List<LatLng> baoanlist = new ArrayList<>();

    public ShowLocusDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    /**
     * Runs once from the constructor: inflates the layout, sizes the window, wires dismissal and
     * fetches the map every draw method relies on.
     */
    private void initDialog() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_showlocus, null);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(view);
        // The cast requires the constructor's context to be an Activity; any other Context fails
        // here with ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Only the width is overridden, so the dialog spans the screen width while the height
        // keeps its existing attribute value.
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        getWindow().setAttributes(p);

        ImageView img_dismiss = view.findViewById(R.id.img_dismiss);
        img_dismiss.setOnClickListener(v -> ShowLocusDialog.this.dismiss());
        // Each showing builds a new dialog, so a dismissed one ends its map view.
        setOnDismissListener(dialog -> mMapView.onDestroy());

        //获取百度地图对象
        mMapView = view.findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();


        //获取百度地图控制对象
        UiSettings mUiSettings = mBaiduMap.getUiSettings();

        //展示坐标
        mBaiduMap.setMyLocationEnabled(true);

        //隐藏百度缩放控件
        mMapView.showZoomControls(false);
        //关闭俯视手势
        mUiSettings.setOverlookingGesturesEnabled(false);
    }

    /**
     * 设置道路列表
     */
    public void setBaselist(List<List<LngLatEntity>> baseList) {
        // Each inner list becomes its own polyline; an empty outer list draws nothing and leaves
        // the camera unchanged.
        for (int i = 0; i < baseList.size(); i++) {
            List<LatLng> list = new ArrayList<>();
            for (int j = 0; j < baseList.get(i).size(); j++) {
                list.add(new LatLng(baseList.get(i).get(j).getLat(), baseList.get(i).get(j).getLng()));
            }
            // Since drawBaseLine recenters on every drawn line, the camera ends on the first point
            // of the last inner list with two or more points.
            drawBaseLine(list);
        }
    }

    /**
     * 设置地图的基本道路线
     */
    public void drawBaseLine(List<LatLng> baselist) {
        // A polyline needs at least two points, so lists of zero or one point are skipped
        // entirely, camera move included.
        if (baselist.size() > 1) {
            //改变用户屏幕
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(baselist.get(0)).zoom(18).build());
            mBaiduMap.setMapStatus(mapStatusUpdate);
            //隐藏百度缩放控件
            mMapView.showZoomControls(false);

            // One texture only, which is why every entry of the index list below is 0.
            List<BitmapDescriptor> customList = new ArrayList<>();
            customList.add(BitmapDescriptorFactory
                    .fromAsset("Icon_road_blue_arrow.png"));

            // One texture index per point; for example a 5-point line gets [0, 0, 0, 0, 0].
            List<Integer> index = new ArrayList<>();
            for (int i = 0; i < baselist.size(); i++) {
                index.add(0);
            }

            // 0xAAFF0000 is red with alpha 0xAA (170 of 255, about two-thirds opaque).
            PolylineOptions polylineOption = new PolylineOptions()
                    .textureIndex(index)
                    .customTextureList(customList)
                    .dottedLine(true)
                    .color(0xAAFF0000)
                    .width(15)
                    .points(baselist);
            // Earlier overlays are not removed, so repeated calls stack lines until clearMap.
            mBaiduMap.addOverlay(polylineOption);
        }
    }

    /**
     * 设置之前路段图
     */
    public void setBaoAnlist(List<List<LngLatEntity>> baseList, List<BaoAnOldPointEntity.DataBean> list) {
        // Cleared first so a second call replaces rather than appends the red-line points;
        // overlays already on the map stay.
        baoanlist.clear();
        for (int i = 0; i < baseList.size(); i++) {
            List<LatLng> gridList = new ArrayList<>();
            for (int j = 0; j < baseList.get(i).size(); j++) {
                gridList.add(new LatLng(baseList.get(i).get(j).getLat(), baseList.get(i).get(j).getLng()));
            }
            drawBaseLine(gridList);
        }

        // Records keep their list order, which becomes the order the red line is drawn through.
        for (int i = 0; i < list.size(); i++) {
            LatLng point = new LatLng(list.get(i).getLat(), list.get(i).getLng());
            baoanlist.add(point);
        }
        // Added after the base lines, and the camera stays where the last base line left it.
        drawBaoAnLine();
    }

    /**
     * 设置地图的Baoan道路线
     */
    public void drawBaoAnLine() {
        // Same two-point minimum as drawBaseLine, but this method never moves the camera.
        if (baoanlist.size() > 1) {
            List<BitmapDescriptor> customList = new ArrayList<>();
            customList.add(BitmapDescriptorFactory
                    .fromAsset("Icon_road_red_arrow.png"));

            List<Integer> index = new ArrayList<>();
            for (int i = 0; i < baoanlist.size(); i++) {
                index.add(0);
            }

            // 0xFFFF0000 is fully opaque red, unlike the base lines' translucent red.
            PolylineOptions polylineOption = new PolylineOptions()
                    .textureIndex(index)
                    .customTextureList(customList)
                    .dottedLine(true)
                    .color(0xFFFF0000).width(15).points(baoanlist);
            mBaiduMap.addOverlay(polylineOption);
        }
    }

    /**
     * 清除地图
     */
    public void clearMap() {
        // Removes all overlays from the map; baoanlist is kept, so drawBaoAnLine can redraw the
        // last red line.
        mBaiduMap.clear();
    }
}
