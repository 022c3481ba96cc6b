/*
 * Connects the thirteen views of the road detail screen to RoadDetailActivity's fields by resource
 * id when the screen is bound, and sets every one of them back to null on unbind so the activity
 * stops holding its views.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class RoadDetailActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.RoadDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btn_start'");
    target.btn_start = finder.castView(view, R.id.btn_start, "field 'btn_start'");
    view = finder.findRequiredView(source, R.id.btn_road, "field 'btn_road'");
    target.btn_road = finder.castView(view, R.id.btn_road, "field 'btn_road'");
    view = finder.findRequiredView(source, R.id.btn_feed, "field 'btn_feed'");
    target.btn_feed = finder.castView(view, R.id.btn_feed, "field 'btn_feed'");
    view = finder.findRequiredView(source, R.id.tv_roadname, "field 'tv_roadname'");
    target.tv_roadname = finder.castView(view, R.id.tv_roadname, "field 'tv_roadname'");
    view = finder.findRequiredView(source, R.id.tv_stime, "field 'tv_stime'");
    target.tv_stime = finder.castView(view, R.id.tv_stime, "field 'tv_stime'");
    view = finder.findRequiredView(source, R.id.tv_etime, "field 'tv_etime'");
    target.tv_etime = finder.castView(view, R.id.tv_etime, "field 'tv_etime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_pcs, "field 'tv_pcs'");
    target.tv_pcs = finder.castView(view, R.id.tv_pcs, "field 'tv_pcs'");
    view = finder.findRequiredView(source, R.id.tv_road, "field 'tv_road'");
    target.tv_road = finder.castView(view, R.id.tv_road, "field 'tv_road'");
    view = finder.findRequiredView(source, R.id.rv_roadpeople, "field 'rv_roadpeople'");
    target.rv_roadpeople = finder.castView(view, R.id.rv_roadpeople, "field 'rv_roadpeople'");
    // img_back is declared as ImageView in RoadDetailActivity, so this layout's img_back must be
    // an ImageView, while the privacy page binds the same id as a RelativeLayout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_xlry, "field 'tv_xlry'");
    target.tv_xlry = finder.castView(view, R.id.tv_xlry, "field 'tv_xlry'");
    // rel_btn must exist in the layout because finishLocus changes its visibility.
    view = finder.findRequiredView(source, R.id.rel_btn, "field 'rel_btn'");
    target.rel_btn = finder.castView(view, R.id.rel_btn, "field 'rel_btn'");
  }

  @Override
  public void unbind(T target) {
    target.btn_start = null;
    target.btn_road = null;
    target.btn_feed = null;
    target.tv_roadname = null;
    target.tv_stime = null;
    target.tv_etime = null;
    target.tv_name = null;
    target.tv_pcs = null;
    target.tv_road = null;
    target.rv_roadpeople = null;
    target.img_back = null;
    target.tv_xlry = null;
    target.rel_btn = null;
  }
}
