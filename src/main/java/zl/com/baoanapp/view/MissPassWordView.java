/*
 * Callbacks for GetYzmCode, a password change message, and errors through a lowercase onError.
 */
package zl.com.baoanapp.view;

public interface MissPassWordView {
    void GetYzmCode(String msg);
    void ChangePassWordSuccuss(String msg);
    void onError(String msg);
}
