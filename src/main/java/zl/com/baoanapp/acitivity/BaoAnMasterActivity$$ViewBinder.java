/*
 * Connects the master activity's annotated fields to views in its inflated layout and clears them
 * again. bind looks up each view by resource id through the finder, casts it to the field's
 * declared type and assigns it. unbind sets the same nine fields back to null. bind must run after
 * the content view exists, because each lookup is required and fails when an id is absent.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class BaoAnMasterActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.BaoAnMasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each lookup names the target field in the error raised when the view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tab_channel, "field 'tab_channel'");
    target.tab_channel = finder.castView(view, R.id.tab_channel, "field 'tab_channel'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.vp_content, "field 'mVpContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.img_next, "field 'img_next'");
    target.img_next = finder.castView(view, R.id.img_next, "field 'img_next'");
    view = finder.findRequiredView(source, R.id.tv_banum, "field 'tv_banum'");
    target.tv_banum = finder.castView(view, R.id.tv_banum, "field 'tv_banum'");
    view = finder.findRequiredView(source, R.id.tv_sgbanum, "field 'tv_sgbanum'");
    target.tv_sgbanum = finder.castView(view, R.id.tv_sgbanum, "field 'tv_sgbanum'");
    view = finder.findRequiredView(source, R.id.rel_title, "field 'rel_title'");
    target.rel_title = finder.castView(view, R.id.rel_title, "field 'rel_title'");
    // img_back goes into a RelativeLayout field, not the ImageView its name suggests; the layout
    // element must really be a RelativeLayout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the view tree be collected once the activity is gone; any use
    // of these fields after unbind sees null.
    target.tab_channel = null;
    target.mVpContent = null;
    target.tv_name = null;
    target.tv_time = null;
    target.img_next = null;
    target.tv_banum = null;
    target.tv_sgbanum = null;
    target.rel_title = null;
    target.img_back = null;
  }
}
