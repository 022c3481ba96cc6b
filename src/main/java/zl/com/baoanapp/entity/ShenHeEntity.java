/*
 * Models a response with a string code, a message, an int count and a list of DataBean rows. Each
 * row is a flat set of String and Object fields with getters and setters. Nothing here links the
 * parts: count is set on its own and is not derived from the list, and the list is stored and
 * returned by reference. Fields typed Object accept a value of any class, so readers must check
 * its type before use.
 */
package zl.com.baoanapp.entity;

import java.util.List;

/**
 * 审核实体类
 */
public class ShenHeEntity {

    private String code;
    private String msg;
    /**
     * count is a primitive, so it reads 0 when never set. A response whose data holds 3 rows but
     * whose count was not set still reports 0.
     */
    private int count;
    /**
     * data stays null until setData is called, so code that iterates getData() must handle null.
     */
    private List<DataBean> data;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through it changes this object's
     * data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so rows can be created as new ShenHeEntity.DataBean() without an
     * outer instance.
     */
    public static class DataBean {

        /**
         * Shares many field names with Baxx, but not all. It has no yhm, sxqcode, sxqname,
         * pcscode, pcsname or ba_card, and it adds ssdw_gxdw, isdz, isfzr, ischeck, checked and
         * checker.
         */
        private String id;
        private String password;
        private String xm;
        private String sfzh;
        private String lxdh;
        private String ssdwid;
        private String ssdwname;
        private String fwdwid;
        private String fwdwname;
        private String ssdw_gxdw;
        private String fwdw_gxdw;
        /**
         * createtime is a String and the last_ fields are Object here, where Baxx uses a Date and
         * Strings, so copying values across needs conversions.
         */
        private String createtime;
        /**
         * Object-typed fields keep whatever value is given, of any class. getLast_login can return
         * a String, a number or null, so cast only after an instanceof check.
         */
        private Object last_login;
        private Object last_time;
        private String status;
        private Object last_sg_time;
        private Object last_xg_time;
        private Object last_lng;
        private Object last_lat;
        private Object lng_lat_time;
        private Object colum1;
        private Object colum2;
        private Object colum3;
        /**
         * isdz, isfzr and ischeck are Strings, not booleans, so any test on them is a text
         * comparison.
         */
        private String isdz;
        private String isfzr;
        private String ischeck;
        /**
         * checked and checker are Object like the last_ fields, unlike ischeck, which is a String.
         */
        private Object checked;
        private Object checker;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getSfzh() {
            return sfzh;
        }

        public void setSfzh(String sfzh) {
            this.sfzh = sfzh;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getSsdwid() {
            return ssdwid;
        }

        public void setSsdwid(String ssdwid) {
            this.ssdwid = ssdwid;
        }

        public String getSsdwname() {
            return ssdwname;
        }

        public void setSsdwname(String ssdwname) {
            this.ssdwname = ssdwname;
        }

        public String getFwdwid() {
            return fwdwid;
        }

        public void setFwdwid(String fwdwid) {
            this.fwdwid = fwdwid;
        }

        public String getFwdwname() {
            return fwdwname;
        }

        public void setFwdwname(String fwdwname) {
            this.fwdwname = fwdwname;
        }

        public String getSsdw_gxdw() {
            return ssdw_gxdw;
        }

        public void setSsdw_gxdw(String ssdw_gxdw) {
            this.ssdw_gxdw = ssdw_gxdw;
        }

        public String getFwdw_gxdw() {
            return fwdw_gxdw;
        }

        public void setFwdw_gxdw(String fwdw_gxdw) {
            this.fwdw_gxdw = fwdw_gxdw;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public Object getLast_login() {
            return last_login;
        }

        /**
         * setLast_login takes any Object, so the compiler does not catch a value of the wrong kind
         * being passed.
         */
        public void setLast_login(Object last_login) {
            this.last_login = last_login;
        }

        public Object getLast_time() {
            return last_time;
        }

        public void setLast_time(Object last_time) {
            this.last_time = last_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getLast_sg_time() {
            return last_sg_time;
        }

        public void setLast_sg_time(Object last_sg_time) {
            this.last_sg_time = last_sg_time;
        }

        public Object getLast_xg_time() {
            return last_xg_time;
        }

        public void setLast_xg_time(Object last_xg_time) {
            this.last_xg_time = last_xg_time;
        }

        public Object getLast_lng() {
            return last_lng;
        }

        public void setLast_lng(Object last_lng) {
            this.last_lng = last_lng;
        }

        public Object getLast_lat() {
            return last_lat;
        }

        public void setLast_lat(Object last_lat) {
            this.last_lat = last_lat;
        }

        public Object getLng_lat_time() {
            return lng_lat_time;
        }

        public void setLng_lat_time(Object lng_lat_time) {
            this.lng_lat_time = lng_lat_time;
        }

        /**
         * colum1 to colum3 are Object here but String in Baxx.
         */
        public Object getColum1() {
            return colum1;
        }

        public void setColum1(Object colum1) {
            this.colum1 = colum1;
        }

        public Object getColum2() {
            return colum2;
        }

        public void setColum2(Object colum2) {
            this.colum2 = colum2;
        }

        public Object getColum3() {
            return colum3;
        }

        public void setColum3(Object colum3) {
            this.colum3 = colum3;
        }

        public String getIsdz() {
            return isdz;
        }

        public void setIsdz(String isdz) {
            this.isdz = isdz;
        }

        public String getIsfzr() {
            return isfzr;
        }

        public void setIsfzr(String isfzr) {
            this.isfzr = isfzr;
        }

        public String getIscheck() {
            return ischeck;
        }

        public void setIscheck(String ischeck) {
            this.ischeck = ischeck;
        }

        public Object getChecked() {
            return checked;
        }

        public void setChecked(Object checked) {
            this.checked = checked;
        }

        public Object getChecker() {
            return checker;
        }

        public void setChecker(Object checker) {
            this.checker = checker;
        }
    }
}
