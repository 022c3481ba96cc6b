/*
 * Callbacks: a whole ZlStatusEntity for the list, or an error message.
 */
package zl.com.baoanapp.view;

import zl.com.baoanapp.entity.ZlStatusEntity;

public interface InstructionListView {
    void GetListData(ZlStatusEntity zlStatusEntity);
    void OnError(String msg);
}
