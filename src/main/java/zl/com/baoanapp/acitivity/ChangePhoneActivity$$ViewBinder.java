/*
 * Connects the five views of the change-phone screen to the activity's fields. bind finds each id
 * in source, throwing with the quoted field name if the view is missing, and casts it to the
 * field's type. unbind sets all five fields back to null.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edt_phonenum, "field 'edt_phonenum'");
        // The cast target comes from the declared field, so edt_phonenum's layout view must be
        // usable as an EditText and tv_yzm's as a TextView.
        target.edt_phonenum = finder.castView(view, R.id.edt_phonenum, "field 'edt_phonenum'");
        view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm'");
        target.tv_yzm = finder.castView(view, R.id.tv_yzm, "field 'tv_yzm'");
        view = finder.findRequiredView(source, R.id.edt_message, "field 'edt_message'");
        target.edt_message = finder.castView(view, R.id.edt_message, "field 'edt_message'");
        view = finder.findRequiredView(source, R.id.tv_czmm, "field 'tv_czmm'");
        target.tv_czmm = finder.castView(view, R.id.tv_czmm, "field 'tv_czmm'");
        view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'");
        target.rel_back = finder.castView(view, R.id.rel_back, "field 'rel_back'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears exactly the fields bind set; a field added to bind must also be nulled
        // here.
        target.edt_phonenum = null;
        target.tv_yzm = null;
        target.edt_message = null;
        target.tv_czmm = null;
        target.rel_back = null;
    }
}
