/*
 * Connects the detail screen's layout to its activity: each view id is looked up, cast and stored
 * into the matching field of the target activity. Five of those views (tv_qs, tv_arrive,
 * tv_fankui, rel_voice, img_back) also get a click listener that forwards to the single
 * target.OnClick method, which then branches on the view id. bind must run after the layout is set
 * and before any field is read. unbind clears every field so the activity no longer keeps those
 * views.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zl.com.baoanapp.R;

/**
 * The type bound is the concrete activity, so the field and method assignments below are checked
 * against it and need no casts of the target.
 */
public class InstructionsDetailsActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.InstructionsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent. The quoted text
    // only names the binding in that failure message.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_zlr, "field 'tv_zlr'");
    target.tv_zlr = finder.castView(view, R.id.tv_zlr, "field 'tv_zlr'");
    view = finder.findRequiredView(source, R.id.tv_zltime, "field 'tv_zltime'");
    target.tv_zltime = finder.castView(view, R.id.tv_zltime, "field 'tv_zltime'");
    // The message names both the field and the method because this view feeds a click handler as
    // well as a field.
    view = finder.findRequiredView(source, R.id.tv_qs, "field 'tv_qs' and method 'OnClick'");
    target.tv_qs = finder.castView(view, R.id.tv_qs, "field 'tv_qs'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two dialogs
    // or submit twice. All five listeners call the same OnClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_arrive, "field 'tv_arrive' and method 'OnClick'");
    target.tv_arrive = finder.castView(view, R.id.tv_arrive, "field 'tv_arrive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fankui, "field 'tv_fankui' and method 'OnClick'");
    target.tv_fankui = finder.castView(view, R.id.tv_fankui, "field 'tv_fankui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_baoan, "field 'lin_baoan'");
    target.lin_baoan = finder.castView(view, R.id.lin_baoan, "field 'lin_baoan'");
    view = finder.findRequiredView(source, R.id.rel_voice, "field 'rel_voice' and method 'OnClick'");
    target.rel_voice = finder.castView(view, R.id.rel_voice, "field 'rel_voice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'OnClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zlstate, "field 'tv_zlstate'");
    target.tv_zlstate = finder.castView(view, R.id.tv_zlstate, "field 'tv_zlstate'");
    view = finder.findRequiredView(source, R.id.fk_recycle, "field 'fk_recycle'");
    target.fk_recycle = finder.castView(view, R.id.fk_recycle, "field 'fk_recycle'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'iv_voice'");
    target.iv_voice = finder.castView(view, R.id.iv_voice, "field 'iv_voice'");
    view = finder.findRequiredView(source, R.id.tv_zllength, "field 'tv_zllength'");
    target.tv_zllength = finder.castView(view, R.id.tv_zllength, "field 'tv_zllength'");
    view = finder.findRequiredView(source, R.id.lin_zl, "field 'lin_zl'");
    target.lin_zl = finder.castView(view, R.id.lin_zl, "field 'lin_zl'");
    view = finder.findRequiredView(source, R.id.tv_zljsr, "field 'tv_zljsr'");
    target.tv_zljsr = finder.castView(view, R.id.tv_zljsr, "field 'tv_zljsr'");
    view = finder.findRequiredView(source, R.id.tv_addyy, "field 'tv_addyy'");
    target.tv_addyy = finder.castView(view, R.id.tv_addyy, "field 'tv_addyy'");
    // The field name voiceRecorderView differs from its id voice_recorder. Renaming either one
    // means changing both the lookup and the unbind below.
    view = finder.findRequiredView(source, R.id.voice_recorder, "field 'voiceRecorderView'");
    target.voiceRecorderView = finder.castView(view, R.id.voice_recorder, "field 'voiceRecorderView'");
    view = finder.findRequiredView(source, R.id.recycle_yy, "field 'recycle_yy'");
    target.recycle_yy = finder.castView(view, R.id.recycle_yy, "field 'recycle_yy'");
    view = finder.findRequiredView(source, R.id.rel_submitfk, "field 'rel_submitfk'");
    target.rel_submitfk = finder.castView(view, R.id.rel_submitfk, "field 'rel_submitfk'");
    view = finder.findRequiredView(source, R.id.edt_text, "field 'edt_text'");
    target.edt_text = finder.castView(view, R.id.edt_text, "field 'edt_text'");
  }

  /**
   * Sets every field set in bind back to null. Any field added to bind needs a matching line here,
   * or the view it holds stays referenced.
   */
  @Override
  public void unbind(T target) {
    target.tv_content = null;
    target.tv_zlr = null;
    target.tv_zltime = null;
    target.tv_qs = null;
    target.tv_arrive = null;
    target.tv_fankui = null;
    target.lin_baoan = null;
    target.rel_voice = null;
    target.img_back = null;
    target.tv_zlstate = null;
    target.fk_recycle = null;
    target.iv_voice = null;
    target.tv_zllength = null;
    target.lin_zl = null;
    target.tv_zljsr = null;
    target.tv_addyy = null;
    target.voiceRecorderView = null;
    target.recycle_yy = null;
    target.rel_submitfk = null;
    target.edt_text = null;
  }
}
