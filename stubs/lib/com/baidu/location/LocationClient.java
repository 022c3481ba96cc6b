// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient: takes the device's last
// known location (GPS, then network) from Android's LocationManager and hands it to the listeners
// on the main thread, at start, on requestLocation and every scan span while started.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mRequest = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };

    private final Runnable mScan = new Runnable() {
        @Override
        public void run() {
            deliver();
            int span = mOption.getScanSpan();
            if (mStarted && span >= 1000) {
                mHandler.postDelayed(this, span);
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mScan);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mScan);
        mHandler.removeCallbacks(mRequest);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /** Asks for one more fix; only a started client answers. */
    public void requestLocation() {
        if (mStarted) {
            mHandler.post(mRequest);
        }
    }

    private void deliver() {
        BDLocation location = locate();
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = lastKnown(manager, LocationManager.GPS_PROVIDER);
        if (fix != null) {
            result.setLocType(BDLocation.TypeGpsLocation);
        } else {
            fix = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
            if (fix != null) {
                result.setLocType(BDLocation.TypeNetWorkLocation);
            }
        }
        if (fix != null) {
            // The coordinates stay WGS84 as Android's LocationManager gives them, since the
            // coorType option is never applied here. The Baidu SDK instead converts each fix to
            // the coordinate type that was set.
            result.setLatitude(fix.getLatitude());
            result.setLongitude(fix.getLongitude());
        }
        return result;
    }

    /** The provider's last known location; null when it has none or the app may not read it. */
    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            return null;
        }
    }
}
