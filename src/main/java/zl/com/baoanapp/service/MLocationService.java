package zl.com.baoanapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import zl.com.baoanapp.R;
import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.utils.CalculateDistanceUtils;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Static;
import zl.com.baoanapp.utils.TimeUtils;

/**
 * Foreground service that takes a fix every 3000 ms. After the first upload succeeds, a fix is
 * uploaded only when it lies more than 15 away from the last uploaded point.
 */
public class MLocationService extends Service {
    private LocationClient locationClient;
    private String timeLocation = "";
    private LatLng olatLng = null;
    /**
     * Counts valid fixes before the first successful upload; the upload fires when the count
     * reaches 2.
     */
    private int times = 0;
    private NotificationManager notificationManager;
    private static final String CHANNEL_ID = "channedId";
    private static final String CHANNEL_NAME = "channedId";

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel must exist before startForeground posts a notification that uses CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        startForeground(1, getNotification());
    }

    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle("保安智慧巡控")
                .setContentText("服务运行中");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        return builder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while running keeps the one location client it has.
        if (locationClient == null) {
            initLocationOption();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }


    private void initLocationOption() {
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //可选，设置定位模式
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置百度坐标类型
        locationOption.setCoorType("bd09ll");
        //可选，设置定位请求间隔
        locationOption.setScanSpan(3000);
        //默认0，即仅定位一次
        //可选，设置是否需要地址信息，默认不需要
        locationOption.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        locationOption.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        locationOption.setNeedDeviceDirect(true);
        //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        locationOption.setLocationNotify(false);
        //可选，默认true，定位SDK内部是一个service，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        locationOption.setIgnoreKillProcess(false);
        //可选，设置是否需要地址描述
        locationOption.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation
        //另外可以用BDLocation.getPoiList获取当前位置周边POI点
        locationOption.setIsNeedLocationPoiList(true);
        //可选，默认false，设置是否收集CRASH信息，默认收集
        locationOption.SetIgnoreCacheException(false);
        //可选，默认false，设置是否开启Gps定位
        locationOption.setOpenGps(true);
        //设置定位参数
        locationClient.setLocOption(locationOption);
        //启动地图定位
        locationClient.start();
    }


    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stays 0.0 until an upload succeeds and sets olatLng.
            Double distance=0.0;
            if(olatLng!=null){
                distance=CalculateDistanceUtils.GetShortDistance( olatLng.latitude, olatLng.longitude,bdLocation.getLatitude(), bdLocation.getLongitude());
            }

            String yhid= (String) SPUtils.get(getApplicationContext(),"baoanId","");
            Log.i("JULI","经纬度上传距离:"+distance);
            //定位失败时纬度为4.9E-324
            if(Double.toString(bdLocation.getLatitude()).equals("4.9E-324")){
                return;
            }
            // Posted sticky for every valid fix, uploaded or not, so a subscriber that registers
            // later still gets the latest position.
            EventBus.getDefault().postSticky(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()));
            // The first valid fix is skipped and the second is uploaded. This path does not check
            // yhid or Static.StartServiceON. While that request is pending, times moves past 2, so
            // no further first upload starts until onError resets it.
            if(olatLng==null){
                times=times+1;
                if(times==2){
                    UploadLat(bdLocation,yhid);
                }

            }else if(distance>15&&(!TextUtils.isEmpty(yhid))&&Static.StartServiceON){
                UploadLat(bdLocation,yhid);
            }
        }
    }

    public void UploadLat(BDLocation bdLocation, String yhid){
        Log.i("MAPLocation","Service上传经纬度:"+TimeUtils.stampToDate(System.currentTimeMillis()+""));
        OkGo.<String>post(WanService.BASE_URL + WanService.UPLOADLAT).tag(this)
                .params("ba_sfzh", (String) SPUtils.get(MLocationService.this,"sfzh",""))
                .params("yhid", yhid)
                .params("lat", bdLocation.getLatitude())
                .params("lng", bdLocation.getLongitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseString) {
                        Log.i("Tag", "onSuccess: " + responseString);
                        timeLocation=TimeUtils.getNowData();
                        // Only a successful upload moves the reference point, so distance is
                        // measured from the last uploaded point, not from the last fix.
                        olatLng=new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                        // Until one upload has gone through, the next fix makes the first upload again.
                        times=1;
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭定位
        locationClient.stop();

    }
}
