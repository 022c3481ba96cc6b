package zl.com.baoanapp.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import zl.com.baoanapp.R;

/**
 * Keep-alive service started by BaoAnMainActivity: while the guard is logged in it loops a short
 * silent sound, so the process counts as playing audio and is ranked above a bare background one.
 * START_STICKY has the system start it again if the process is killed.
 */
public class PlayerMusicService extends Service {
    private MediaPlayer mMediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each startService call runs onStartCommand again; without this check a second looping
        // player would be created.
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.silent);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a destroy with no player created; nulling keeps stop and release from running
        // twice.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
