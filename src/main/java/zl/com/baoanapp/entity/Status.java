package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 上下岗状态: count 0 = 上班中, 1 = 下班; data holds the day's clock records, newest first;
 * zlcount is the number of unread instructions.
 */
public class Status {

    private String code;
    private String msg;
    /**
     * zlcount is a string; convert it before any numeric comparison.
     */
    private String zlcount;
    /**
     * count is a 0/1 state flag, not the size of data.
     */
    private int count;
    private List<Bworkjl> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getZlcount() {
        return zlcount;
    }

    public int getCount() {
        return count;
    }

    public List<Bworkjl> getData() {
        return data;
    }
}
