/*
 * Presenter that sends a request for a verification message and two single-field profile changes
 * as OkGo POSTs, and passes the parsed server replies to a ChangePhoneView. getMessageInfo posts
 * the phone number and forwards a nested "text" value. RegisterPhoneNum and RegisterBaoAnNum post
 * to the same SUBMITCOMMPANY endpoint with the stored "baoanId" and one changed field, and forward
 * "msg" on success. Every request is tagged with this presenter, so the requests can be cancelled
 * by that tag. Replies whose code is not "0", bodies that are not JSON, and transport errors all
 * end in a log line or stack trace, with no call to the view.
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
import zl.com.baoanapp.view.ChangePhoneView;

public class ChangePhonePresent extends BasePresenter<ChangePhoneView> {

    public ChangePhonePresent(ChangePhoneView view){
        super(view);
    }

    /**
     * Success needs two levels of code: an outer "code" of "0" and an inner data "code" of "200".
     * For example, {"code":"0","data":{"code":"200","text":"x"}} calls GetYzmCode("x"); an outer
     * "0" with an inner "500" reaches no view method.
     */
    public void getMessageInfo(String phone){
        OkGo.<String>post(WanService.BASE_URL + WanService.SENDMESSAGE)
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);

                        try {
                            // A body that is not a JSON object, or that lacks "code", raises
                            // JSONException, which the catch below only prints.
                            JSONObject jsonObject = new JSONObject(response.body());


                            // getString converts a numeric code to text, so both "0" and 0 in the
                            // reply match here.
                            if (jsonObject.getString("code").equals("0")){
                                // The cast requires "data" to be a JSON object, not a string or
                                // array.
                                JSONObject data = (JSONObject) jsonObject.get("data");

                                if (data.getString("code").equals("200")){
                                    getView().GetYzmCode(data.getString("text"));
                                }



                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * 修改手机号
     */
    public void RegisterPhoneNum(String phone, Context context ){
        // The id comes from SharedPreferences under "baoanId", defaulting to "" when absent. This
        // request differs from RegisterBaoAnNum only in sending "lxdh" in place of "bazh".
        OkGo.<String>post(WanService.BASE_URL + WanService.SUBMITCOMMPANY)
                .tag(this)
                .params("id", (String) SPUtils.get(context,"baoanId",""))
                .params("lxdh",phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());

                            // Only code "0" reaches the view; any other code is dropped without a
                            // message.
                            if (jsonObject.getString("code").equals("0")){
                                getView().ChangeUserInfo(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * 修改保安证
     */
    public void RegisterBaoAnNum(String baoAnNum, Context context ){
        // Same endpoint and id as RegisterPhoneNum; only the changed field, "bazh", differs.
        OkGo.<String>post(WanService.BASE_URL + WanService.SUBMITCOMMPANY)
                .tag(this)
                .params("id", (String) SPUtils.get(context,"baoanId",""))
                .params("bazh",baoAnNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());

                            // As with the phone change, the view hears only of code "0".
                            if (jsonObject.getString("code").equals("0")){
                                getView().ChangeUserInfo(jsonObject.getString("msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                    }
                });

    }
}
