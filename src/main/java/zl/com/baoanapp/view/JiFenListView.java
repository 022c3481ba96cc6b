/*
 * Success passes a JfListEntity; failure carries no message, unlike the other views' OnError.
 */
package zl.com.baoanapp.view;

import zl.com.baoanapp.entity.JfListEntity;

public interface JiFenListView {
    void JiFenListSuccess(JfListEntity jfListEntity);
    void JiFenListFaile();
}
