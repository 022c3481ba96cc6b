/*
 * Drives the guard's main screen: it reads the stored user name and id, asks the presenter for the
 * duty status (and the integral count when IsSn is true) and prepares a location client. The
 * presenter answers through the BaoAnMainView callbacks; GetStatus stores Count and state, sets
 * the punch button text, starts a TimeThread that refreshes goTime through handler, and starts or
 * stops MLocationService. Tapping rel_Go sets IsTapPlayCard and requests a fix, which mListener
 * turns into a Bworkjl sent to GotoWork; GoWorkSuccess then reloads the status. The screen
 * listener and onStart restart the service while Count is 0.
 */
package zl.com.baoanapp.acitivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.Bworkjl;
import zl.com.baoanapp.entity.Status;
import zl.com.baoanapp.presenter.BaoAnMainPresent;
import zl.com.baoanapp.service.LocationService;
import zl.com.baoanapp.service.MLocationService;
import zl.com.baoanapp.service.PlayerMusicService;
import zl.com.baoanapp.utils.DataString;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.ScreenManager;
import zl.com.baoanapp.utils.ScreenReceiverUtil;
import zl.com.baoanapp.utils.Static;
import zl.com.baoanapp.utils.TimeUtils;
import zl.com.baoanapp.utils.Utils;
import zl.com.baoanapp.view.BaoAnMainView;
import zl.com.baoanapp.widget.DrawCircle;
import zl.com.baoanapp.widget.ProgressDialog;

public class BaoAnMainActivity extends BaseActivity<BaoAnMainView, BaoAnMainPresent> implements BaoAnMainView {
    @Bind(R.id.tv_goWork)
    TextView tv_goWork;
    @Bind(R.id.tv_goTime)
    TextView goTime;
    @Bind(R.id.rel_Go)
    RelativeLayout rel_Go;
    @Bind(R.id.tv_instruction)
    TextView tv_instruction;
    @Bind(R.id.tv_mine)
    TextView tv_mine;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_logout)
    TextView tv_logout;
    @Bind(R.id.tv_cardtime)
    TextView tv_cardtime;
    @Bind(R.id.tv_outWorkTime)
    TextView tv_outWorkTime;
    @Bind(R.id.tab_unread_message)
    TextView tab_unread_message;
    @Bind(R.id.rel_tabjf)
    RelativeLayout rel_tabjf;
    /**
     * The what code of the messages TimeThread posts; handler refreshes goTime only for this
     * value.
     */
    public static final int MSG_ONE = 1;

    private DrawCircle drawCircle;
    private String username;
    private String BaoAnId;
    /**
     * GetStatus sets this to "1" when the server count is 0 and to "0" otherwise, and it is sent
     * unchanged as the Bworkjl status of the next punch. It is null until the first status
     * arrives.
     */
    private String state;

    // Only the thread held here runs; one replaced by a newer status, or dropped at destroy, ends.
    private volatile TimeThread timeThread;

    /**
     * Created in initPlayLocation during initView. A rel_Go tap that finds it null only shows a
     * failure toast.
     */
    private LocationService mLocationService;
    // 是否点击了打卡
    private boolean IsTapPlayCard = false;
    // 是否在上班
    private int Count = -1;

    @Override
    protected BaoAnMainPresent createPresenter() {
        return new BaoAnMainPresent(this);
    }

    /**
     * Reacts to screen broadcasts from ScreenReceiverUtil. Screen off starts the ScreenManager
     * activity. Screen on finishes it, and before that starts MLocationService if the last status
     * had Count 0 and the service is not running.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListener = new ScreenReceiverUtil.SreenStateListener() {
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onSreenOn() {
            if (Count == 0) {
                if (!Static.isServiceRunning(BaoAnMainActivity.this, "zl.com.baoanapp.service.MLocationService")) {
                    //在上班就开启服务
                    Static.StartServiceON = true;
                    Intent intent = new Intent(BaoAnMainActivity.this, MLocationService.class);
                    // From API 26 on, a service started while the app may be in the background has
                    // to be started as a foreground service, so startForegroundService is used
                    // there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                }
            }
            // Runs whatever the duty status is, including Count -1 before any status has loaded.
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {

        }
    };
    private ScreenManager mScreenManager;

    @Override
    public void initView() {
        // Registers for EventBus so GetEventMessage receives String events; because that
        // subscriber is sticky, a String posted before this call is delivered too.
        registerEventBus(this);
        getPermissions();
        Beta.checkUpgrade(false,true);
        Static.IsOn = true;
        ScreenReceiverUtil screenReceiverUtil = ScreenReceiverUtil.getInstance(this);
        mScreenManager = ScreenManager.getScreenManagerInstance(this);
        screenReceiverUtil.setScreenReceiverListener(mScreenListener);
        Intent intent = new Intent(this, PlayerMusicService.class);
        startService(intent);  //调用startService 启动服务
        progressDialog = new ProgressDialog(this);
        // Both values default to an empty string when nothing is stored. BaoAnId is passed to
        // every presenter request below and is put into each Bworkjl.
        username = (String) SPUtils.get(this, "username", "");
        BaoAnId = (String) SPUtils.get(this, "baoanId", "");
        tv_name.setText("欢迎你  " + username);
        tv_time.setText(DataString.StringData());
        drawCircle = findViewById(R.id.drawCircle);
        // The answer arrives later in GetStatus, so Count stays -1 until then.
        mPresenter.getStatus(BaoAnId);
        initPlayLocation();
        try {
            // IsSn defaults to false. Only when it is true is the integral row shown and its count
            // requested, with the result arriving in JfCount.
            Boolean isSn = (Boolean) SPUtils.get(this, "IsSn", false);
            if (isSn) {
                rel_tabjf.setVisibility(View.VISIBLE);
                mPresenter.SearchJf(BaoAnId);
            } else {
                rel_tabjf.setVisibility(View.GONE);
            }
            // The version name is written into tv_logout. The catch only covers getPackageInfo
            // failing to find this package.
            tv_logout.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initListener() {
        super.initListener();

        rel_Go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isFastClick gates the tap; a tap it rejects does nothing, so no dialog is
                // shown and no location is requested.
                if (Utils.isFastClick()) {
                    progressDialog.show();
                    // The flag is raised before asking for a fix because mListener ignores fixes
                    // while it is false. It is cleared again once a fix is submitted or is
                    // rejected as 4.9E-324.
                    IsTapPlayCard = true;
                    if (mLocationService != null) {
                        // A client that is already running is asked for another fix; one that is
                        // not running is started.
                        if (mLocationService.isStart()) {
                            mLocationService.requestLocation();
                        } else {
                            mLocationService.start();
                        }
                    } else {
                        Toast.makeText(BaoAnMainActivity.this, "打卡失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_instruction, R.id.tv_mine, R.id.rel_tabjf})
    public void OnClick(View view) {
        // Dispatches by view id for the three views bound to this method. Only the integral row is
        // gated by isFastClick.
        switch (view.getId()) {
            case R.id.rel_tabjf:
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(this, JiFenListActivity.class);
                    intent.putExtra("baoanId", (String) SPUtils.get(this, "baoanId", ""));
                    startActivity(intent);
                }
                break;
            case R.id.tv_instruction:
                Intent intent = new Intent(this, InstructionListActivity.class);
                intent.putExtra("baoanId", (String) SPUtils.get(this, "baoanId", ""));
                // Request code 1 is the value onActivityResult checks to reload the status after
                // the instruction list closes.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_mine:
                startActivity(new Intent(this, MineActivity.class));

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from the list in any way reloads the status
        // and, with it, the unread badge.
        if (requestCode == 1) {//通知指令
            mPresenter.getStatus(BaoAnId);
        }
    }

    /**
     * Styles the punch button with white text and the clock-in background image; OutWork is the
     * grey counterpart with the out-work image.
     */
    public void GoWork() {
        tv_goWork.setTextColor(getResources().getColor(R.color.color_white));
        goTime.setTextColor(getResources().getColor(R.color.color_white));
        rel_Go.setBackgroundResource(R.mipmap.btn_gowork_ico);
    }

    public void OutWork() {
        tv_goWork.setTextColor(getResources().getColor(R.color.color_C8C8C8));
        goTime.setTextColor(getResources().getColor(R.color.color_C8C8C8));
        rel_Go.setBackgroundResource(R.mipmap.btn_outwork_ico);
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so messages from TimeThread are handled on the main thread, where goTime can be updated.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_ONE:
                    goTime.setText(TimeUtils.getTimeData());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void OnError(String s) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetStatus(Status status) {
        // Zlcount is compared as text: exactly "0" hides the badge, and anything else, e.g. "3",
        // is shown as the unread count.
        if (!status.getZlcount().equals("0")) {
            tab_unread_message.setText(status.getZlcount());
            tab_unread_message.setVisibility(View.VISIBLE);
        } else {
            tab_unread_message.setVisibility(View.GONE);
        }
        // Example: count 0 gives state "1", and count 1 gives "0"; any other count also gives "0".
        state = "";
        if (status.getCount() == 0) {
            state = "1";
        } else {
            state = "0";
        }
        Count = status.getCount();
        //根据不同的状态去显示到底是上班还是下班
        if (1 == status.getCount()) {
            // Count 1 shows the clock-in label. With two or more records, record 1 fills the card
            // time and record 0 the out-work time; otherwise both show --. The location service is
            // then stopped.
            goTime.setText(TimeUtils.getTimeData());
            // Assigning a new thread makes the previous one leave its loop after its next tick,
            // since it no longer equals timeThread.
            timeThread = new TimeThread();
            timeThread.start();
            tv_goWork.setText("上班打卡");
            if (status.getData() == null) {
                tv_cardtime.setText("打卡时间: --");
                tv_outWorkTime.setText("打卡时间: --");
            } else {
                if (status.getData().size() > 1) {
                    tv_cardtime.setText("打卡时间:" + status.getData().get(1).getCreatetime());
                    tv_outWorkTime.setText("打卡时间:" + status.getData().get(0).getCreatetime());
                } else {
                    tv_cardtime.setText("打卡时间: --");
                    tv_outWorkTime.setText("打卡时间: --");
                }
            }
            stopService(new Intent(BaoAnMainActivity.this, MLocationService.class));
        } else if (status.getCount() == 0) {
            // Count 0 shows the clock-out label, takes the first record's time as the card time
            // and starts MLocationService with Static.StartServiceON set. A count other than 0 or
            // 1 changes only the badge, state and Count.
            goTime.setText(TimeUtils.getTimeData());
            timeThread = new TimeThread();
            timeThread.start();
            tv_goWork.setText("下班打卡");
            tv_cardtime.setText("打卡时间:" + status.getData().get(0).getCreatetime());
            tv_outWorkTime.setText("打卡时间: --");
            //在上班就开启服务
            Static.StartServiceON = true;
            startService(new Intent(BaoAnMainActivity.this, MLocationService.class));
        }
    }

    @Override
    public void NetWorkDisConnect() {
        super.NetWorkDisConnect();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, "网络连接失败，请检查网络连接!", Toast.LENGTH_SHORT).show();
    }

    //打卡成功后返回信息
    @Override
    public void GoWorkSuccess(String result) {
        // Reloading the status switches the button label and times to the new duty state. The
        // dialog opened by the tap is closed at the end.
        mPresenter.getStatus(BaoAnId);
        Toast.makeText(this, "打卡成功", Toast.LENGTH_SHORT).show();
        Boolean isSn = (Boolean) SPUtils.get(this, "IsSn", false);
        if (isSn) {
            mPresenter.SearchJf(BaoAnId);
        }
        progressDialog.dismiss();
    }

    @Override
    public void JfCount(String integralNum) {
        tv_count.setText(integralNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        // Clearing the field stops TimeThread after its current sleep. It still posts one more
        // message to handler before it checks the field.
        timeThread = null;
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
    }

    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Sends MSG_ONE every second to the main-thread handler, which refreshes goTime, while
            // this is still the activity's timeThread.
            do {
                try {
                    // An interrupt is printed and the loop goes on; only the timeThread check ends
                    // it.
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = MSG_ONE;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (timeThread == this);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_baoanmain;
    }

    private void getPermissions() {
        RxPermissions mRxPermissions = new RxPermissions(this);
        // RxPermissions emits one combined result for this request, true only when every listed
        // permission is granted. A false result only shows a toast; nothing else is disabled.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE).
                subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            Toast.makeText(BaoAnMainActivity.this, "请同意权限后使用", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Any String posted to EventBus reloads the status, whatever its content. Sticky delivery also
     * replays the last posted String at registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void GetEventMessage(String msg) {
        mPresenter.getStatus(BaoAnId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Count starts at -1, so this does nothing before the first status arrives. After that, it
        // restarts the service when Count is 0 and the service is not running.
        if (Count == 0 && !Static.isServiceRunning(this, "zl.com.baoanapp.service.MLocationService")) {
            //在上班就开启服务
            Static.StartServiceON = true;
            startService(new Intent(this, MLocationService.class));
        }
    }

    private ProgressDialog progressDialog;
    @Bind(R.id.tv_count)
    TextView tv_count;

    /**
     * Builds the client on the application context, registers mListener and sets the SignIn
     * purpose on the client's option before any tap can start it.
     */
    private void initPlayLocation() {
        mLocationService = new LocationService(getApplicationContext());
        //获取 locationservice 实例
        mLocationService.registerListener(mListener);
        // 注册监听
        LocationClientOption mOption = mLocationService.getOption();
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        // 参数为 LocationClientOption.BDLocationPurpose 设置定位场景
        mLocationService.setLocationOption(mOption);
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A server error, an offline failure, a criteria exception or a null location end the
            // attempt here: the dialog is closed and IsTapPlayCard is left as it is.
            if (location == null || location.getLocType() == BDLocation.TypeServerError || location.getLocType() == BDLocation.TypeOffLineLocationFail || location.getLocType() == BDLocation.TypeCriteriaException) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(BaoAnMainActivity.this, "无法获取有效定位,请检查是否开启位置信息权限！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Fixes that arrive with no pending tap are ignored.
            if (IsTapPlayCard) {
                // 4.9E-324 is the text form of Double.MIN_VALUE. A latitude that prints as that is
                // treated as a failed fix, which closes the dialog and clears the flag.
                if (String.valueOf(location.getLatitude()).equals("4.9E-324")) {
                    Toast.makeText(BaoAnMainActivity.this, "定位失败，请查看手机是否开启了定位权限", Toast.LENGTH_SHORT).show();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    IsTapPlayCard = false;
                    return;
                }
                // The record carries the guard id and name, the state from the last GetStatus, and
                // the coordinates as strings, e.g. "22.5" for a latitude of 22.5.
                Bworkjl bworkjl = new Bworkjl();
                bworkjl.setBa_id(BaoAnId);
                bworkjl.setBa_xm(username);
                bworkjl.setStatus(state);
                bworkjl.setLat(location.getLatitude() + "");
                bworkjl.setLng(location.getLongitude() + "");
                mPresenter.GotoWork(bworkjl);//去打卡
                // Cleared right after submitting so later fixes from the same client do not punch
                // again. The dialog stays open until GoWorkSuccess, OnError or NetWorkDisConnect
                // closes it.
                IsTapPlayCard = false;
                Log.i("DDDDD", "签到成功，签到经纬度：(" + location.getLatitude() + "," + location.getLongitude() + ")");
            }
        }
    };
}
