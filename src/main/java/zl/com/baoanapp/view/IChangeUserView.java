package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.entity.DwNameList;
import zl.com.baoanapp.entity.XQEntity;

/**
 * Profile change screen: two company lists for selection, then the submit result or its failure.
 */
public interface IChangeUserView {
        void GetCompanyList(List<DwNameList.DataBean> list);
        void GetFwCompanyList(List<XQEntity.DataBean> list);
        void SubmitSuccess(String msg);
        void OnError(String msg);
}
