/*
 * Binds the views of the activity's layout to its fields and wires four of them to its click
 * handler. bind looks up each required view in source by id, casts it to the field's type and
 * stores it on the target; for tv_time, tv_add, img_back and tv_addyy it also installs a
 * debouncing listener that forwards the click to target.OnClick. unbind sets the same eleven
 * fields back to null so the activity no longer holds the views.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zl.com.baoanapp.R;

public class AddIntelligenceInActivity$$ViewBinder<T extends AddIntelligenceInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local is reused for the four views that need both a field and a listener, so the
    // looked-up view can be cast and then given its listener.
    View view;
    // The description names both the field and the method, so if the id is absent from the layout,
    // ButterKnife's failure message lists every use of the view.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'OnClick'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one expression, since nothing else
    // is done with them.
    target.recycle_img = finder.castView(finder.findRequiredView(source, R.id.recycle_img, "field 'recycle_img'"), R.id.recycle_img, "field 'recycle_img'");
    target.tv_cjsj = finder.castView(finder.findRequiredView(source, R.id.tv_cjsj, "field 'tv_cjsj'"), R.id.tv_cjsj, "field 'tv_cjsj'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'OnClick'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edt_title = finder.castView(finder.findRequiredView(source, R.id.edt_title, "field 'edt_title'"), R.id.edt_title, "field 'edt_title'");
    target.edt_nr = finder.castView(finder.findRequiredView(source, R.id.edt_nr, "field 'edt_nr'"), R.id.edt_nr, "field 'edt_nr'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'OnClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addyy, "field 'tv_addyy' and method 'OnClick'");
    target.tv_addyy = finder.castView(view, R.id.tv_addyy, "field 'tv_addyy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.voiceRecorderView = finder.castView(finder.findRequiredView(source, R.id.voice_recorder, "field 'voiceRecorderView'"), R.id.voice_recorder, "field 'voiceRecorderView'");
    target.recycle_yy = finder.castView(finder.findRequiredView(source, R.id.recycle_yy, "field 'recycle_yy'"), R.id.recycle_yy, "field 'recycle_yy'");
  }

  /**
   * Must clear exactly the fields bind set; a field left out here would keep its view reachable
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tv_time = null;
    target.recycle_img = null;
    target.tv_cjsj = null;
    target.tv_name = null;
    target.tv_add = null;
    target.edt_title = null;
    target.edt_nr = null;
    target.img_back = null;
    target.tv_addyy = null;
    target.voiceRecorderView = null;
    target.recycle_yy = null;
  }
}
