package zl.com.baoanapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Voice playback service, bound by PoliceMapActivity and handed out through AppCache so that a
 * new recording first stops what is playing. Nothing in the app plays through it yet, so
 * isPlaying stays false until something does.
 */
public class PlayService extends Service {
    /**
     * Static, so every screen reads one shared flag, even without a bound instance.
     */
    public static boolean isPlaying = false;
    private final PlayBinder mBinder = new PlayBinder();

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Stops the voice being played and its animation.
     */
    public void stopPlayVoiceAnimation() {
        // Only the shared flag is cleared here.
        isPlaying = false;
    }
}
