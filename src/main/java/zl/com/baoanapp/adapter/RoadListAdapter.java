/*
 * Fills each row of the route list (item_roadlist) from one RoadListEntity.DataBean: route name,
 * creator, creation time and the start-to-end time window.
 */
package zl.com.baoanapp.adapter;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.RoadListEntity;

/**
 * 巡逻路线列表
 */
public class RoadListAdapter extends BaseQuickAdapter<RoadListEntity.DataBean,BaseViewHolder>{
    public RoadListAdapter(@Nullable List<RoadListEntity.DataBean> data) {
        super(R.layout.item_roadlist, data);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, RoadListEntity.DataBean item) {
        // The creation time loses its last two characters, so a 21-character value shows its first
        // 19; the string must be at least two characters long or substring throws.
        helper.setText(R.id.tv_dept,item.getRoute_name())
                .setText(R.id.tv_name,"创建人："+item.getUser_name())
                .setText(R.id.tv_time,"创建时间："+item.getCreatetime().substring(0,item.getCreatetime().length()-2))
                .setText(R.id.time,item.getStart_time()+"到"+item.getEnd_time());
    }
}
