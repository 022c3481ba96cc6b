package zl.com.baoanapp.entity;

/**
 * 登录返回信息，只取用户类型 (yhlx "1" = 保安)
 */
public class UserEntity {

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
         * Compared as text; a value other than "1" is not a 保安 login.
         */
        private String yhlx;

        public String getYhlx() {
            return yhlx;
        }
    }
}
