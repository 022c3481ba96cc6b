/*
 * BaseView extension with one callback receiving a list of PlayCardListEntity.DataBean items.
 */
package zl.com.baoanapp.view;

import java.util.List;

import zl.com.baoanapp.base.BaseView;
import zl.com.baoanapp.entity.PlayCardListEntity;

public interface PlayCardView extends BaseView {
    void platCardListData(List<PlayCardListEntity.DataBean> list);
}
