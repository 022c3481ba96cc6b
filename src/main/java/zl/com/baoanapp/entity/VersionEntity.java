/*
 * Models a response shaped like ShenHeEntity's: a string code and message, an int count and a list
 * of DataBean entries. Each entry is a flat set of fields with getters and setters. count and data
 * are independent of each other, and the list is kept and returned by reference.
 */
package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 检查版本信息
 */
public class VersionEntity {
    private String code;
    private String msg;
    /**
     * Defaults to 0 when unset, whatever the size of data.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * update is a String, so any check on it is a text comparison.
         */
        private String update;
        private String pushtime;
        private String new_version;
        private String update_log;
        private String id;
        /**
         * target_size is text, not a number.
         */
        private String target_size;
        /**
         * apk_file_url is stored as given, with no format check.
         */
        private String apk_file_url;
        /**
         * versioncode is an int and defaults to 0. Compared as ints, 10 sorts after 9, whereas
         * comparing version text such as new_version character by character puts "10" before "9".
         */
        private int versioncode;
        public String getUpdate() {
            return update;
        }
        public void setUpdate(String update) {
            this.update = update;
        }
        public String getPushtime() {
            return pushtime;
        }
        public void setPushtime(String pushtime) {
            this.pushtime = pushtime;
        }
        public String getNew_version() {
            return new_version;
        }
        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }
        public String getUpdate_log() {
            return update_log;
        }
        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getTarget_size() {
            return target_size;
        }
        public void setTarget_size(String target_size) {
            this.target_size = target_size;
        }
        public String getApk_file_url() {
            return apk_file_url;
        }
        public void setApk_file_url(String apk_file_url) {
            this.apk_file_url = apk_file_url;
        }
        public int getVersioncode() {
            return versioncode;
        }
        public void setVersioncode(int versioncode) {
            this.versioncode = versioncode;
        }

    }
}
