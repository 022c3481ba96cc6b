/*
 * Loads a user's location track for a given date string and a list of date values for a record id.
 * The track reply is parsed as JSON and only code "0" reaches the view. The date reply is not
 * parsed as JSON: it is cut and split by hand, and a non-empty result is passed on as a list of
 * strings.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaoAnTackListEntity;
import zl.com.baoanapp.view.BaoAnTackView;

public class BaoAnTackPresent extends BasePresenter<BaoAnTackView> {

    public BaoAnTackPresent(BaoAnTackView view) {
        super(view);
    }

    /**
     * The date goes in as the string the caller passes, and the returned data goes to
     * baoAnListData.
     */
    public void getLocationList(String yhid, String dateStr) {
        OkGo.<String>post(WanService.BASE_URL + WanService.GEBAOANLOCATION)
                .tag(this)
                    .params("yhid", yhid)
                .params("dateStr",dateStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                        BaoAnTackListEntity baoAnTackListEntity = new Gson().fromJson(response.body(), BaoAnTackListEntity.class);
                        // Other codes produce no callback, so the view is never told about a
                        // rejected request.
                        if (baoAnTackListEntity.getCode().equals("0")) {
                            if(isViewAttached()) {
                                getView().baoAnListData(baoAnTackListEntity.getData());
                            }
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
     * The body must be at least two characters long, because one character is cut from each end.
     */
    public void getLocationData(String id){
        OkGo.<String>post(WanService.BASE_URL + WanService.GETYEARDATA)
                .tag(this)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                        // strip the surrounding brackets and split the comma-separated values
                        String dates = response.body().substring(1, response.body().length() - 1);
                        List<String> list = Arrays.asList(dates.split(","));
                        // A body of "[]" leaves an empty string, and splitting that would still
                        // produce one empty item, so this check stops an empty list from being
                        // sent. The list from Arrays.asList has a fixed size.
                        if(!dates.isEmpty()){
                            if(isViewAttached())
                            getView().baoAnDataPosition(list);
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
