/*
 * Callbacks delivering BaoAnTackListEntity items, a separate list of position strings, or an error
 * message.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.entity.BaoAnTackListEntity;

public interface BaoAnTackView {
    void OnError(String msg);

    void baoAnListData(List<BaoAnTackListEntity.DataBean> dataBeans);

    void baoAnDataPosition(List<String> stringList);
}
