/*
 * Models a detail record as a tree of mutable beans. The top level holds scalar fields, one
 * FileBean under file, and a list of JrsListBean entries under jrsList, each of which holds its
 * own list of FkxxsBean entries under fkxxs. Every level only stores and returns values: no getter
 * builds, copies or checks anything, so lists and nested beans come back by reference and stay
 * null until set. Many fields are typed Object and accept a value of any class, so callers must
 * check the runtime type before casting.
 */
package zl.com.baoanapp.entity;

import java.util.List;

public class ZlDetailEntity {

    private String zj;
    private String mjzj;
    private String mjjh;
    private String mjxm;
    private String mjsfzh;
    private String zlnr;
    /**
     * zlyy and fileids are Object, so the same getter may return values of different classes from
     * one record to the next.
     */
    private Object zlyy;
    private String xfsj;
    private Object fileids;
    private String status;
    /**
     * col1 to col3 are Object at this level, while FkxxsBean types its col1 as a String and only
     * col2 and col3 as Object.
     */
    private Object col1;
    private Object col2;
    private Object col3;
    /**
     * lon and lat are Object here, unlike the string lat and lng in Bworkjl, so copying between
     * them needs a conversion.
     */
    private Object lon;
    private Object lat;
    private Object address;
    /**
     * filePath and file are separate fields. Setting one leaves the other unchanged, and nothing
     * keeps the path in step with the FileBean.
     */
    private String filePath;
    /**
     * file holds a single FileBean, not a list, so a second setFile call replaces the first.
     */
    private FileBean file;
    private Object jsrxm;
    /**
     * jrsList stays null until setJrsList runs. Code that walks jrsList and then each entry's
     * fkxxs must handle null at both levels.
     */
    private List<JrsListBean> jrsList;

    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getMjzj() {
        return mjzj;
    }

    public void setMjzj(String mjzj) {
        this.mjzj = mjzj;
    }

    public String getMjjh() {
        return mjjh;
    }

    public void setMjjh(String mjjh) {
        this.mjjh = mjjh;
    }

    public String getMjxm() {
        return mjxm;
    }

    public void setMjxm(String mjxm) {
        this.mjxm = mjxm;
    }

    public String getMjsfzh() {
        return mjsfzh;
    }

    public void setMjsfzh(String mjsfzh) {
        this.mjsfzh = mjsfzh;
    }

    public String getZlnr() {
        return zlnr;
    }

    public void setZlnr(String zlnr) {
        this.zlnr = zlnr;
    }

    public Object getZlyy() {
        return zlyy;
    }

    public void setZlyy(Object zlyy) {
        this.zlyy = zlyy;
    }

    public String getXfsj() {
        return xfsj;
    }

    public void setXfsj(String xfsj) {
        this.xfsj = xfsj;
    }

    public Object getFileids() {
        return fileids;
    }

    public void setFileids(Object fileids) {
        this.fileids = fileids;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getCol1() {
        return col1;
    }

    public void setCol1(Object col1) {
        this.col1 = col1;
    }

    public Object getCol2() {
        return col2;
    }

    public void setCol2(Object col2) {
        this.col2 = col2;
    }

    public Object getCol3() {
        return col3;
    }

    public void setCol3(Object col3) {
        this.col3 = col3;
    }

    public Object getLon() {
        return lon;
    }

    public void setLon(Object lon) {
        this.lon = lon;
    }

    public Object getLat() {
        return lat;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public Object getJsrxm() {
        return jsrxm;
    }

    public void setJsrxm(Object jsrxm) {
        this.jsrxm = jsrxm;
    }

    /**
     * Returns the stored list, so edits made through it change this record.
     */
    public List<JrsListBean> getJrsList() {
        return jrsList;
    }

    public void setJrsList(List<JrsListBean> jrsList) {
        this.jrsList = jrsList;
    }

    /**
     * A static nested class, created without an outer ZlDetailEntity, for example new
     * ZlDetailEntity.FileBean().
     */
    public static class FileBean {

        private String id;
        private String showname;
        private String savename;
        private String filetype;
        private Object ip;
        /**
         * year, month and day are three separate Strings. Nothing here joins them or keeps them
         * consistent with createtime.
         */
        private String year;
        private String month;
        private String day;
        private Object isfj;
        /**
         * createtime is a primitive long that reads 0 when never set, while createtimeStr beside
         * it is Object. Neither is derived from the other.
         */
        private long createtime;
        private String relid;
        private Object createtimeStr;
        /**
         * length is a String, so any numeric use requires parsing it first.
         */
        private String length;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShowname() {
            return showname;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }

        public String getSavename() {
            return savename;
        }

        public void setSavename(String savename) {
            this.savename = savename;
        }

        public String getFiletype() {
            return filetype;
        }

        public void setFiletype(String filetype) {
            this.filetype = filetype;
        }

        public Object getIp() {
            return ip;
        }

        /**
         * ip is Object, unlike the String id and names around it.
         */
        public void setIp(Object ip) {
            this.ip = ip;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public Object getIsfj() {
            return isfj;
        }

        public void setIsfj(Object isfj) {
            this.isfj = isfj;
        }

        /**
         * Returns 0 for a FileBean whose createtime was never set, and callers cannot tell that
         * apart from an explicit 0.
         */
        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getRelid() {
            return relid;
        }

        public void setRelid(String relid) {
            this.relid = relid;
        }

        /**
         * getCreatetimeStr returns Object, so treat its value as text only after checking that it
         * is a String.
         */
        public Object getCreatetimeStr() {
            return createtimeStr;
        }

        public void setCreatetimeStr(Object createtimeStr) {
            this.createtimeStr = createtimeStr;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }
    }

    /**
     * One entry of jrsList, carrying its own nested list of FkxxsBean rows in fkxxs.
     */
    public static class JrsListBean {

        /**
         * isda and status are Strings, so checks on them compare text.
         */
        private String isda;
        private String lxdh;
        private String fwdwname;
        private String xm;
        private String jsrzj;
        private String status;
        private String qssj;
        /**
         * fkxxs is null until setFkxxs runs, and it is returned by reference like jrsList.
         */
        private List<FkxxsBean> fkxxs;

        /**
         * The accessors are listed in a different order from the fields. Each accessor is tied to
         * its field by the name in its body, not by position.
         */
        public String getFwdwname() {
            return fwdwname;
        }

        public void setFwdwname(String fwdwname) {
            this.fwdwname = fwdwname;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getIsda() {
            return isda;
        }

        public void setIsda(String isda) {
            this.isda = isda;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getJsrzj() {
            return jsrzj;
        }

        public void setJsrzj(String jsrzj) {
            this.jsrzj = jsrzj;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getQssj() {
            return qssj;
        }

        public void setQssj(String qssj) {
            this.qssj = qssj;
        }

        public List<FkxxsBean> getFkxxs() {
            return fkxxs;
        }

        public void setFkxxs(List<FkxxsBean> fkxxs) {
            this.fkxxs = fkxxs;
        }

        /**
         * Nested two levels deep. From outside it is named ZlDetailEntity.JrsListBean.FkxxsBean,
         * and because it is static it needs no enclosing instance.
         */
        public static class FkxxsBean {

            /**
             * This zj belongs to the FkxxsBean row and is separate from the top-level zj field.
             */
            private String zj;
            private String fkxx;
            /**
             * fkpic1 to fkpic3 are Object and accept values of any class.
             */
            private Object fkpic1;
            private Object fkpic2;
            private Object fkpic3;
            private String fkrzj;
            private String fkrxm;
            private String fkrsfzh;
            private String fksj;
            /**
             * col1 is the only col field typed as String in this class.
             */
            private String col1;
            private Object col2;
            private Object col3;
            /**
             * zlzj is a plain String; nothing in this class ties it to the top-level zj.
             */
            private String zlzj;

            public String getZj() {
                return zj;
            }

            public void setZj(String zj) {
                this.zj = zj;
            }

            public String getFkxx() {
                return fkxx;
            }

            public void setFkxx(String fkxx) {
                this.fkxx = fkxx;
            }

            public Object getFkpic1() {
                return fkpic1;
            }

            public void setFkpic1(Object fkpic1) {
                this.fkpic1 = fkpic1;
            }

            public Object getFkpic2() {
                return fkpic2;
            }

            public void setFkpic2(Object fkpic2) {
                this.fkpic2 = fkpic2;
            }

            public Object getFkpic3() {
                return fkpic3;
            }

            public void setFkpic3(Object fkpic3) {
                this.fkpic3 = fkpic3;
            }

            public String getFkrzj() {
                return fkrzj;
            }

            public void setFkrzj(String fkrzj) {
                this.fkrzj = fkrzj;
            }

            public String getFkrxm() {
                return fkrxm;
            }

            public void setFkrxm(String fkrxm) {
                this.fkrxm = fkrxm;
            }

            public String getFkrsfzh() {
                return fkrsfzh;
            }

            public void setFkrsfzh(String fkrsfzh) {
                this.fkrsfzh = fkrsfzh;
            }

            public String getFksj() {
                return fksj;
            }

            public void setFksj(String fksj) {
                this.fksj = fksj;
            }

            public String getCol1() {
                return col1;
            }

            public void setCol1(String col1) {
                this.col1 = col1;
            }

            public Object getCol2() {
                return col2;
            }

            public void setCol2(Object col2) {
                this.col2 = col2;
            }

            public Object getCol3() {
                return col3;
            }

            public void setCol3(Object col3) {
                this.col3 = col3;
            }

            public String getZlzj() {
                return zlzj;
            }

            public void setZlzj(String zlzj) {
                this.zlzj = zlzj;
            }
        }
    }
}
