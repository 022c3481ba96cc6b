/*
 * Finds the tab strip, page container and back button of the activity's layout by id, casts each
 * to its field's type and stores it on the target. unbind nulls the same three fields. No click
 * listeners are installed here; the activity sets its back handler itself.
 */
package zl.com.baoanapp.acitivity;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class BaoAnAuditActivity$$ViewBinder<T extends BaoAnAuditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tab_channel = finder.castView(finder.findRequiredView(source, R.id.tab_channel, "field 'tab_channel'"), R.id.tab_channel, "field 'tab_channel'");
    target.mVpContent = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'"), R.id.vp_content, "field 'mVpContent'");
    target.rel_back = finder.castView(finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'"), R.id.rel_back, "field 'rel_back'");
  }

  /**
   * Clears exactly the three fields bind set.
   */
  @Override
  public void unbind(T target) {
    target.tab_channel = null;
    target.mVpContent = null;
    target.rel_back = null;
  }
}
