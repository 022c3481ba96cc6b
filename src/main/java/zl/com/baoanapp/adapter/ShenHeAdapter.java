/*
 * Shows review-application rows with the applicant name and one of three status views, chosen by
 * the ischeck code. The time label switches between application time and pass time. Taps on
 * tv_NoPass are forwarded as child clicks to the adapter's owner.
 */
package zl.com.baoanapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.ShenHeEntity;

public class ShenHeAdapter extends BaseQuickAdapter<ShenHeEntity.DataBean, BaseViewHolder> {
    public ShenHeAdapter(@Nullable List<ShenHeEntity.DataBean> data) {
        super(R.layout.adapter_shenhe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShenHeEntity.DataBean item) {
        helper.setText(R.id.tv_Name, item.getXm());
        // addOnClickListener forwards taps on this child to the OnItemChildClickListener set on
        // the adapter.
        helper.addOnClickListener(R.id.tv_NoPass);
        TextView tv_NoPass = helper.getView(R.id.tv_NoPass);
        TextView tv_Pass = helper.getView(R.id.tv_Pass);
        TextView tv_Passrefruse = helper.getView(R.id.tv_Passrefruse);
        // "0" shows tv_NoPass with the application time, "1" shows tv_Pass with the checked time,
        // and "2" shows tv_Passrefruse with the application time. Each case leaves exactly one of
        // the three visible. Any other code changes neither the visibility nor tv_time.
        if (item.getIscheck().equals("0")) {
            helper.setText(R.id.tv_time, "申请时间:" + item.getCreatetime());
            tv_NoPass.setVisibility(View.VISIBLE);
            tv_Pass.setVisibility(View.GONE);
            tv_Passrefruse.setVisibility(View.GONE);
        } else if (item.getIscheck().equals("1")) {
            helper.setText(R.id.tv_time, "通过时间:" + item.getChecked());
            tv_Pass.setVisibility(View.VISIBLE);
            tv_NoPass.setVisibility(View.GONE);
            tv_Passrefruse.setVisibility(View.GONE);
        } else if (item.getIscheck().equals("2")) {
            tv_Passrefruse.setVisibility(View.VISIBLE);
            tv_NoPass.setVisibility(View.GONE);
            tv_Pass.setVisibility(View.GONE);
            helper.setText(R.id.tv_time, "申请时间:" + item.getCreatetime());
        }
    }
}
