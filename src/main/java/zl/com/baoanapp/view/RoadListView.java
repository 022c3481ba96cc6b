/*
 * Callback contract through which the task list screen receives a loaded road list entity.
 */
package zl.com.baoanapp.view;

import zl.com.baoanapp.base.BaseView;
import zl.com.baoanapp.entity.RoadListEntity;

/**
 * @Description: 任务列表view层
 */
public interface RoadListView extends BaseView {
    void GetListData(RoadListEntity roadList);
}
