/*
 * Renders each user-position bean as an adapter_mapsearch row, with getXm in tv_name and
 * getFwdwname in the view whose id is tv_phone.
 */
package zl.com.baoanapp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.UserPositionEntity;

public class MapSearchAdapter extends BaseQuickAdapter<UserPositionEntity.DataBean, BaseViewHolder> {
    public MapSearchAdapter(@Nullable List<UserPositionEntity.DataBean> data) {
        super(R.layout.adapter_mapsearch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPositionEntity.DataBean item) {
        // setText returns the same holder, so the calls chain onto one row.
        helper.setText(R.id.tv_name, item.getXm())
                .setText(R.id.tv_phone, item.getFwdwname());
    }
}
