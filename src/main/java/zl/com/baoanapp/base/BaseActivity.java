/*
 * Base for activities that use a presenter. onCreate runs a fixed sequence: record the activity in
 * a shared list, create and attach the presenter, run the pre-layout hook, set the layout,
 * register with EventBus, bind views, inject the state view, run initView, register a connectivity
 * receiver, then run initData and initListener. onDestroy undoes each registration. It also tracks
 * the resumed activity statically, offers double-back-to-exit on two main screens, and builds a
 * logout confirmation dialog.
 */
package zl.com.baoanapp.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.github.nukc.stateview.StateView;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zl.com.baoanapp.acitivity.BaoAnMainActivity;
import zl.com.baoanapp.acitivity.PoliceMapActivity;
import zl.com.baoanapp.entity.NetWorkEntity;
import zl.com.baoanapp.service.NetBroadcastReceiver;
import zl.com.baoanapp.utils.MyActivityManager;

/**
 * V reaches attachView through an unchecked cast of this, so each subclass must itself implement
 * V.
 */
public abstract class BaseActivity<V,T extends BasePresenter<V>> extends FragmentActivity {

    protected T mPresenter;
    protected Bundle savedInstanceState;
    /**
     * Shared by every instance. Adds and removes synchronize on the list itself.
     */
    public static List<Activity> mActivities = new LinkedList<Activity>();
    private static Activity mCurrentActivity = null;
    protected abstract T createPresenter();
    protected StateView mStateView;
    private static long mPreTime;
    private NetBroadcastReceiver netBroadcastReceiver;
    private Dialog dialog;
    private String IsComment="0";

    private String CommentId="";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;

        synchronized (mActivities) {
            mActivities.add(this);
        }
        mPresenter = createPresenter();
        if(mPresenter != null){
            mPresenter.attachView((V)this);
        }
        // Runs before setContentView, so a subclass can do work that must come before the layout
        // is set.
        initContentView();
        setContentView(provideContentViewId());
        registerEventBus(this);
        // Binding needs the layout already set, so it follows setContentView.
        ButterKnife.bind(this);
        mStateView = StateView.inject(this);

        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for Wi-Fi state, network state and connectivity changes for the life of the
        // activity.
        netBroadcastReceiver = new NetBroadcastReceiver();
//开启监听
        registerReceiver(netBroadcastReceiver, filter);
        initData();
        initListener();
    }
    //事件驱动接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetNetWork(NetWorkEntity netWorkEntity){
        // Only a disconnect, isConnect 0, calls the hook; other values are ignored.
        if (netWorkEntity.getIsConnect() == 0) {
            NetWorkDisConnect();
        }
    }

    /**
     * 断网调取类
     */
    public void NetWorkDisConnect() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCurrentActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so getCurrentActivity returns null while no tracked activity is
        // resumed.
        mCurrentActivity = null;
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initContentView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (mActivities) {
            mActivities.remove(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        try {
            // unregisterReceiver throws if the receiver is not registered. Catching the exception
            // lets the EventBus unregistration still run.
            unregisterReceiver(netBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);

    }


    protected abstract int provideContentViewId();

    public static void exitApp() {
        ListIterator<Activity> iterator = mActivities.listIterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            next.finish();
        }
    }

    public static Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    @Override
    public void onBackPressed() {
        // Applies only when the resumed activity is one of the two main screens. With presses 1500
        // ms apart the app exits; 2500 ms apart only shows the toast again and restarts the
        // window. mPreTime is static and starts at 0, so the first press always shows the toast.
        if (mCurrentActivity instanceof BaoAnMainActivity ||mCurrentActivity instanceof PoliceMapActivity ) {
            if (System.currentTimeMillis() - mPreTime > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, "再按一次，退出应用", Toast.LENGTH_SHORT).show();
                mPreTime = System.currentTimeMillis();// 更新mPreTime
            } else { // 两次按键小于2秒时，退出应用
                MyActivityManager.finishAllActivity();
            }
        } else {
            super.onBackPressed();
        }

    }

    public boolean isEventBusRegisted(Object subscribe) {
        return EventBus.getDefault().isRegistered(subscribe);
    }

    public void registerEventBus(Object subscribe) {
        // The check prevents a second register call, which EventBus rejects for an
        // already-registered subscriber.
        if (!isEventBusRegisted(subscribe)){
            EventBus.getDefault().register(subscribe);
        }
    }

    public void unregisterEventBus(Object subscribe) {
        if (isEventBusRegisted(subscribe)){
            EventBus.getDefault().unregister(subscribe);
        }
    }

    public void ExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您将退出此次登录，是否确定?");
        builder.setNegativeButton("取消", (dialog,which)->dialog.dismiss());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming finishes activities through MyActivityManager, not through
                // mActivities.
                MyActivityManager.finishAllActivity();
            }
        });
        builder.show();
    }

}
