/*
 * Callback contract for the track screen: receives old collection points, then a data-free signal
 * when ending succeeds.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.base.BaseView;
import zl.com.baoanapp.entity.BaoAnOldPointEntity;

public interface StartLocusView extends BaseView {
    /**
     * 获取保安队旧采集点位
     */
    void getoldpoint(List<BaoAnOldPointEntity.DataBean> data);

    void endSuccess();
}
