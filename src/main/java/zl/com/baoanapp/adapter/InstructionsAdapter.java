package zl.com.baoanapp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.ZlStatusEntity;

/**
 * 指令列表: content, sender, time and state ("0" 待签收, "1" 已签收, "2" 已到达, other 已反馈, as
 * the detail screen names them). A voice instruction has no text and shows "语音指令".
 */
public class InstructionsAdapter extends BaseQuickAdapter<ZlStatusEntity.DataBean, BaseViewHolder> {
    public InstructionsAdapter(@Nullable List<ZlStatusEntity.DataBean> data) {
        super(R.layout.adapter_instructions, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZlStatusEntity.DataBean item) {
        String state;
        if ("0".equals(item.getStatus())) {
            state = "待签收";
        } else if ("1".equals(item.getStatus())) {
            state = "已签收";
        } else if ("2".equals(item.getStatus())) {
            state = "已到达";
        } else {
            state = "已反馈";
        }
        helper.setText(R.id.tv_content, item.getZlnr() == null || item.getZlnr().equals("") ? "语音指令" : item.getZlnr())
                .setText(R.id.tv_name, "下发人：" + item.getMjxm())
                .setText(R.id.tv_time, item.getXfsj())
                .setText(R.id.tv_state, state);
    }
}
