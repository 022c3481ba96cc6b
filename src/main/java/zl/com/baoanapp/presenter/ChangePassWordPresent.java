/*
 * Posts a new password for the account id and tells the view whether the server accepted it. Code
 * "0" calls ChangePwSuccess with no data; any other code passes the server's message to OnError,
 * and a network failure shows a fixed connection message.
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
import zl.com.baoanapp.view.ChangePassWordView;

public class ChangePassWordPresent extends BasePresenter<ChangePassWordView> {

    public ChangePassWordPresent(ChangePassWordView view) {
        super(view);
    }

    /**
     * Both values are sent as plain form fields exactly as given; nothing is checked or changed
     * before sending.
     */
    public void ChangePassword(String id,String password) {
        OkGo.<String>post(WanService.BASE_URL + WanService.CHANGEPASSWORD)
                .tag(this)
                .params("id", id)
                .params("password",password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: "+response);
                        BaseEntity baseEntity=new Gson().fromJson(response.body(), BaseEntity.class);
                        // The parsed reply must carry a code field, because equals is called on it
                        // directly.
                        if(baseEntity.getCode().equals("0")){
                            getView().ChangePwSuccess();
                        }else {
                            getView().OnError(baseEntity.getMsg());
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
