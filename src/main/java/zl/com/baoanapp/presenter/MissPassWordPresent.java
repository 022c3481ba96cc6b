/*
 * Handles two independent requests keyed by phone number. getMessageInfo posts the phone to
 * SENDMESSAGE, reads the reply with org.json and passes data.text to GetYzmCode. RegisterPassWord
 * posts the phone and a new password to CHANGEPASSWORD and reports through ChangePassWordSuccuss
 * or onError. Nothing in this class links the value returned by the first request to the second.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaseEntity;
import zl.com.baoanapp.view.MissPassWordView;

public class MissPassWordPresent extends BasePresenter<MissPassWordView> {
    public MissPassWordPresent(MissPassWordView view) {
        super(view);
    }
    public void getMessageInfo(String mobilePhone) {
        OkGo.<String>post(WanService.BASE_URL + WanService.SENDMESSAGE).tag(this)
                .params("phone", mobilePhone).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("Tag", "onSuccess: " + response);
                // A JSONException ends the handling here and is only printed, so the view gets no
                // callback. This happens when the body is not JSON or lacks code, or when data
                // lacks code or text.
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        String dataCode = data.getString("code");
                        // Only an outer code of "0" together with a data.code of "200" reaches the
                        // view. Every other combination ends silently.
                        if (dataCode.equals("200")) {
                            getView().GetYzmCode( data.getString("text"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A transport failure is only logged; unlike RegisterPassWord, this method tells the
            // view nothing.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("Tag", "onSuccess: " + response);
            }
        });
    }

    public void RegisterPassWord(String phone,String PassWord){
        OkGo.<String>post(WanService.BASE_URL + WanService.CHANGEPASSWORD)
                        .tag(this)
                        .params("phone", phone)
                        .params("password",PassWord)
                        .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseEntity info = new Gson().fromJson(response.body(), BaseEntity.class);
                // The server's msg is forwarded on success as well as on failure, so the view
                // shows whatever text the server returns in both cases.
                if (info.getCode().equals("0")){
                    getView().ChangePassWordSuccuss(info.getMsg());
                }else {
                    getView().onError(info.getMsg());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getView().onError("服务连接失败，请检查网络");
            }
        });
    }
}
