package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 所属单位列表
 */
public class DwNameList {

    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * XQEntity.DataBean extends this, so a field added here is parsed in both unit lists.
     */
    public static class DataBean {

        private String id;
        private String dwmc;

        public String getId() {
            return id;
        }

        public String getDwmc() {
            return dwmc;
        }
    }
}
