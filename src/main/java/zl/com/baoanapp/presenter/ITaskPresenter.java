/*
 * Fetches one user's patrol positions as a single page of up to 1000 rows. It first checks whether
 * the reply's data is empty, then parses the body again as LocationEntity and passes its data to
 * ITaskView. When data is empty, it shows a short toast through the supplied Context instead.
 */
package zl.com.baoanapp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaseEntity;
import zl.com.baoanapp.entity.LocationEntity;
import zl.com.baoanapp.view.ITaskView;

public class ITaskPresenter extends BasePresenter<ITaskView> {
    public ITaskPresenter(ITaskView view) {
        super(view);
    }

    /***
     * 获取坐标数据
     *
     * @param context
     */
    public void getPositionData(final Context context,String yhId) {
        // Only page 1 with 1000 rows is requested, so any rows beyond the first 1000 are never
        // fetched.
        OkGo.<String>post(WanService.BASE_URL + WanService.PATROLLIST)
                .tag(this)
                .params("yhid", yhId)
                .params("page", "1")
                .params("rows", "1000")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        // This first parse only tests whether data is empty; the typed parse
                        // follows only when it is not.
                        BaseEntity baseEntity = new Gson().fromJson(response.body(), BaseEntity.class);

                        // Emptiness is judged on data's string form. For example, data rendered as
                        // "" takes the toast branch, while any non-empty rendering is parsed as
                        // locations.
                        if (!TextUtils.isEmpty(baseEntity.getData().toString())){
                            LocationEntity entity = new Gson().fromJson(response.body(), LocationEntity.class);

                            getView().locationData(entity.getData());
                        }else {

                            // The Context is captured (hence final) only to show this toast from
                            // the callback.
                            Toast.makeText(context,"无巡逻线路",Toast.LENGTH_SHORT).show();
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
