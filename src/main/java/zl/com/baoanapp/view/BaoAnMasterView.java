/*
 * Receives a whole BaoAnListEntity, unlike BaoAnListView's bare list, or an error message.
 */
package zl.com.baoanapp.view;

import zl.com.baoanapp.entity.BaoAnListEntity;

public interface BaoAnMasterView {
    void OnError(String msg);

    void baoAnListData(BaoAnListEntity baoAnListEntity);
}
