package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 已巡逻的点 (code "1" = 成功)
 */
public class BaoAnOldPointEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each point carries only lat and lng, read as doubles through LngLatEntity.
     */
    public static class DataBean extends LngLatEntity {
    }
}
