package zl.com.baoanapp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.BaoAnListEntity;

/**
 * 保安列表: name, duty state ("0" 上班中, otherwise 下班中), phone and served unit; img_location
 * is a child click that opens the guard's track.
 */
public class BaoAnListAdapter extends BaseQuickAdapter<BaoAnListEntity.DataBean, BaseViewHolder> {
    public BaoAnListAdapter(@Nullable List<BaoAnListEntity.DataBean> data) {
        super(R.layout.adapter_baoanlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoAnListEntity.DataBean item) {
        helper.setText(R.id.tv_name, item.getXm())
                .setText(R.id.tv_state, "0".equals(item.getStatus()) ? "上班中" : "下班中")
                .setText(R.id.tv_phone, "联系电话：" + item.getLxdh())
                .setText(R.id.tv_fwdw, "服务单位：" + item.getFwdwname());
        // A tap on img_location goes to the adapter's item-child click listener, not the row
        // click.
        helper.addOnClickListener(R.id.img_location);
    }
}
