package zl.com.baoanapp.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Holds the view of a presenter weakly, so a finished screen is not kept alive by its requests.
 * After detachView, getView returns null and isViewAttached false.
 */
public abstract class BasePresenter<V> {

    protected Reference<V> mViewRef;

    public BasePresenter(V view) {
        // BaseFragment attaches again after creation, which replaces this reference.
        attachView(view);
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    protected V getView() {
        // null after detachView or once the view is collected; callers must check.
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }
}
