// Stands in for LoadingLayout (ezy.ui.layout): a FrameLayout around one content child that shows
// either that content or a loading, empty or error page (the error page has a retry button).
// It starts on the loading page. The pages are built in code.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private final View mLoadingPage;
    private final View mEmptyPage;
    private final LinearLayout mErrorPage;
    private final TextView mErrorText;
    private final Button mRetryButton;
    private View mContent;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingPage = new ProgressBar(context);
        addView(mLoadingPage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView empty = new TextView(context);
        empty.setText("暂无数据");
        mEmptyPage = empty;
        addView(mEmptyPage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mErrorPage = new LinearLayout(context);
        mErrorPage.setOrientation(LinearLayout.VERTICAL);
        mErrorPage.setGravity(Gravity.CENTER_HORIZONTAL);
        mErrorText = new TextView(context);
        mErrorText.setText("加载失败");
        mErrorPage.addView(mErrorText);
        mRetryButton = new Button(context);
        mRetryButton.setText("重试");
        mErrorPage.addView(mRetryButton);
        addView(mErrorPage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        showLoading();
    }

    /** The child declared in the layout is the content. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mLoadingPage && child != mEmptyPage && child != mErrorPage) {
                mContent = child;
            }
        }
        showLoading();
    }

    private void show(View page) {
        mLoadingPage.setVisibility(page == mLoadingPage ? VISIBLE : GONE);
        mEmptyPage.setVisibility(page == mEmptyPage ? VISIBLE : GONE);
        mErrorPage.setVisibility(page == mErrorPage ? VISIBLE : GONE);
        if (mContent != null) {
            mContent.setVisibility(page == mContent ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        show(mLoadingPage);
    }

    public void showContent() {
        show(mContent);
    }

    public void showEmpty() {
        show(mEmptyPage);
    }

    public void showError() {
        show(mErrorPage);
    }

    /** Click handler of the retry button on the error page. */
    public LoadingLayout setRetryListener(OnClickListener listener) {
        mRetryButton.setOnClickListener(listener);
        return this;
    }

    /** Text of the empty page. */
    public LoadingLayout setEmptyText(String text) {
        ((TextView) mEmptyPage).setText(text);
        return this;
    }

    /** Text of the error page. */
    public LoadingLayout setErrorText(String text) {
        mErrorText.setText(text);
        return this;
    }
}
