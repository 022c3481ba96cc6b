/*
 * Loads one page of JFDETAIL entries for an id and passes the parsed JfListEntity to
 * JiFenListView. Success is judged by whether the data field is present, not by a code. A missing
 * data field and a transport error both end in JiFenListFaile, which carries no message.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.JfListEntity;
import zl.com.baoanapp.view.JiFenListView;

public class JiFenListPresent extends BasePresenter<JiFenListView> {
    public JiFenListPresent(JiFenListView view) {super(view);}
    /**
     * pageIndex is turned into a string with + "", so pageIndex 2 is sent as "2", together with a
     * fixed rows of "10".
     */
    public void GetListData(String ID, int pageIndex){
        OkGo.<String>post(WanService.BASE_URL + WanService.JFDETAIL).tag(this).params("id", ID)
                .params("page", pageIndex + "")
                .params("rows", "10")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("Tag", "onSuccess: "+response);
                JfListEntity entity = new Gson().fromJson(response.body(), JfListEntity.class);
                // Only data is checked: any body that parses with a non-null data goes to
                // JiFenListSuccess, whatever code it carries.
                if (entity.getData() != null){
                    getView().JiFenListSuccess(entity);
                }else {
                    getView().JiFenListFaile();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("Tag", "onSuccess: "+response);
                getView().JiFenListFaile();
            }
        });
    }
}
