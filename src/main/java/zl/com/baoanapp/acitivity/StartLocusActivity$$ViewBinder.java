/*
 * Binds and releases the three views StartLocusActivity uses: bind finds each id in the source and
 * casts it into the matching target field, and unbind sets the same three fields back to null.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class StartLocusActivity$$ViewBinder<T extends StartLocusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted field name
        // is used in that error message.
        view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
        view = finder.findRequiredView(source, R.id.btn_end, "field 'btn_end'");
        target.btn_end = finder.castView(view, R.id.btn_end, "field 'btn_end'");
    }

    @Override
    public void unbind(T target) {
        target.mMapView = null;
        target.img_back = null;
        target.btn_end = null;
    }
}
