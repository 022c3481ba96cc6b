/*
 * Two string callbacks, for GetYzmCode and ChangeUserInfo; no separate error callback is declared.
 */
package zl.com.baoanapp.view;

public interface ChangePhoneView {
    void GetYzmCode(String msg);
    void ChangeUserInfo(String msg);
}
