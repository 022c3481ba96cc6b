/*
 * Callbacks for a GoWorkSuccess message, a Status object, a JfCount result string, or an error
 * message.
 */
package zl.com.baoanapp.view;

import zl.com.baoanapp.entity.Status;

public interface BaoAnMainView {
    void GoWorkSuccess(String message);
    void GetStatus(Status status);
    void JfCount(String result);
    void OnError(String msg);
}
