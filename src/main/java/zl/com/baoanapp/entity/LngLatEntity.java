package zl.com.baoanapp.entity;

/**
 * 经纬度点
 */
public class LngLatEntity {

    /**
     * Base of the point beans: coordinates are doubles here, not the string pairs used elsewhere.
     */
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
