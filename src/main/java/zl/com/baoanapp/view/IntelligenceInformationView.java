/*
 * BaseView extension adding one callback that receives a whole QbListEntity.
 */
package zl.com.baoanapp.view;

import zl.com.baoanapp.base.BaseView;
import zl.com.baoanapp.entity.QbListEntity;

public interface IntelligenceInformationView extends BaseView {
    void GetListData(QbListEntity qbListEntity);
}
