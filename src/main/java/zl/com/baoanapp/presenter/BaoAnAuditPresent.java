/*
 * Loads pages of audit records and submits audit decisions. The three list methods post to the
 * same endpoint with mjid, the page number and a fixed page size of 10 rows. They differ only in
 * the ischeck filter: none, "3" or "2". All three deliver their page through ShenHeListSuccess, so
 * the view has to remember which list it asked for. AgreeUrlTo sends a single decision, and every
 * reply with a code other than "0", as well as every network failure, reaches OnError.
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
import zl.com.baoanapp.entity.ShenHeEntity;
import zl.com.baoanapp.view.BaoAnAuditView;

public class BaoAnAuditPresent extends BasePresenter<BaoAnAuditView> {

    public BaoAnAuditPresent(BaoAnAuditView view) {
        super(view);
    }

    /**
     * Unlike the other two list calls, this one sends no ischeck parameter. The page number goes
     * in as an int, while rows goes in as the string "10".
     */
    public void GetAllData(int page, String mjid) {
        OkGo.<String>post(WanService.BASE_URL + WanService.SHLIST)
                .tag(this)
                    .params("mjid", mjid)
                .params("page",page)
                .params("rows","10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: "+response);
                        ShenHeEntity shgEntity=new Gson().fromJson(response.body(), ShenHeEntity.class);
                        // The parsed reply must carry a code field, because equals is called on it
                        // directly.
                        if(shgEntity.getCode().equals("0")){
                            getView().ShenHeListSuccess(shgEntity.getData());
                        }else {
                            getView().OnError(shgEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The library's default error handling runs first, then the view gets a
                        // fixed connection-failure message.
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                        getView().OnError("服务连接失败，请检查网络");
                    }
                });
    }
    /**
     * Requests the page filtered with ischeck "3". The response handling is the same as in
     * GetAllData.
     */
    public void GetAuditedData(int page,String mjid) {
        OkGo.<String>post(WanService.BASE_URL + WanService.SHLIST)
                .tag(this)
                .params("mjid", mjid)
                .params("page",page)
                .params("ischeck","3")
                .params("rows","10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: "+response);
                        Log.i("Tag", "onSuccess: "+response);
                        ShenHeEntity shgEntity=new Gson().fromJson(response.body(), ShenHeEntity.class);
                        if(shgEntity.getCode().equals("0")){
                            getView().ShenHeListSuccess(shgEntity.getData());
                        }else {
                            getView().OnError(shgEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                        getView().OnError("服务连接失败，请检查网络");
                    }
                });
    }
    /**
     * Requests the page filtered with ischeck "2". Results go to the same view callback as the
     * other lists.
     */
    public void GetPendingData(int page,String mjid) {
        OkGo.<String>post(WanService.BASE_URL + WanService.SHLIST)
                .tag(this)
                .params("mjid", mjid)
                .params("page",page)
                .params("ischeck","2")
                .params("rows","10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: "+response);
                        ShenHeEntity shgEntity=new Gson().fromJson(response.body(), ShenHeEntity.class);
                        if(shgEntity.getCode().equals("0")){
                            getView().ShenHeListSuccess(shgEntity.getData());
                        }else {
                            getView().OnError(shgEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                        getView().OnError("服务连接失败，请检查网络");
                    }
                });
    }

    /**
     * Posts the record id baid, mjzj and the caller's decision under the key "_ischeck", which has
     * a leading underscore unlike the list filter. On success ShenHeAreenOrRejust is called with
     * no data, so one callback serves every decision value.
     */
    public void AgreeUrlTo(String baid,String mjzj,String ischeck) {
        OkGo.<String>post(WanService.BASE_URL + WanService.SHENHEAGREEN)
                .tag(this)
                .params("baid", baid)
                .params("mjzj",mjzj)
                .params("_ischeck",ischeck)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: "+response);
                        BaseEntity shgEntity=new Gson().fromJson(response.body(), BaseEntity.class);
                        // Any code other than "0" passes the server's message on unchanged.
                        if(shgEntity.getCode().equals("0")){
                            getView().ShenHeAreenOrRejust();
                        }else {
                            getView().OnError(shgEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                        getView().OnError("服务连接失败，请检查网络");
                    }
                });
    }
}
