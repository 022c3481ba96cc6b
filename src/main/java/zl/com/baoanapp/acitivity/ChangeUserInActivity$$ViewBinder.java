/*
 * Connects the five views of the organisation-info screen to the activity's fields and clears them
 * again. The ids and field names differ for two of them: edt_ssdw goes into tv_ssdw and edt_fwdw
 * into auto_fwdw. Missing-view errors quote the field name, not the id.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class ChangeUserInActivity$$ViewBinder<T extends ChangeUserInActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edt_ssdw, "field 'tv_ssdw'");
        // auto_fwdw and tv_ssdw are declared as AutoCompleteTextView, so the cast requires those
        // layout views to be of that type.
        target.tv_ssdw = finder.castView(view, R.id.edt_ssdw, "field 'tv_ssdw'");
        view = finder.findRequiredView(source, R.id.edt_fwdw, "field 'auto_fwdw'");
        target.auto_fwdw = finder.castView(view, R.id.edt_fwdw, "field 'auto_fwdw'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'");
        target.tv_register = finder.castView(view, R.id.tv_register, "field 'tv_register'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    }

    @Override
    public void unbind(T target) {
        // Same five fields as bind, nulled so the activity no longer holds its views.
        target.tv_ssdw = null;
        target.auto_fwdw = null;
        target.tv_title = null;
        target.tv_register = null;
        target.img_back = null;
    }
}
