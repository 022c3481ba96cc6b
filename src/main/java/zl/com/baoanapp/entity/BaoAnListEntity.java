package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 保安列表 (status "0" = 上班中)
 */
public class BaoAnListEntity {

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

    /**
     * Count as sent in the reply; it is not derived from data.
     */
    public int getCount() {
        return count;
    }

    /**
     * null when the reply has no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * The same guard record as an audit list entry.
     */
    public static class DataBean extends ShenHeEntity.DataBean {
    }
}
