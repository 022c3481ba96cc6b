// Stands in for the RefreshLayout interface of SmartRefreshLayout (com.scwang.smartrefresh.layout.api):
// the members the screens call on their refresh view.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** true: the load-more listener is called when the list is scrolled to its end. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Shows the refresh indicator and calls the refresh listener. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the refresh; no more pages are loaded until a later plain finishRefresh. */
    RefreshLayout finishRefreshWithNoMoreData();

    /** Ends loading more; no more pages are loaded until a later plain finishRefresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
