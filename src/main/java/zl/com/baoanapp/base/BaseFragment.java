package zl.com.baoanapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment counterpart of BaseActivity: creates the presenter, inflates the layout, binds the
 * views, then runs initView, initData and initListener. loadData runs once, the first time the
 * fragment is shown (a ViewPager creates its neighbours before they are shown).
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    protected T mPresenter;
    private boolean isDataLoaded;

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    protected abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: a subclass must implement V.
            mPresenter.attachView((V) this);
        }
        // Not attached here; the container adds the view itself.
        View view = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the fragment resumes; that case loads in onResume instead.
        if (isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Outside a ViewPager the hint stays true, so loading happens on the first resume.
        if (!isDataLoaded && getUserVisibleHint()) {
            // The flag is set before loadData, so a call made during loading cannot load twice.
            isDataLoaded = true;
            loadData();
        }
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view loads again the next time it is shown.
        isDataLoaded = false;
        if (mPresenter != null) {
            // Replies that arrive after this find getView returning null.
            mPresenter.detachView();
        }
    }
}
