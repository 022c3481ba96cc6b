package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 巡更路线 (each route is a list of lines of points)
 */
public class LocationEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The outer list is the lines of one route and the inner list the points of one line, so a
         * route may have several separate lines.
         */
        private List<List<RoutelistBean>> routelist;

        public List<List<RoutelistBean>> getRoutelist() {
            return routelist;
        }

        public static class RoutelistBean extends LngLatEntity {
        }
    }
}
