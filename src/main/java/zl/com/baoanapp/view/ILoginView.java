/*
 * Login callbacks: GetVistion delivers a VersionEntity.DataBean list, separate success callbacks
 * carry a BaoAnEntity or a PoliceEntity result, and failures arrive as an error message.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.entity.BaoAnEntity;
import zl.com.baoanapp.entity.PoliceEntity;
import zl.com.baoanapp.entity.VersionEntity;

public interface ILoginView {
    void GetVistion(List<VersionEntity.DataBean> list);
    void LoginBaoAnSuccess(BaoAnEntity baoAnEntity);
    void LoginPoliceSuccess(PoliceEntity policeEntity);
    void OnError(String msg);
}
