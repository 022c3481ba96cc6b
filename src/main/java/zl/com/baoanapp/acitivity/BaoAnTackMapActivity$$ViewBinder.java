/*
 * Wires the eleven view fields of the track-map screen to their layout views and later releases
 * them. bind runs first and looks up each id in the source, casting it into the matching field of
 * the target; unbind clears those same fields. Every field assigned in bind is cleared in unbind,
 * so adding a field means adding a line to both methods.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class BaoAnTackMapActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.BaoAnTackMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup; findRequiredView fails when an id is absent, and the quoted
    // field name is the text used in that failure message.
    View view;
    // The pairs run in a fixed order, but each pair only depends on its own lookup, so reordering
    // them changes nothing.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.calendarLayout, "field 'mCalendarLayout'");
    target.mCalendarLayout = finder.castView(view, R.id.calendarLayout, "field 'mCalendarLayout'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay'");
    target.mTextMonthDay = finder.castView(view, R.id.tv_month_day, "field 'mTextMonthDay'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTextYear'");
    target.mTextYear = finder.castView(view, R.id.tv_year, "field 'mTextYear'");
    view = finder.findRequiredView(source, R.id.tv_lunar, "field 'mTextLunar'");
    target.mTextLunar = finder.castView(view, R.id.tv_lunar, "field 'mTextLunar'");
    view = finder.findRequiredView(source, R.id.tv_current_day, "field 'mTextCurrentDay'");
    target.mTextCurrentDay = finder.castView(view, R.id.tv_current_day, "field 'mTextCurrentDay'");
    view = finder.findRequiredView(source, R.id.fl_current, "field 'fl_current'");
    target.fl_current = finder.castView(view, R.id.fl_current, "field 'fl_current'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the activity from keeping references to views after unbinding; any
    // use of these fields afterwards sees null.
    target.mMapView = null;
    target.img_back = null;
    target.tv_title = null;
    target.mLoadingLayout = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
    target.fl_current = null;
  }
}
