/*
 * Fetches the staff list for user yhid, narrowed by type and the name xm, and hands only the data
 * part of the reply to the view. A rejected request passes the server's message to OnError, and a
 * network failure passes a fixed connection message.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaoAnListEntity;
import zl.com.baoanapp.view.BaoAnListView;

public class BaoAnListPresent extends BasePresenter<BaoAnListView> {

    public BaoAnListPresent(BaoAnListView view) {
        super(view);
    }

    /**
     * All three filters are sent as form fields exactly as given.
     */
    public void getAllYgList(String yhid, String type, String xm) {
        OkGo.<String>post(WanService.BASE_URL + WanService.GEBAOANTIST)
                .tag(this)
                    .params("yhid", yhid)
                .params("type",type)
                .params("xm",xm)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                        BaoAnListEntity baoAnListEntity = new Gson().fromJson(response.body(), BaoAnListEntity.class);
                        if (baoAnListEntity.getCode().equals("0")) {
                            // Both view calls in the success path are guarded, because the screen
                            // may have been detached by the time the reply arrives.
                            if(isViewAttached())
                            getView().baoAnListData(baoAnListEntity.getData());
                        } else {
                            if(isViewAttached())
                            getView().OnError(baoAnListEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the raw response is logged before the fixed message is shown.
                        Log.i("Tag", "onSuccess: " + response);
                        getView().OnError("服务连接失败，请检查网络");
                    }
                });
    }
}
