/*
 * Presenter for new-user registration. It registers a guard by posting a Baxx object as a raw JSON
 * body, and it loads the same two unit lists that IChangeUserPresenter loads for the registration
 * form. The registration reply is routed by code: "0" calls RegisterSuccess with the server
 * message, and anything else calls OnError with it. A transport failure sends a fixed network
 * message. The list loaders forward data to IRegistView only when the count is non-zero.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaseEntity;
import zl.com.baoanapp.entity.Baxx;
import zl.com.baoanapp.entity.DwNameList;
import zl.com.baoanapp.entity.XQEntity;
import zl.com.baoanapp.utils.GsonUtil;
import zl.com.baoanapp.view.IRegistView;

public class IRegistPresenter extends BasePresenter<IRegistView> {

    public IRegistPresenter(IRegistView view) {
        super(view);
    }

    public void RegisterUser(Baxx baxx) {
        // The charset in the media type is the one OkHttp uses to encode the string, so non-ASCII
        // field values go out as UTF-8.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The whole Baxx object is serialized, so the request field names are whatever GsonUtil
        // produces for its fields.
        String json = GsonUtil.toJson(baxx);


        // The body is built once, before the request, and sent unchanged.
        RequestBody body = RequestBody.create(JSON, json);

        // upRequestBody sends the JSON as the entire body in place of form parameters.
        OkGo.<String>post(WanService.BASE_URL + WanService.REGISTERUSER)
                .upRequestBody(body)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.i("Tag", "onSuccess: " + response);

                        BaseEntity entity = new Gson().fromJson(response.body(), BaseEntity.class);

                        // The constant-first equals treats a missing code as failure instead of
                        // throwing.
                        if ("0".equals(entity.getCode())) {

                            if (isViewAttached()) {
                                getView().RegisterSuccess(entity.getMsg());
                            }

                        } else {

                            // The failure branch also checks attachment before showing the
                            // server's message.
                            if (isViewAttached()){

                                getView().OnError(entity.getMsg());
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                        if (isViewAttached()) getView().OnError("服务连接失败，请检查网络");
                    }
                });
    }


    /**
     * 保安公司列表
     *
     */
    public void CommpanyListData( ){

        // Same request as IChangeUserPresenter's company list: type "1" with the fixed code
        // parameter.
        OkGo.<String>post(WanService.BASE_URL + WanService.POLICEAREA)
                .tag(this)
                .params("type","1")
                .params("code","3302")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);

                        DwNameList listEntity = new Gson().fromJson(response.body(), DwNameList.class);

                        // A zero count leaves the form's list unchanged.
                        if (listEntity.getCount() == 0){

                            return;
                        }

                            // The decoded entries go to the view's company list.
                            getView().GetCompanyList(listEntity.getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                    }
                });

    }


    /**
     * 服务公司列表
     *
     */
    public void FwCommpanyListData( ){

        // Type "2" with no code parameter asks for the service-unit list, decoded as XQEntity.
        OkGo.<String>post(WanService.BASE_URL + WanService.POLICEAREA)
                .tag(this)
                .params("type","2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);

                        XQEntity listEntity = new Gson().fromJson(response.body(), XQEntity.class);

                        // As above, an empty reply produces no view call.
                        if (listEntity.getCount() == 0){

                            return;
                        }

                        getView().GetFwCompanyList(listEntity.getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                    }
                });

    }
}
