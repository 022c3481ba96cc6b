/*
 * Password change callbacks: a no-argument success signal or an error message.
 */
package zl.com.baoanapp.view;

public interface ChangePassWordView {
     void ChangePwSuccess();
     void OnError(String msg);
}
