/*
 * Fills each row of a route's participant list from one BaxxListBean: name and phone, a yes or no
 * marker with the patrol period, and a look button shown only when fkStatus is "1".
 */
package zl.com.baoanapp.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.RoadDetailEntity;

/**
 * 路线参与人员
 */
public class RoadPeopleAdapter extends BaseQuickAdapter<RoadDetailEntity.DataBean.BaxxListBean,BaseViewHolder>{
    public RoadPeopleAdapter(@Nullable List<RoadDetailEntity.DataBean.BaxxListBean> data) {
        super(R.layout.item_roadpeople, data);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, RoadDetailEntity.DataBean.BaxxListBean item) {
        helper.setText(R.id.tv_dept,"姓名："+item.getXm())
                .setText(R.id.tv_name,"联系电话："+item.getLxdh());
        TextView tv_yes = helper.getView(R.id.tv_yes);
        TextView tv_no = helper.getView(R.id.tv_no);
        String time ="";
        // Status "2" shows tv_yes and the start-to-end period; any other status shows tv_no and
        // sets an empty time, so a recycled row loses its old text.
        if(item.getStatus().equals("2")){
            tv_yes.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.GONE);
            // Both times drop their last two characters, as in the route list, so each must be
            // non-null and at least two characters long.
            time=item.getKsxltime().substring(0,item.getKsxltime().length()-2)+"到"+item.getJsxltime().substring(0,item.getJsxltime().length()-2);
        }else{
            tv_yes.setVisibility(View.GONE);
            tv_no.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.time,time);

        Button btn_look = helper.getView(R.id.btn_look);
        if(item.getFkStatus().equals("1")){
            btn_look.setVisibility(View.VISIBLE);
            // The click is registered only while the button is visible and is delivered through
            // the adapter's child-click listener.
            helper.addOnClickListener(R.id.btn_look);
        }else{
            btn_look.setVisibility(View.GONE);
        }
    }
}
