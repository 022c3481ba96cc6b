package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 巡逻路线列表
 */
public class RoadListEntity {

    private String code;
    private String msg;
    private int count;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Base of RoadDetailEntity.DataBean, so renaming a field here changes how the detail reply
     * parses too.
     */
    public static class DataBean {

        private String id;
        private String route_name;
        private String user_name;
        private String createtime;
        /**
         * Times stay as server strings; nothing here parses or compares them.
         */
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
