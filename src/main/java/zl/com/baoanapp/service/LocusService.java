package zl.com.baoanapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import zl.com.baoanapp.R;
import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.entity.EventBusOneEntity;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Static;

/**
 * 巡逻服务: while a patrol runs (extra "baxxid" = the route_baxx_id of this guard's patrol), each
 * location fix is kept as the last patrol position (Static.BALat/BALot), uploaded as a patrol
 * point and posted sticky as EventBusOneEntity(longitude, latitude) for StartLocusActivity.
 */
public class LocusService extends Service {
    private LocationService locationService;
    private String baxxid = "";
    private static final String CHANNEL_ID = "channedId";
    private static final String CHANNEL_NAME = "channedId";

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist from Android O; there startForeground needs the notification's channel to
        // exist or it fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // id 2: MLocationService's notification (id 1) may be showing at the same time
        startForeground(2, getNotification());
        locationService = new LocationService(getApplicationContext());
        locationService.registerListener(new MyLocationListener());
        // This service owns its own LocationService, so the scan span set here does not affect the
        // one-shot clients of other screens.
        LocationClientOption locationOption = locationService.getOption();
        // A fix every 3000 ms while started, and each fix is uploaded: about 20 points a minute.
        locationOption.setScanSpan(3000);
        locationService.setLocationOption(locationOption);
    }

    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle("保安智慧巡控")
                .setContentText("巡逻中");
        // Earlier versions have no channels, so the id is set only from O.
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
        // Replaced on every start, so a second start switches the uploads to the new
        // route_baxx_id.
        baxxid = intent.getStringExtra("baxxid");
        locationService.start();
        // not restarted by the system: without StartLocusActivity's intent there is no route
        return START_NOT_STICKY;
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //定位失败时纬度为4.9E-324
            if (Double.toString(bdLocation.getLatitude()).equals("4.9E-324")) {
                // Dropped before anything else, so a failed fix neither moves the last position
                // nor is uploaded or posted.
                return;
            }
            // Set before the upload, so other readers see the newest patrol position while the
            // request is still pending.
            Static.BALat = bdLocation.getLatitude();
            Static.BALot = bdLocation.getLongitude();
            // Each fix uploads on its own; a failed upload is only logged.
            UploadPoint(bdLocation);
            // Sticky, so a StartLocusActivity that subscribes later still gets the latest fix;
            // each post replaces the previous sticky one.
            EventBus.getDefault().postSticky(new EventBusOneEntity(bdLocation.getLongitude() + "", bdLocation.getLatitude() + ""));
        }
    }

    /**
     * 上传巡逻点位
     */
    public void UploadPoint(BDLocation bdLocation) {
        // yhid is read from the stored baoanId on each upload, so it follows whatever guard is
        // saved at that moment.
        OkGo.<String>post(WanService.BASE_URL + WanService.UPLOADXLPOINT).tag(this)
                .params("yhid", (String) SPUtils.get(LocusService.this, "baoanId", ""))
                .params("route_baxx_id", baxxid)
                .params("lat", bdLocation.getLatitude())
                .params("lng", bdLocation.getLongitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭定位
        locationService.stop();
        // the next patrol screen must not draw this patrol's last position
        EventBus.getDefault().removeStickyEvent(EventBusOneEntity.class);
    }
}
