package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 服务单位列表 (the same unit records as DwNameList)
 */
public class XQEntity {

    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Adds no fields, so a unit record here and in DwNameList parses alike.
     */
    public static class DataBean extends DwNameList.DataBean {
    }
}
