package zl.com.baoanapp.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import zl.com.baoanapp.R;

/**
 * Binds each view field by id; findRequiredView fails when the id is absent from the layout.
 */
public class IntelligenceInformationListActivity$$ViewBinder<T extends IntelligenceInformationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is looked up and then cast to the field's declared type, so a layout change of
    // widget type fails here.
    view = finder.findRequiredView(source, R.id.rv_addequip_list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_addequip_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = (LoadingLayout) finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = (RelativeLayout) finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  /**
   * Clears the bound references so views are not held after unbind.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.img_add = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.img_back = null;
  }
}
