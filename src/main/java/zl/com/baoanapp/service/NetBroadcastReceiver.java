package zl.com.baoanapp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import zl.com.baoanapp.entity.NetWorkEntity;

/**
 * Posts a sticky NetWorkEntity: 1 if any network reports CONNECTED, otherwise 0, which also covers
 * a null manager or no networks.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo[] netInfo = manager.getAllNetworkInfo();
            for (int i = 0; i < netInfo.length; i++) {
                NetworkInfo.State state = netInfo[i].getState();
                if (NetworkInfo.State.CONNECTED == state) {
                    System.out.println("------------> Network is ok");
                   NetWorkEntity netWorkEntity=new NetWorkEntity();
                   netWorkEntity.setIsConnect(1);
                   EventBus.getDefault().postSticky(netWorkEntity);
                    // Stops at the first connected network so that the 0 below is not posted as
                    // well.
                    return;
                }

            }

        }
        NetWorkEntity netWorkEntity=new NetWorkEntity();
        netWorkEntity.setIsConnect(0);
        EventBus.getDefault().postSticky(netWorkEntity);
        System.out.println("------------> Network is validate");

    }

}
