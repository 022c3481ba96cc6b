package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 情报线索列表; DataBean is also the record sent by 情报上报 (status then carries the file ids)
 * and the qbxs record of QbDetailEntity.
 */
public class QbListEntity {

    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * status: "1" 待确认, "2" 有效, "0" 无效.
     */
    public static class DataBean {

        private String zj;
        private String bsrzj;
        private String bsrxm;
        private String title;
        private String content;
        private String qbsj;
        private String cjsj;
        /**
         * Held as text, so compare codes with equals, not ==.
         */
        private String status;
        private String gxdw;
        private String col2;
        private String qrmjxm;
        private String qrsj;
        private String qrjf;

        public String getZj() {
            return zj;
        }

        public String getBsrzj() {
            return bsrzj;
        }

        public String getBsrxm() {
            return bsrxm;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Setters exist only for the fields a report fills in: title, content, qbsj and status.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getQbsj() {
            return qbsj;
        }

        public void setQbsj(String qbsj) {
            this.qbsj = qbsj;
        }

        public String getCjsj() {
            return cjsj;
        }

        public String getStatus() {
            return status;
        }

        /**
         * When reporting, status carries the uploaded file ids instead of a state code, so read it
         * as a state only on records from the server.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getGxdw() {
            return gxdw;
        }

        public String getCol2() {
            return col2;
        }

        public String getQrmjxm() {
            return qrmjxm;
        }

        public String getQrsj() {
            return qrsj;
        }

        public String getQrjf() {
            return qrjf;
        }
    }
}
