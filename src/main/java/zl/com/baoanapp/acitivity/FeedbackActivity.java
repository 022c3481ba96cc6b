/*
 * Shows the feedback layout and nothing more: createPresenter returns null, and the class adds no
 * views, listeners or data of its own.
 */
package zl.com.baoanapp.acitivity;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.base.BasePresenter;

public class FeedbackActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }
}
