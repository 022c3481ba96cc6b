package zl.com.baoanapp.entity;

/**
 * 民警登录信息
 */
public class PoliceEntity {

    private String code;
    private String msg;
    /**
     * A single object here, not a list as in the list replies.
     */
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
         * yhxx carries only an id; the officer's details are in user.
         */
        private YhxxBean yhxx;
        private UserBean user;

        public YhxxBean getYhxx() {
            return yhxx;
        }

        public UserBean getUser() {
            return user;
        }

        public static class YhxxBean {

            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * fax holds the longitude and address the latitude of the police station.
         */
        public static class UserBean {

            private String deptname;
            private String username;
            private String usernumber;
            private String telephone;
            /**
             * Both coordinates arrive as strings, with the longitude in the first of the two
             * fields, so parse them to doubles before using them as a position.
             */
            private String fax;
            private String address;

            public String getDeptname() {
                return deptname;
            }

            public String getUsername() {
                return username;
            }

            public String getUsernumber() {
                return usernumber;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getFax() {
                return fax;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
