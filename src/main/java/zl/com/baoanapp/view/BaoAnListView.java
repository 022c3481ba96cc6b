/*
 * Callbacks receiving either an error message or a list of BaoAnListEntity.DataBean items.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.entity.BaoAnListEntity;

public interface BaoAnListView {
    void OnError(String msg);

    void baoAnListData(List<BaoAnListEntity.DataBean> list);
}
