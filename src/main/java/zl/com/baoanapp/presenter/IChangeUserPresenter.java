/*
 * Presenter for changing a user's units. It loads two unit lists and submits the chosen pair.
 * CommpanyListData and FwCommpanyListData both POST to POLICEAREA and differ only in parameters:
 * type "1" with code "3302", or type "2" alone. Each reply is parsed with a fresh Gson into
 * DwNameList or XQEntity. The data goes to the view only when the count is non-zero and the view
 * is still attached. ChangeUserInfo posts the user id with both unit ids to SUBMITCOMMPANY and
 * reports success to IChangeUserView.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaseEntity;
import zl.com.baoanapp.entity.DwNameList;
import zl.com.baoanapp.entity.XQEntity;
import zl.com.baoanapp.view.IChangeUserView;

public class IChangeUserPresenter extends BasePresenter<IChangeUserView> {
    public IChangeUserPresenter(IChangeUserView view) {
        super(view);
    }

    /**
     * 保安公司列表
     *
     */
    public void CommpanyListData( ){

        // The "type" value selects which list the server returns; this list also sends the fixed
        // "code" parameter.
        OkGo.<String>post(WanService.BASE_URL + WanService.POLICEAREA)
                .tag(this)
                .params("type","1")
                .params("code","3302")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);

                        DwNameList listEntity = new Gson().fromJson(response.body(), DwNameList.class);

                        // A zero count returns before touching the view, so the view keeps
                        // whatever list it already shows. For example, a reply with "count":0
                        // changes nothing on screen.
                        if (listEntity.getCount() == 0){

                            return;
                        }

                        // The attachment check avoids calling a view that was detached while the
                        // request was in flight.
                        if (isViewAttached()) {
                            getView().GetCompanyList(listEntity.getData());


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                    }
                });

    }


    /**
     * 服务公司列表
     *
     */
    public void FwCommpanyListData( ){

        // Same endpoint as the first list, but type "2" and no "code" parameter; the reply is
        // parsed into XQEntity.
        OkGo.<String>post(WanService.BASE_URL + WanService.POLICEAREA)
                .tag(this)
                .params("type","2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);

                        XQEntity listEntity = new Gson().fromJson(response.body(), XQEntity.class);

                        // As above, an empty list produces no view call.
                        if (listEntity.getCount() == 0){

                            return;
                        }

                        if (isViewAttached()) {
                            getView().GetFwCompanyList(listEntity.getData());


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                    }
                });

    }


    /**
     * 修改服务单位和所属单位
     * 服务单位ID
     */
    public void ChangeUserInfo(String id,String FwCompanyId,String SsCompanyId){
        // fwdwid carries the service unit id and ssdwid the owning unit id, both sent in a single
        // request.
        OkGo.<String>post(WanService.BASE_URL + WanService.SUBMITCOMMPANY)
                .tag(this)
                .params("id", id)
                .params("fwdwid",FwCompanyId)
                .params("ssdwid",SsCompanyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseEntity entity = new Gson().fromJson(response.body(), BaseEntity.class);

                        // Success here is judged by a count of 0, not by the "code" field. A reply
                        // with a non-zero count gets no view call.
                        if (entity.getCount() == 0){

                            getView().SubmitSuccess(entity.getMsg());


                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                        // Only a transport failure gives the user a fixed network message, and
                        // only while the view is attached.
                        if (isViewAttached()) getView().OnError("服务连接失败，请检查网络");
                    }
                });

    }
}
