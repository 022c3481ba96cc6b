/*
 * Declares one callback, OnError, for passing an error message to a view.
 */
package zl.com.baoanapp.base;

public interface BaseView {

    void OnError(String msg);
}
