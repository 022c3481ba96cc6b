/*
 * Binds the staff list fragment's list, loading layout, search box, search icon and refresh layout
 * to its fields, and releases them. bind looks up each view by id as a required view and casts it
 * to the field's type; the text names the field for errors. unbind sets all five fields to null so
 * the fragment holds no views.
 */
package zl.com.baoanapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import zl.com.baoanapp.R;

public class BaoAnListFragment$$ViewBinder<T extends BaoAnListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rev_list, "field 'rev_list'");
    target.rev_list = finder.castView(view, R.id.rev_list, "field 'rev_list'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.edt_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields that bind set.
    target.rev_list = null;
    target.mLoadingLayout = null;
    target.edt_search = null;
    target.img_search = null;
    target.mRefreshLayout = null;
  }
}
