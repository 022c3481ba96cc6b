package zl.com.baoanapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keep-alive service started by BaoAnMainActivity: a started service keeps the app's process
 * ranked above a bare background one while the guard is logged in. It plays nothing and does no
 * work; START_STICKY has the system start it again if the process is killed.
 */
public class PlayerMusicService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
