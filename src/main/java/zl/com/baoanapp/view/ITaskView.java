/*
 * Single callback receiving LocationEntity.DataBean items; no error callback is declared.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.entity.LocationEntity;

public interface ITaskView {
    void locationData(List<LocationEntity.DataBean> dataBeanList);
}
