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
import zl.com.baoanapp.entity.BaoAnOldPointEntity;
import zl.com.baoanapp.view.StartLocusView;

/**
 * 巡逻中
 */
public class StartLocusPresent extends BasePresenter<StartLocusView> {
    public StartLocusPresent(StartLocusView view) {
        super(view);
    }

    /**
     * 获取本次巡逻已走过的点
     */
    public void getOldPoint(String yhid, String baxxid) {
        // route_baxx_id is the value LocusService uploads each point with, so this returns those
        // points; tag(this) lets pending calls be cancelled by this presenter's tag.
        OkGo.<String>post(WanService.BASE_URL + WanService.GETXLPOINT)
                .tag(this)
                .params("yhid", yhid)
                .params("route_baxx_id", baxxid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                        BaoAnOldPointEntity oldPointEntity = new Gson().fromJson(response.body(), BaoAnOldPointEntity.class);
                        // The view is told only on code "1" with data; a failed or empty reply
                        // leaves it unchanged and shows no error.
                        if (oldPointEntity.getCode().equals("1") && oldPointEntity.getData() != null) {
                            getView().getoldpoint(oldPointEntity.getData());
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
     * 结束巡逻
     */
    public void endLocus(String yhid, String xlid) {
        OkGo.<String>post(WanService.BASE_URL + WanService.ENDROAD)
                .tag(this)
                .params("yhid", yhid)
                .params("xlid", xlid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                        // JSONObject is enough since only code is read; a missing code or a
                        // non-JSON body lands in the catch and reports failure.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("code").equals("1")) {
                                getView().endSuccess();
                            } else {
                                getView().OnError("结束巡逻失败");
                            }
                        } catch (JSONException e) {
                            getView().OnError("结束巡逻失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                        // A network failure reports the same message as a refusal from the server.
                        getView().OnError("结束巡逻失败");
                    }
                });
    }
}
