/*
 * Fetches one page of entries from the GEQBLLIST endpoint for a user and delivers them to
 * IntelligenceInformationView as a QbListEntity. The body is first decoded as BaseEntity to check
 * the code. It is decoded again as QbListEntity only when that code is "0". Any other code sends
 * the server's msg to OnError, and a transport failure sends a fixed network-failure text.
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
import zl.com.baoanapp.entity.QbListEntity;
import zl.com.baoanapp.view.IntelligenceInformationView;

public class IntelligenceInformationPresent extends BasePresenter<IntelligenceInformationView> {
    public IntelligenceInformationPresent(IntelligenceInformationView view) {
        super(view);
    }

    /**
     * page is passed through unchanged and rows is fixed at "10", so page 1 covers the first ten
     * rows and page 2 the next ten.
     */
    public void GetListData(String userId, int page){
        OkGo.<String>post(WanService.BASE_URL + WanService.GEQBLLIST).params("yhid", userId)
                .params("page", page).params("rows", "10")
                .tag(this)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("Tag", "onSuccess: "+response);
                BaseEntity info = new  Gson().fromJson(response.body(), BaseEntity.class);
                if(info.getCode().equals("0")){
                    QbListEntity qbListEntity = new Gson().fromJson(response.body(), QbListEntity.class);
                    if (isViewAttached()){
                        getView().GetListData(qbListEntity);
                    }
                }else {
                    getView().OnError(info.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (isViewAttached()){
                    getView().OnError("服务连接失败，请检查网络");
                }
                Log.i("Tag", "onSuccess: "+response);
            }
        });
    }
}
