package zl.com.baoanapp.view;

/**
 * Reports the verification code request result and the submit result.
 */
public interface MyInfoView {
    //获取验证码
    void GetYzmCode(String msg);
    //提交结果
    void SubmitResult(String msg);
}
