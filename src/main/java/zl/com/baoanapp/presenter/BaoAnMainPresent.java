/*
 * Handles a main screen's network calls: clocking in, reading the current sign-in state, reporting
 * the device's location and querying points. GotoWork sends its record as a JSON body, and the
 * other calls send form fields. Each reply goes to a matching view callback or to OnError. The
 * location upload only logs a successful reply, and the points query reads its field without
 * checking a code.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaseEntity;
import zl.com.baoanapp.entity.Bworkjl;
import zl.com.baoanapp.entity.Status;
import zl.com.baoanapp.utils.GsonUtil;
import zl.com.baoanapp.view.BaoAnMainView;

public class BaoAnMainPresent extends BasePresenter<BaoAnMainView> {
    public BaoAnMainPresent(BaoAnMainView view) {
        super(view);
    }

    /**
     * 上班接口
     *
     * @param bworkjl
     */
    public void GotoWork(Bworkjl bworkjl) {
        // The whole Bworkjl record is serialised by GsonUtil and sent as a UTF-8 JSON body instead
        // of form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJson(bworkjl));
        OkGo.<String>post(WanService.BASE_URL + WanService.PLAYCARDTO)
                .upRequestBody(body)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                        BaseEntity baseEntity = new Gson().fromJson(response.body(), BaseEntity.class);
                        if ("0".equals(baseEntity.getCode())) {
                            // On success the server's own message is passed on as the text for the
                            // view to show.
                            getView().GoWorkSuccess(baseEntity.getMsg());
                        } else {
                            getView().OnError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        getView().OnError("服务连接失败，请检查网络");
                        Log.i("Tag", "onSuccess: " + response);
                    }
                });
    }

    /**
     * 获取当前信息（签到、签退、等返回状态）
     *
     * @param yhid
     */
    public void getStatus(String yhid) {
        OkGo.<String>post(WanService.BASE_URL + WanService.SEARCHSTATUS)
                .tag(this)
                .params("yhid", yhid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                        // Parsing and the view calls are wrapped together, and any exception is
                        // swallowed. A malformed reply therefore produces neither a status nor an
                        // error callback.
                        try {
                            Status status = new Gson().fromJson(response.body(), Status.class);
                            if ("0".equals(status.getCode())) {
                                getView().GetStatus(status);
                            } else {
                                getView().OnError(status.getMsg());
                            }
                        } catch (Exception e) {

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
     * Posts latitude and longitude from the Baidu location fix, together with the user id and
     * ba_sfzh. The success reply is only logged, but a network failure still shows an error on the
     * view.
     */
    public void UploadLat(BDLocation location, String yhid, String baSfzh) {
        // Logs a millisecond timestamp so the upload rate can be checked in the log.
        Log.i("MAPLocation", "BaoanActivity上传经纬度:" + System.currentTimeMillis());
        OkGo.<String>post(WanService.BASE_URL + WanService.UPLOADLAT)
                .tag(this)
                .params("yhid", yhid)
                .params("ba_sfzh", baSfzh)
                .params("last_lat", location.getLatitude())
                .params("last_lng", location.getLongitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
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
     * 积分查询
     *
     * @param id
     */
    public void SearchJf(String id) {
        // Reads the "data" field straight from the JSON without checking a code.
        OkGo.<String>post(WanService.BASE_URL + WanService.JFSEARCH)
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Android's getString coerces non-string values, so a reply of
                            // {"data":120} gives "120". If the body is not JSON or has no "data"
                            // field, the exception is printed and the view gets nothing.
                            String data = jsonObject.getString("data");
                            getView().JfCount(data);

                        } catch (JSONException e) {
                            e.printStackTrace();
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
