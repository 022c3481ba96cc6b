package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 保安轨迹 (one day's track points)
 */
public class BaoAnTackListEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Track points hold lat and lng as strings, unlike LngLatEntity's doubles, so they need
     * parsing before numeric use.
     */
    public static class DataBean {

        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
