/*
 * Callbacks delivering a ShenHeEntity.DataBean list, an error message, or the no-argument
 * ShenHeAreenOrRejust signal.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.entity.ShenHeEntity;

public interface BaoAnAuditView {
    void ShenHeListSuccess(List<ShenHeEntity.DataBean> list);
    void OnError(String msg);
    void ShenHeAreenOrRejust();
}
