package zl.com.baoanapp.view;

/**
 * Only reports the verification code request result.
 */
public interface MyInfoView {
    //获取验证码
    void GetYzmCode(String msg);
}
