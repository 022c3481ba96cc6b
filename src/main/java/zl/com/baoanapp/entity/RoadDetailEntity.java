package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 巡逻路线详情 (success: msg contains "成功")
 */
public class RoadDetailEntity {

    /**
     * There is no code field: success is judged from the msg text alone.
     */
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The route record with this guard's part of it. route_data is JSON text of
     * List<List<LngLatEntity>>; fkStatus "0" = 未反馈, "1" = 已反馈.
     */
    public static class DataBean extends RoadListEntity.DataBean {

        private String pcs_name;
        /**
         * The same value LocusService sends as route_baxx_id with each uploaded point.
         */
        private String route_baxx_id;
        /**
         * The feedback state of this guard's part; each guard in baxxList also carries their own.
         */
        private String fkStatus;
        private String fkContent;
        private String fkTime;
        /**
         * A string of JSON, so it needs a second parse into List<List<LngLatEntity>> after the
         * reply itself is read.
         */
        private String route_data;
        /**
         * Each guard's own status and feedback, kept apart from the top-level fk fields.
         */
        private List<BaxxListBean> baxxList;

        public String getPcs_name() {
            return pcs_name;
        }

        public String getRoute_baxx_id() {
            return route_baxx_id;
        }

        public String getFkStatus() {
            return fkStatus;
        }

        public String getFkContent() {
            return fkContent;
        }

        public String getFkTime() {
            return fkTime;
        }

        public String getRoute_data() {
            return route_data;
        }

        public List<BaxxListBean> getBaxxList() {
            return baxxList;
        }

        /**
         * A guard on the route (status "2" = 已巡逻).
         */
        public static class BaxxListBean {

            private String id;
            private String route_baxx_id;
            private String xm;
            private String lxdh;
            private String status;
            private String ksxltime;
            private String jsxltime;
            private String fkStatus;
            private String fkContent;
            private String fkTime;

            public String getId() {
                return id;
            }

            public String getRoute_baxx_id() {
                return route_baxx_id;
            }

            public String getXm() {
                return xm;
            }

            public String getLxdh() {
                return lxdh;
            }

            public String getStatus() {
                return status;
            }

            public String getKsxltime() {
                return ksxltime;
            }

            public String getJsxltime() {
                return jsxltime;
            }

            public String getFkStatus() {
                return fkStatus;
            }

            public String getFkContent() {
                return fkContent;
            }

            public String getFkTime() {
                return fkTime;
            }
        }
    }
}
