package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 保安打卡记录
 */
public class PlayCardListEntity {

    private String code;
    private String msg;
    /**
     * Clock records; DataBean adds nothing to Bworkjl, the same record type Status holds.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One clock record (status "0" 上班, "1" 下班).
     */
    public static class DataBean extends Bworkjl {
    }
}
