// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption: the settings of a
// LocationClient. Only the scan span changes what the stand-in client does; the rest are kept.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public enum BDLocationPurpose {
        SignIn
    }

    private LocationMode mLocationMode;
    private String mCoorType;
    private int mScanSpan;
    private boolean mIsNeedAddress;
    private boolean mIsNeedLocationDescribe;
    private boolean mNeedDeviceDirect;
    private boolean mLocationNotify;
    private boolean mIgnoreKillProcess;
    private boolean mIsNeedLocationPoiList;
    private boolean mIgnoreCacheException;
    private boolean mOpenGps;
    private BDLocationPurpose mLocationPurpose;

    public void setLocationMode(LocationMode locationMode) {
        mLocationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    /** Milliseconds between fixes while the client is started; below 1000 there is only one fix. */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public int getScanSpan() {
        return mScanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        mIsNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        mNeedDeviceDirect = needDeviceDirect;
    }

    public void setLocationNotify(boolean locationNotify) {
        mLocationNotify = locationNotify;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        mIgnoreKillProcess = ignoreKillProcess;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        mIsNeedLocationPoiList = isNeedLocationPoiList;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        mIgnoreCacheException = ignoreCacheException;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setLocationPurpose(BDLocationPurpose locationPurpose) {
        mLocationPurpose = locationPurpose;
    }
}
