package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 指令列表
 */
public class ZlStatusEntity {

    private int count;
    /**
     * Each item is a full ZlDetailEntity record, so the list carries every detail field.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One instruction (status "0" 待签收, "1" 已签收, "2" 已到达, else 已反馈).
     */
    public static class DataBean extends ZlDetailEntity {
    }
}
