package zl.com.baoanapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 保安最后点位
 */
public class UserPositionEntity {

    /**
     * DataBean is Serializable so a bean, click flag included, can be put in an Intent or Bundle.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * isdz: "0" 保安, "1" 分队长, "2" 中队长; colum1 is the points; click is set by the map, not the
     * server.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String xm;
        private String lxdh;
        private String fwdwname;
        private String isdz;
        private String isjf;
        /**
         * An int, so a missing points value parses as 0.
         */
        private int colum1;
        /**
         * The last position arrives as strings; parse it before use on a map.
         */
        private String last_lat;
        private String last_lng;
        /**
         * Absent from the reply, so every parsed bean starts with click false.
         */
        private boolean click;

        public String getId() {
            return id;
        }

        public String getXm() {
            return xm;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getFwdwname() {
            return fwdwname;
        }

        public String getIsdz() {
            return isdz;
        }

        public String getIsjf() {
            return isjf;
        }

        public int getColum1() {
            return colum1;
        }

        public String getLast_lat() {
            return last_lat;
        }

        public String getLast_lng() {
            return last_lng;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
