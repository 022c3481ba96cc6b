package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 情报线索详情: the record, its voice files and its pictures.
 */
public class QbDetailEntity {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The record reuses QbListEntity.DataBean, so its status codes apply here too.
         */
        private QbListEntity.DataBean qbxs;
        /**
         * Voice and picture files share ZlDetailEntity's file type; ImgListBean adds no fields.
         */
        private List<ZlDetailEntity.FileBean> audList;
        private List<ImgListBean> imgList;
        private String isjf;

        public QbListEntity.DataBean getQbxs() {
            return qbxs;
        }

        public List<ZlDetailEntity.FileBean> getAudList() {
            return audList;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public String getIsjf() {
            return isjf;
        }

        public static class ImgListBean extends ZlDetailEntity.FileBean {
        }
    }
}
