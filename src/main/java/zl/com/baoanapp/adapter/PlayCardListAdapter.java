/*
 * Renders clock-in records as adapter_playcard rows. The creation-time string is split into a date
 * part and the remainder, and the status code maps to a labelled badge with its own background.
 */
package zl.com.baoanapp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.PlayCardListEntity;

public class PlayCardListAdapter extends BaseQuickAdapter<PlayCardListEntity.DataBean, BaseViewHolder> {
    public PlayCardListAdapter(@Nullable List<PlayCardListEntity.DataBean> data) {
        super(R.layout.adapter_playcard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayCardListEntity.DataBean item) {
        // The first ten characters go to tv_time as the date. A createtime shorter than ten
        // characters throws StringIndexOutOfBoundsException here.
        helper.setText(R.id.tv_name, item.getBa_xm())
                .setText(R.id.tv_fwdw, item.getFwdwname())
                .setText(R.id.tv_time, item.getCreatetime().substring(0, 10));


        // Characters from index 10 to the end go to tv_timedata, including whatever separator sits
        // at index 10.
        helper.setText(R.id.tv_timedata, item.getCreatetime().substring(10, item.getCreatetime().length()));
        // Only "0" (上班) and "1" (下班) set the badge. Any other code leaves tv_state as the recycled
        // view last had it.
        if (item.getStatus().equals("0")) {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.playcard_go)
                    .setText(R.id.tv_state, "上班");
        } else if (item.getStatus().equals("1")) {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.playcard_out)
                    .setText(R.id.tv_state, "下班");
        }
    }
}
