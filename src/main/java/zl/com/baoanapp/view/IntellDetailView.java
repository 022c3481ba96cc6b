/*
 * BaseView callbacks: a QbDetailEntity once loaded, then the no-argument YXSuccess and WXSuccess
 * results.
 */
package zl.com.baoanapp.view;

import zl.com.baoanapp.base.BaseView;
import zl.com.baoanapp.entity.QbDetailEntity;

public interface IntellDetailView extends BaseView {
    void GetDetailSuccess(QbDetailEntity qbDetailEntity);
    void YXSuccess();
    void WXSuccess();
}
