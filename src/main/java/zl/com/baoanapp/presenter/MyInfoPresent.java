/*
 * Serves a profile screen with two requests. getMessageInfo repeats the SENDMESSAGE flow:
 * data.text reaches GetYzmCode only for outer code "0" and data.code "200". RegisterMyInfo posts
 * bazh and lxdh to SUBMITCOMMPANY together with an id read through SPUtils, so it needs a Context
 * and relies on a value stored earlier under baoanId. Its outcomes all arrive through the single
 * SubmitResult callback as text.
 */
package zl.com.baoanapp.presenter;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.view.MyInfoView;

public class MyInfoPresent extends BasePresenter<MyInfoView> {
    public MyInfoPresent(MyInfoView view) {
        super(view);
    }

    public void getMessageInfo(String mobilePhone) {
        OkGo.<String>post(WanService.BASE_URL + WanService.SENDMESSAGE).tag(this)
                .params("phone", mobilePhone).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("Tag", "onSuccess: " + response);
                // A parse error is caught and printed, and the view gets no callback in that case.
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        String dataCode = data.getString("code");
                        if (dataCode.equals("200")) {
                            getView().GetYzmCode( data.getString("text"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A transport failure is only logged, so the view is never told this request failed.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("Tag", "onSuccess: " + response);
            }
        });
    }
    /**
     * The phone parameter is sent as lxdh and baoAnNum as bazh.
     */
    public void RegisterMyInfo(String phone,String baoAnNum, Context context){
        OkGo.<String>post(WanService.BASE_URL + WanService.SUBMITCOMMPANY)
                .tag(this)
                .params("id", (String) SPUtils.get(context,"baoanId",""))
                .params("bazh", baoAnNum)
                .params("lxdh",phone)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.getString("code");
                    // Success and failure share one callback. Code "0" becomes a fixed success
                    // text and any other code passes the server's msg through, so the view can
                    // tell the outcomes apart only by the text.
                    if (isViewAttached()) getView().SubmitResult(code.equals("0") ? "修改成功" : jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("Tag", "onSuccess: " + response);
                // A network failure also arrives through SubmitResult, as a fixed text.
                if (isViewAttached()) getView().SubmitResult("服务连接失败，请检查网络");
            }
        });
    }
}
