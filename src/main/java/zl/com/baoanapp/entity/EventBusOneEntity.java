package zl.com.baoanapp.entity;

/**
 * 巡逻定位消息: the longitude and latitude of a patrol fix.
 */
public class EventBusOneEntity {

    private String lng;
    private String lat;

    /**
     * Argument order is longitude then latitude, the reverse of most other pairs here.
     */
    public EventBusOneEntity(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }
}
