/*
 * Binds each points-record bean to an adapter_jifenlist row. Positive amounts show in tv_add with
 * a plus sign and all others in tv_redius, with the description and creation time filling the
 * remaining text views.
 */
package zl.com.baoanapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.JfListEntity;

public class JiFenListAdapter extends BaseQuickAdapter<JfListEntity.DataBean, BaseViewHolder> {
    public JiFenListAdapter(@Nullable List<JfListEntity.DataBean> data) {
        super(R.layout.adapter_jifenlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JfListEntity.DataBean item) {
        TextView tv_add = helper.getView(R.id.tv_add);
        TextView tv_redius = helper.getView(R.id.tv_redius);
        // Zero takes the else branch, so 0 shows as "0" in tv_redius. A negative value such as -5
        // already carries its minus sign from string concatenation. Each branch sets both
        // visibilities, so recycled rows never show both views.
        if (item.getJf_num()>0){
            tv_add.setVisibility(View.VISIBLE);
            tv_redius.setVisibility(View.GONE);
            tv_add.setText("+" +item.getJf_num());
        }else {
            tv_add.setVisibility(View.GONE);
            tv_redius.setVisibility(View.VISIBLE);
            tv_redius.setText(""+item.getJf_num());
        }
        helper.setText(R.id.tv_Name,item.getJf_context())
                .setText(R.id.tv_time,item.getCreated());
    }
}
