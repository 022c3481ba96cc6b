package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 积分明细
 */
public class JfListEntity {

    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * jf_num is an int, so a missing value stays 0 and a fractional one makes Gson reject the
         * whole reply.
         */
        private int jf_num;
        private String jf_context;
        private String created;

        public int getJf_num() {
            return jf_num;
        }

        public String getJf_context() {
            return jf_context;
        }

        public String getCreated() {
            return created;
        }
    }
}
