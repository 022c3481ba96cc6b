package zl.com.baoanapp.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Not an Android service: one LocationClient with its option, for the screens that ask for a fix
 * themselves (clock-in, the police map).
 */
public class LocationService {
    private LocationClient client;
    private LocationClientOption mOption;

    public LocationService(Context context) {
        // The client keeps the SDK's default option until setLocationOption is called; getOption
        // alone applies nothing.
        client = new LocationClient(context);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * The option in use; callers change it and hand it back through setLocationOption. No scan
     * span: a fix comes on start and on each requestLocation.
     */
    public LocationClientOption getOption() {
        // Built once and reused: later calls return the same object, with any changes a caller
        // made.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // bd09ll is Baidu's own latitude/longitude system, so positions line up on a Baidu map
            // without conversion and are not plain GPS values.
            mOption.setCoorType("bd09ll");
            mOption.setOpenGps(true);
        }
        return mOption;
    }

    public void setLocationOption(LocationClientOption option) {
        // Kept in mOption so getOption returns what the client actually uses.
        mOption = option;
        client.setLocOption(option);
    }

    public boolean isStart() {
        return client.isStarted();
    }

    public void requestLocation() {
        client.requestLocation();
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
