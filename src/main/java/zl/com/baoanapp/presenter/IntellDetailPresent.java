/*
 * Makes POST requests about one record identified by zj. GetDetailInfo fetches its details as a
 * QbDetailEntity. SetHaveYX and SetHaveWX both post to QBUPLOAD; they differ only in the status
 * value and in whether jf is sent. Each reply is parsed with Gson, and its code field decides
 * between a success callback on the view and OnError with the server's msg. Transport failures
 * report a fixed network-failure text. The class adds no fields of its own, so each call carries
 * everything it needs in its parameters.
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
import zl.com.baoanapp.entity.QbDetailEntity;
import zl.com.baoanapp.view.IntellDetailView;

public class IntellDetailPresent extends BasePresenter<IntellDetailView> {
    public IntellDetailPresent(IntellDetailView view) {
        super(view);
    }

    /**
     * Unlike the list presenters, this parses the body straight into QbDetailEntity. That one
     * parse supplies both the code check and the object handed to the view.
     */
    public void GetDetailInfo( String userId,String zj){
        OkGo.<String>post(WanService.BASE_URL + WanService.QBDETAIL).tag(this)
                .params("yhid",userId).params("zj",zj).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("Tag", "onSuccess: " + response);
                QbDetailEntity qbDetailEntity = new Gson().fromJson(response.body(), QbDetailEntity.class);
                // A null code and any code other than "0" both reach the else branch, because the
                // constant is on the left of equals.
                if("0".equals(qbDetailEntity.getCode())){
                    if (isViewAttached()){
                        getView().GetDetailSuccess(qbDetailEntity);
                    }
                }else {
                    getView().OnError(qbDetailEntity.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("Tag", "onSuccess: " + response);
                if (isViewAttached()){
                    getView().OnError("服务连接失败，请检查网络");
                }
            }
        });
    }
    /**
     * Posts status "2" together with jf and bsrzj for record zj. Only the reply's code is used:
     * the view learns of success through YXSuccess and receives no data.
     */
    public void SetHaveYX( String userId,String zj,String jf,String bsrzj){
        OkGo.<String>post(WanService.BASE_URL + WanService.QBUPLOAD).tag(this)
                .params("yhid", userId).params("zj", zj)
                .params("status","2").params("jf",jf)
                .params("bsrzj",bsrzj)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("Tag", "onSuccess: " + response);
                BaseEntity info = new Gson().fromJson(response.body(), BaseEntity.class);
                if("0".equals(info.getCode())){
                    // The reply is parsed only as BaseEntity, since nothing beyond code and msg is
                    // needed here.
                    getView().YXSuccess();
                }else {
                    getView().OnError(info.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("Tag", "onSuccess: " + response);
                if (isViewAttached()){
                    getView().OnError("服务连接失败，请检查网络");
                }
            }
        });
    }
    /**
     * Uses the same endpoint and fields as SetHaveYX, except that status is "0" and no jf is sent.
     * Success is reported through WXSuccess.
     */
    public void SetHaveWX( String userId,String zj,String bsrzj){
        OkGo.<String>post(WanService.BASE_URL + WanService.QBUPLOAD).tag(this)
                .params("yhid", userId)
                .params("zj", zj).params("bsrzj",bsrzj)
                .params("status","0")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("Tag", "onSuccess: " + response);
                BaseEntity info = new Gson().fromJson(response.body(), BaseEntity.class);
                if("0".equals(info.getCode())){
                    getView().WXSuccess();
                }else {
                    getView().OnError(info.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("Tag", "onSuccess: " + response);
                if (isViewAttached()){
                    getView().OnError("服务连接失败，请检查网络");
                }
            }
        });
    }
}
