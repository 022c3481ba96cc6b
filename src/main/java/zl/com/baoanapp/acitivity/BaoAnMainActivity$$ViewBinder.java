/*
 * Connects BaoAnMainActivity's fields to the views of its layout. bind looks up each view by id
 * through the finder, requiring it to exist, casts it to the field's type and stores it on the
 * target. The views tv_instruction, tv_mine and rel_tabjf also get a click listener that passes
 * the clicked view to target.OnClick. unbind sets every field that bind filled back to null, so
 * the fields are usable only between the two calls.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zl.com.baoanapp.R;

public class BaoAnMainActivity$$ViewBinder<T extends BaoAnMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same finder and source are used for every lookup. The text passed with each id names the
   * field (and method) only for the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goTime, "field 'goTime'");
    target.goTime = finder.castView(view, R.id.tv_goTime, "field 'goTime'");
    view = finder.findRequiredView(source, R.id.rel_Go, "field 'rel_Go'");
    target.rel_Go = finder.castView(view, R.id.rel_Go, "field 'rel_Go'");
    view = finder.findRequiredView(source, R.id.tv_goWork, "field 'tv_goWork'");
    target.tv_goWork = finder.castView(view, R.id.tv_goWork, "field 'tv_goWork'");
    // For the clickable views, the found view stays in the local variable after the cast, so the
    // listener is attached to that same instance.
    view = finder.findRequiredView(source, R.id.tv_instruction, "field 'tv_instruction' and method 'OnClick'");
    target.tv_instruction = finder.castView(view, R.id.tv_instruction, "field 'tv_instruction'");
    // DebouncingOnClickListener ignores clicks that arrive before the reset it posts to the main
    // thread after each handled click, so a burst of taps reaches OnClick once. All three
    // listeners share OnClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine' and method 'OnClick'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout'");
    target.tv_logout = finder.castView(view, R.id.tv_logout, "field 'tv_logout'");
    view = finder.findRequiredView(source, R.id.tv_cardtime, "field 'tv_cardtime'");
    target.tv_cardtime = finder.castView(view, R.id.tv_cardtime, "field 'tv_cardtime'");
    view = finder.findRequiredView(source, R.id.tv_outWorkTime, "field 'tv_outWorkTime'");
    target.tv_outWorkTime = finder.castView(view, R.id.tv_outWorkTime, "field 'tv_outWorkTime'");
    view = finder.findRequiredView(source, R.id.tab_unread_message, "field 'tab_unread_message'");
    target.tab_unread_message = finder.castView(view, R.id.tab_unread_message, "field 'tab_unread_message'");
    view = finder.findRequiredView(source, R.id.rel_tabjf, "field 'rel_tabjf' and method 'OnClick'");
    target.rel_tabjf = finder.castView(view, R.id.rel_tabjf, "field 'rel_tabjf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.goTime = null;
    target.rel_Go = null;
    target.tv_goWork = null;
    target.tv_instruction = null;
    target.tv_mine = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_logout = null;
    target.tv_cardtime = null;
    target.tv_outWorkTime = null;
    target.tab_unread_message = null;
    target.rel_tabjf = null;
    target.tv_count = null;
  }
}
