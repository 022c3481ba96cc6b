package zl.com.baoanapp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.QbListEntity;

/**
 * 情报列表: title, reporter, time, content and state ("1" 待确认, "2" 有效, "0" 无效, as the judgement
 * calls set them).
 */
public class IntelligenceInfomationAdapter extends BaseQuickAdapter<QbListEntity.DataBean, BaseViewHolder> {
    public IntelligenceInfomationAdapter(@Nullable List<QbListEntity.DataBean> data) {
        super(R.layout.adapter_intelligence, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QbListEntity.DataBean item) {
        // A status outside "0", "1" and "2", or null, leaves the state blank.
        String state = "";
        if ("1".equals(item.getStatus())) {
            state = "待确认";
        } else if ("2".equals(item.getStatus())) {
            state = "有效";
        } else if ("0".equals(item.getStatus())) {
            state = "无效";
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, "上报人：" + item.getBsrxm())
                .setText(R.id.tv_time, item.getQbsj())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_state, state);
    }
}
