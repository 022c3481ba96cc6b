/*
 * Registration callbacks: DwNameList and XQEntity item lists for selection, then a RegisterSuccess
 * message or an error, the same list callbacks IChangeUserView declares.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.entity.DwNameList;
import zl.com.baoanapp.entity.XQEntity;

public interface IRegistView {
    void GetCompanyList(List<DwNameList.DataBean> list);
    void GetFwCompanyList(List<XQEntity.DataBean> list);
    void RegisterSuccess(String msg);
    void OnError(String msg);
}
