package zl.com.baoanapp.entity;

/**
 * 保安登录信息
 */
public class BaoAnEntity {

    private DataBean data;

    /**
     * null when the login reply has no data.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BaxxBean baxx;

        public BaxxBean getBaxx() {
            return baxx;
        }

        /**
         * The Baxx record with the flags the login reply adds: isjf (接防, "1" = yes),
         * isdz (0 保安, 1 分队长, 2 中队长) and isfzr (负责人, "1" = yes).
         */
        public static class BaxxBean extends Baxx {

            private String isjf;
            /**
             * An int, so an unset value reads 0, the same as 保安.
             */
            private int isdz;
            private String isfzr;

            public String getIsfzr() {
                return isfzr;
            }

            public String getIsjf() {
                return isjf;
            }

            public int getIsdz() {
                return isdz;
            }
        }
    }
}
