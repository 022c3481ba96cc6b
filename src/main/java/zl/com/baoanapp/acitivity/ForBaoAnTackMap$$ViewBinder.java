/*
 * Generated ButterKnife binder: bind looks up the map view and the back button by id and stores
 * them in the screen's fields, and unbind sets both fields back to null.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class ForBaoAnTackMap$$ViewBinder<T extends ForBaoAnTackMap> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails, and its error names the quoted field.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.img_back = null;
  }
}
