/*
 * BaseView callbacks for a map screen: a success signal after a group send, an uploaded file name,
 * LocationEntity items, two UserPositionEntity lists from different lookups, and a single string
 * of ids. It declares no error callback of its own beyond what BaseView provides.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.base.BaseView;
import zl.com.baoanapp.entity.LocationEntity;
import zl.com.baoanapp.entity.UserPositionEntity;

public interface PoliceMapAView extends BaseView {
    //群发指令
    void SendZhilingSuccess();
    //文件上传
    void UploadSuccess(String fileName);
    //获取警示指令
    void locationData(List<LocationEntity.DataBean> dataBeanList);
    //根据派出获取属地民警
    void PersonalListSuccess(List<UserPositionEntity.DataBean> list);
    //获取当前属地保安
    void GetAllBaIdsData(String ids);
    //当前保安列表
    void PositionSuccess(List<UserPositionEntity.DataBean> dataBeanList);

}
