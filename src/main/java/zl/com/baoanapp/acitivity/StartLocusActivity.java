/*
 * Shows a running patrol on a Baidu map and keeps the map in step with the tracking service.
 * initView resolves the user id, reads the route, assignment, status and end time from the
 * launching intent, centres the map, starts LocusService, and for a resumed patrol asks the
 * presenter for the points already walked. Each position event then clears the map, redraws a
 * marker and a dotted line over every point in list, and checks the end time. list holds those old
 * points followed by live ones. Ending by button or by time goes through endLocus, endSuccess
 * closes the screen, and onDestroy stops the service.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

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
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.BaoAnOldPointEntity;
import zl.com.baoanapp.entity.EventBusOneEntity;
import zl.com.baoanapp.presenter.StartLocusPresent;
import zl.com.baoanapp.service.LocusService;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Static;
import zl.com.baoanapp.utils.TimeUtils;
import zl.com.baoanapp.view.StartLocusView;

/**
 * 巡逻状态
 */
public class StartLocusActivity extends BaseActivity<StartLocusView, StartLocusPresent> implements StartLocusView{

    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.img_back)
    RelativeLayout img_back;
    @Bind(R.id.btn_end)
    Button btn_end;
    private BaiduMap mBaiduMap;
    private String yhid="";
    private String xlid="";
    private String baxxid = "";
    private String locusStatus="";
    private String endtime="";
    private List<LatLng> list =new ArrayList<>();
    private BitmapDescriptor bdnormal = BitmapDescriptorFactory.fromResource(R.mipmap.ico_baoan_nor);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_startlocus;
    }

    @Override
    protected StartLocusPresent createPresenter() {
        return new StartLocusPresent(this);
    }

    @Override
    public void initView() {
        registerEventBus(this);
        //区分是保安还是民警
        if(TextUtils.isEmpty((String)SPUtils.get(this,"baoanId",""))){
            // An empty baoanId is taken to mean a police user, so policeId becomes yhid instead;
            // both come from stored preferences with an empty default.
            yhid=(String)SPUtils.get(this,"policeId","");
        }else {
            yhid=(String)SPUtils.get(this,"baoanId","");
        }
        xlid =getIntent().getStringExtra("xlid");
        baxxid =getIntent().getStringExtra("baxxid");
        // Only the value "onLocus" marks a resumed patrol; any other value starts with an empty
        // track.
        locusStatus=getIntent().getStringExtra("locusStatus");
        endtime = getIntent().getStringExtra("endtime");
        initMap();
        //开启巡逻服务
        goService();

        //如果是继续巡逻，需要先把已经走过的点获取下来
        if(locusStatus.equals("onLocus")){
            // The reply reaches getoldpoint, which only stores the points; they appear when the
            // next position event redraws the line.
            mPresenter.getOldPoint(yhid,baxxid);
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);//隐藏地图缩放按钮
        uiSettings.setOverlookingGesturesEnabled(false);//关闭俯视手势

        //显示进入时获取的地址
        LatLng latLng;
        // A zero in either stored coordinate is treated as no known position, and the fixed
        // fallback coordinate is shown instead.
        if(Static.BALat==0.00 || Static.BALot==0.00){
            latLng =new LatLng(29.897865,121.528136);
        }else {
            latLng = new LatLng(Static.BALat, Static.BALot);
        }
        //构建地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        mMapView.showZoomControls(false);
        MarkerOptions ooA = new MarkerOptions()
                .position(latLng)
                .icon(bdnormal)
                .zIndex(15)
                .draggable(false)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(ooA);
    }

    /**
     * 开启后台巡逻服务
     */
    private void goService() {
        //先判断是否开启了服务
        if (!Static.isServiceRunning(this,"zl.com.baoanapp.service.LocusService")) {
            // The running check goes by the class name string, so it must match LocusService's
            // real package and name; the service receives only baxxid.
            Intent intent = new Intent(StartLocusActivity.this, LocusService.class);
            intent.putExtra("baxxid",baxxid);
            // From Android O on, the service is started with startForegroundService, which obliges
            // the service to call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    @Override
    public void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the screen; onDestroy still stops the tracking service, so leaving
                // this way ends background tracking without an end request to the server.
                finish();
            }
        });
        btn_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen stays open until the presenter reports back through endSuccess; a
                // failure only shows a toast via OnError.
                mPresenter.endLocus(yhid,xlid);
            }
        });
    }

    /**
     * 实时地址
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getLatlng(EventBusOneEntity eventBusOneEntity) {
        // A sticky position arrives at BaseActivity's registration, before initMap sets the map.
        if (mBaiduMap == null) {
            return;
        }
        //清除原有地图覆盖物
        mBaiduMap.clear();

        //构建经纬度
        LatLng latLng = new LatLng(Double.parseDouble(eventBusOneEntity.getLat()), Double.parseDouble(eventBusOneEntity.getLng()));
        //构建地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        mMapView.showZoomControls(false);
        // list grows by one point per event and is never trimmed, so the line runs from the first
        // stored point to this one.
        list.add(latLng);
        MarkerOptions ooA = new MarkerOptions()
                .position(latLng)
                .icon(bdnormal)
                .zIndex(15)
                .draggable(false)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(ooA);

        // A line needs two points, so the first event of a new patrol draws only the marker; with
        // three old points plus this one, a four-point line is drawn.
        if(list.size()>1){
            List<BitmapDescriptor> customTextureList = new ArrayList<BitmapDescriptor>();
            customTextureList.add(BitmapDescriptorFactory.fromAsset("Icon_road_blue_arrow.png"));
            // One index per point, all 0, so every segment uses the single arrow texture; the
            // index count has to track list's size.
            List<Integer> textureIndexs = new ArrayList<Integer>();
            for(int i=0;i<list.size();i++){
                textureIndexs.add(0);
            }
            //构建折线点坐标
            OverlayOptions ooPolyline = new PolylineOptions()
                    .textureIndex(textureIndexs)
                    .customTextureList(customTextureList)
                    .dottedLine(true)
                    .color(0xAAFF0000).width(15)
                    .points(list);
            mBaiduMap.addOverlay(ooPolyline);
        }

        //判断巡逻时间是否结束
        judgeTime();
    }

    /**
     * 判断巡逻时间是否结束
     */
    private void judgeTime() {
        // compareDate returns a string: "false" sends the end request, "null" just closes the
        // screen, and any other result keeps the patrol running.
        String result = TimeUtils.compareDate(new Date(),endtime,StartLocusActivity.this);

        if(result.equals("false")){

            // This runs on each position event, so the end request is sent again for every event
            // that comes before endSuccess closes the screen.
            mPresenter.endLocus(yhid,xlid);
        }else if(result.equals("null")){

            finish();
        }
    }

    @Override
    public void OnError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void endSuccess() {
        Toast.makeText(this, "巡逻结束", Toast.LENGTH_SHORT).show();
        // Finishing triggers onDestroy, which unregisters from events and stops LocusService.
        finish();
    }

    /*-----------------------------------------------------获取已经巡逻的点的相关操作-------------------------------------------------*/
    @Override
    public void getoldpoint(List<BaoAnOldPointEntity.DataBean> dataBeans) {
        //保存之前获取的历史定位点
        for (int i = 0; i < dataBeans.size(); i++) {
            // Points are appended in server order after anything already in list; nothing is drawn
            // here.
            list.add(new LatLng(dataBeans.get(i).getLat(), dataBeans.get(i).getLng()));
        }
    }
    /*-----------------------------------------------------获取已经巡逻的点的相关操作-------------------------------------------------*/

    /**
     * 生命周期管理
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        mMapView.onDestroy();
        //关闭服务
        if (Static.isServiceRunning(this,"zl.com.baoanapp.service.LocusService")) {
            Intent stop = new Intent(this, LocusService.class);
            stopService(stop);
        }
    }
}
