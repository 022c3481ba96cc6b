/*
 * Shows the routes stored for a saved id on a Baidu map and marks the device's own position.
 * initView binds the map before it starts a location client. Fixes from that client and LatLng
 * events from EventBus both go through GetLatlng, which adds a position marker and recenters the
 * map. initData reads the id from shared preferences and asks the presenter for position data, and
 * locationData draws the list it receives as one polyline per route. onDestroy releases the
 * EventBus registration, the location client and the map view, so it relies on initView having
 * created the location service.
 */
package zl.com.baoanapp.acitivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.LocationEntity;
import zl.com.baoanapp.presenter.ITaskPresenter;
import zl.com.baoanapp.service.LocationService;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.view.ITaskView;

/**
 * Map screen that draws the routes returned for one id as textured dotted polylines, with start
 * and end markers, and also marks the current position from its own location client or over
 * EventBus.
 */
public class ForBaoAnTackMap extends BaseActivity<ITaskView, ITaskPresenter> implements ITaskView {
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.img_back)
    ImageView img_back;
    /**
     * Created in initLocation and stopped in onDestroy.
     */
    private LocationService mLocationService;
    /**
     * Null until initMap runs; GetLatlng checks for that, but locationData assumes the map is
     * already set.
     */
    private BaiduMap mBaiduMap;
    private Double lat = 0.0, lng = 0.0;


    //起点终点绘制
    private BitmapDescriptor SairnormalStart = BitmapDescriptorFactory.fromResource(R.mipmap.ico_lifestart_nor);
    private BitmapDescriptor SairnormalEnd = BitmapDescriptorFactory.fromResource(R.mipmap.ico_lifefinsh_nor);
    /**
     * The only entry in each route's texture list, so texture index 0 in locationData always
     * refers to this arrow image.
     */
    private BitmapDescriptor mBlueTexture = BitmapDescriptorFactory.fromAsset("Icon_road_blue_arrow.png");
    /**
     * Icon for the current-position markers that GetLatlng adds.
     */
    private BitmapDescriptor SairnormalMyPosition = BitmapDescriptorFactory.fromResource(R.mipmap.myposition);

    @Override
    protected ITaskPresenter createPresenter() {
        return new ITaskPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forbaoantackmap;
    }

    @Override
    public void initView() {
        super.initView();
        // BaseActivity has registered this screen before its views are bound, so a sticky LatLng
        // arrives before initMap sets mBaiduMap; GetLatlng passes over a position that comes first.
        registerEventBus(this);
        // initMap runs before initLocation so that mBaiduMap is set by the time fixes start
        // reaching GetLatlng.
        initMap();
        initLocation();
    }

    private void initLocation() {
        mLocationService = new LocationService(this);
        // The listener is attached before start, so it is in place when fixes begin.
        mLocationService.registerListener(mListener);
        LocationClientOption mOption = mLocationService.getOption();
        // The purpose is set on the client's current option and written back with
        // setLocationOption before the client starts.
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        mLocationService.setLocationOption(mOption);
        mLocationService.start();
    }

    // Each fix goes to GetLatlng; the failure types are left out, as on the police map.
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeOffLineLocationFail
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                GetLatlng(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        //第二个参数传defValue，要确保不会为null
        String baoAnId = (String)SPUtils.get(getApplicationContext(),"baoanId","");

        // An empty baoanId, which includes a missing key, falls back to the stored policeId; if
        // both are empty, the presenter is still called with an empty string.
        if(TextUtils.isEmpty(baoAnId)){
            baoAnId = (String)SPUtils.get(ForBaoAnTackMap.this,"policeId","");
        }
        mPresenter.getPositionData(ForBaoAnTackMap.this,baoAnId);

    }

    @Override
    public void initListener() {
        super.initListener();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //获取当前位置
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetLatlng(LatLng latLng) {
        if (mBaiduMap == null) {
            return;
        }
        //定位标注
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(SairnormalMyPosition)
                .zIndex(5)
                .draggable(false)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        // Each call adds another marker and none is removed, so later fixes add more icons. These
        // sit at zIndex 5, below the start and end markers at 10.
        mBaiduMap.addOverlay(option);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng)
                .zoom(15)
                .build());
        // Recenters at zoom 15 on the new position. Whichever runs last, this call or a
        // recentering in locationData, decides the final view.
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }


    private void initMap() {
        //获取地图实例
        mBaiduMap = mMapView.getMap();
        //获取UI设置器
        UiSettings settings = mBaiduMap.getUiSettings();
        //开启实时定位
        mBaiduMap.setMyLocationEnabled(true);
        //隐藏缩放按钮
        mMapView.showZoomControls(false);
        // Tilt (overlooking) gestures are turned off so the map stays flat.
        settings.setOverlookingGesturesEnabled(false);

    }

    /**
     * Expects a non-null list; each bean holds a list of routes, and each route is a list of
     * points. An empty outer list draws nothing.
     */
    @Override
    public void locationData(List<LocationEntity.DataBean> dataBeans) {
        if (dataBeans.size() != 0) {
            for (LocationEntity.DataBean dataBean : dataBeans) {
                for (List<LocationEntity.DataBean.RoutelistBean> route : dataBean.getRoutelist()) {
                    // One point list per route, kept in arrival order, so its first and last
                    // entries become the start and end markers.
                    List<LatLng> latLngs = new ArrayList<>();
                    for (LocationEntity.DataBean.RoutelistBean routePoint : route) {
                        LatLng latLng = new LatLng(routePoint.getLat(), routePoint.getLng());
                        latLngs.add(latLng);
                    }


                    List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
                    textureList.add(mBlueTexture);
                    List<Integer> textureIndexs = new ArrayList<Integer>();
                    // One texture index per point, all 0, so every segment uses mBlueTexture; a
                    // 4-point route gets [0, 0, 0, 0].
                    for (int i = 0; i < latLngs.size(); i++) {
                        textureIndexs.add(0);
                    }
                    PolylineOptions polylineOptions = new PolylineOptions()
                            .textureIndex(textureIndexs)
                            .customTextureList(textureList)
                            .dottedLine(true)
                            .color(0xaaFF0000)
                            .width(15)
                            .points(latLngs);
                    // Each route is its own overlay, so separate routes are not joined into one
                    // line.
                    mBaiduMap.addOverlay(polylineOptions);
                    // Markers and recentering need more than two points; a 2-point route is drawn
                    // as a line but gets no icons and does not move the camera.
                    if (latLngs.size() > 2) {
                        //起点图标
                        OverlayOptions startOption = new MarkerOptions()
                                .position(latLngs.get(0))
                                .icon(SairnormalStart)
                                .zIndex(10)
                                .draggable(false)
                                .animateType(MarkerOptions.MarkerAnimateType.grow);
                        mBaiduMap.addOverlay(startOption);
                        //终点图标
                        OverlayOptions endOption = new MarkerOptions()
                                .position(latLngs.get(latLngs.size() - 1))
                                .icon(SairnormalEnd)
                                .zIndex(10)
                                .draggable(false)
                                .animateType(MarkerOptions.MarkerAnimateType.grow);
                        mBaiduMap.addOverlay(endOption);
                        // Every qualifying route recenters on its own first point, so with several
                        // routes the view ends on the last one processed that has more than two
                        // points.
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                .target(latLngs.get(0))
                                .zoom(15)
                                .build());
                        mBaiduMap.setMapStatus(mapStatusUpdate);
                    }


                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        // Both position sources are detached before mMapView.onDestroy, because GetLatlng draws on
        // that map.
        mLocationService.unregisterListener(mListener);
        mLocationService.stop();
        mMapView.onDestroy();
    }
}
