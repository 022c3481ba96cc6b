/*
 * Connects PoliceMapActivity's layout views to its fields and releases them again. bind looks up
 * each view by resource id in source, casts it to the field's type and stores it on target, in the
 * order the fields are declared. unbind sets the same 23 fields back to null. bind needs the
 * layout to be inflated already, and after unbind every bound field is null.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import zl.com.baoanapp.R;

/**
 * T is bounded by PoliceMapActivity so the fields can be assigned directly. They are
 * package-private on the activity, which is why this class sits in the same package.
 */
public class PoliceMapActivity$$ViewBinder<T extends PoliceMapActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source. A layout that drops any of these 23 ids therefore breaks the screen at bind time, not
   * later through a null field. castView checks the found view against the field's declared type;
   * for example, R.id.rel_user must be a CardView because the field is one.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. It holds a view only until the cast on the
    // next line stores it.
    View view;
    // The map view is bound first. The activity's initMap later reads it to obtain the BaiduMap.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.img_voice, "field 'img_voice'");
    target.img_voice = finder.castView(view, R.id.img_voice, "field 'img_voice'");
    view = finder.findRequiredView(source, R.id.edt_input, "field 'edt_input'");
    target.edt_input = finder.castView(view, R.id.edt_input, "field 'edt_input'");
    // The recorder widget must exist in the layout even in text mode, because voice-mode touches
    // on edt_input are forwarded to it.
    view = finder.findRequiredView(source, R.id.voice_recorder, "field 'voiceRecorderView'");
    target.voiceRecorderView = finder.castView(view, R.id.voice_recorder, "field 'voiceRecorderView'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    view = finder.findRequiredView(source, R.id.rel_user, "field 'rel_user'");
    target.rel_user = finder.castView(view, R.id.rel_user, "field 'rel_user'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
    target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.tv_instruction, "field 'tv_instruction'");
    target.tv_instruction = finder.castView(view, R.id.tv_instruction, "field 'tv_instruction'");
    view = finder.findRequiredView(source, R.id.tv_duizhang, "field 'tv_duizhang'");
    target.tv_duizhang = finder.castView(view, R.id.tv_duizhang, "field 'tv_duizhang'");
    view = finder.findRequiredView(source, R.id.image_refresh, "field 'image_refresh'");
    target.image_refresh = finder.castView(view, R.id.image_refresh, "field 'image_refresh'");
    view = finder.findRequiredView(source, R.id.rel_search, "field 'rel_search'");
    target.rel_search = finder.castView(view, R.id.rel_search, "field 'rel_search'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.edt_dwmc, "field 'edt_dwmc'");
    target.edt_dwmc = finder.castView(view, R.id.edt_dwmc, "field 'edt_dwmc'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.img_location, "field 'img_location'");
    target.img_location = finder.castView(view, R.id.img_location, "field 'img_location'");
    view = finder.findRequiredView(source, R.id.image_selectall, "field 'image_selectall'");
    target.image_selectall = finder.castView(view, R.id.image_selectall, "field 'image_selectall'");
    view = finder.findRequiredView(source, R.id.tv_jfgl, "field 'tv_jfgl'");
    target.tv_jfgl = finder.castView(view, R.id.tv_jfgl, "field 'tv_jfgl'");
    view = finder.findRequiredView(source, R.id.img_jf, "field 'img_jf'");
    target.img_jf = finder.castView(view, R.id.img_jf, "field 'img_jf'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_numbaoan, "field 'tv_numbaoan'");
    target.tv_numbaoan = finder.castView(view, R.id.tv_numbaoan, "field 'tv_numbaoan'");
  }

  /**
   * Clears exactly the references set by bind, one per field, so the activity no longer holds the
   * view tree. Listeners set on those views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.img_voice = null;
    target.edt_input = null;
    target.voiceRecorderView = null;
    target.tv_mine = null;
    target.rel_user = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_danwei = null;
    target.tv_send = null;
    target.tv_instruction = null;
    target.tv_duizhang = null;
    target.image_refresh = null;
    target.rel_search = null;
    target.tv_search = null;
    target.edt_dwmc = null;
    target.edt_name = null;
    target.img_location = null;
    target.image_selectall = null;
    target.tv_jfgl = null;
    target.img_jf = null;
    target.tv_title = null;
    target.tv_numbaoan = null;
  }
}
