/*
 * Callback contract a road-detail screen implements so its presenter can deliver the detail
 * record, old and historical collection point lists, and several data-free signals about feeding,
 * starting and track state.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.base.BaseView;
import zl.com.baoanapp.entity.BaoAnOldPointEntity;
import zl.com.baoanapp.entity.RoadDetailEntity;

public interface RoadDetailView extends BaseView {
    void getDetail(RoadDetailEntity.DataBean detail);

    void feedSuccess();

    void startSuccess();

    void finishLocus();

    void onLocus();

    void noLocus();

    void noBaPoint();

    /**
     * 获取保安队旧采集点位
     */
    void getbaoldpoint(List<BaoAnOldPointEntity.DataBean> data);


    /**
     * 获取历史采集点位
     */
    void getoldpoint(List<BaoAnOldPointEntity.DataBean> data);
}
