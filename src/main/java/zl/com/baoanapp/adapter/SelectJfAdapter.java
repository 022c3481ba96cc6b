/*
 * Single-choice list of strings. The row at selectPosition gets black text on the tab background
 * and the others white text on the plain background. A tap records the position, reports the
 * string and position to the callback, and redraws all rows so only the new choice is highlighted.
 */
package zl.com.baoanapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zl.com.baoanapp.R;

public class SelectJfAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectJfAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_select, data);
    }

    /**
     * -1 means nothing is selected, so no row matches at first.
     */
    private int selectPosition = -1;
    private setOnItemSelect setOnItemSelect;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_jf, item);
        TextView tv_jf = helper.getView(R.id.tv_jf);
        if (helper.getLayoutPosition() == selectPosition) {
            tv_jf.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_jf.setBackground(mContext.getResources().getDrawable(R.drawable.bg_selectjf_tab));
        } else {
            tv_jf.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv_jf.setBackground(mContext.getResources().getDrawable(R.drawable.bg_selectjf));
        }
        tv_jf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = helper.getLayoutPosition();
                // The callback is called without a null check, so selectItemPosition must be
                // called before any row can be tapped.
                setOnItemSelect.OnTabItem(item, helper.getLayoutPosition());
                // A full redraw is needed so the previously selected row also returns to the
                // unselected style.
                notifyDataSetChanged();
            }
        });
    }

    public void selectItemPosition(SelectJfAdapter.setOnItemSelect setOnItemSelect) {
        this.setOnItemSelect = setOnItemSelect;
    }

    /**
     * Receives the tapped string, passed as id, and its layout position.
     */
    public interface setOnItemSelect {
        void OnTabItem(String id, int position);
    }
}
