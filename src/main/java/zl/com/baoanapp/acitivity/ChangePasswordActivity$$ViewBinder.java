/*
 * Connects the five views of the change-password screen to the activity's fields and releases them
 * again. bind looks up each id in source through the finder, which throws with the quoted field
 * name when a view is missing, and then casts the view to the field's type. unbind sets the same
 * five fields back to null.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
        // castView converts to whatever type the target field declares, so if a field's type
        // changes in the activity, the view with that id in the layout must be of a matching type.
        target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
        view = finder.findRequiredView(source, R.id.edt_oldpw, "field 'edt_oldpw'");
        target.edt_oldpw = finder.castView(view, R.id.edt_oldpw, "field 'edt_oldpw'");
        view = finder.findRequiredView(source, R.id.edt_newpw, "field 'edt_newpw'");
        target.edt_newpw = finder.castView(view, R.id.edt_newpw, "field 'edt_newpw'");
        view = finder.findRequiredView(source, R.id.edt_repeat, "field 'edt_repeat'");
        target.edt_repeat = finder.castView(view, R.id.edt_repeat, "field 'edt_repeat'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
        target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    }

    @Override
    public void unbind(T target) {
        // These are the same fields bind sets, so the activity stops holding the views of its old
        // layout.
        target.img_back = null;
        target.edt_oldpw = null;
        target.edt_newpw = null;
        target.edt_repeat = null;
        target.tv_login = null;
    }
}
