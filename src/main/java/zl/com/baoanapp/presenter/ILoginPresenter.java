/*
 * Logs a user in and fetches version information with OkGo GET requests. ToLoginUser first parses
 * the reply as UserEntity to read the shared code and the user type (yhlx). It then parses the
 * same body again as BaoAnEntity when yhlx is "1", or as PoliceEntity for any other value, and
 * calls the matching success method on ILoginView. Failure codes pass the server's "msg" to
 * OnError. GetVistion forwards version data when code is "0" and otherwise reports an error.
 */
package zl.com.baoanapp.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaoAnEntity;
import zl.com.baoanapp.entity.PoliceEntity;
import zl.com.baoanapp.entity.UserEntity;
import zl.com.baoanapp.entity.VersionEntity;
import zl.com.baoanapp.view.ILoginView;

public class ILoginPresenter extends BasePresenter<ILoginView> {
    public ILoginPresenter(ILoginView view){
        super(view);
    }

    /**
     * 登录
     * @param phone 手机号
     * @param password 密码
     */
    public void ToLoginUser(String phone,String password){
        // Account and password are sent as parameters of a GET request.
        OkGo.<String>get(WanService.BASE_URL + WanService.LOGINUSER)
                .tag(this)
                .params("account",phone)
                .params("password",password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        // This first parse only reads the code and user type that both account
                        // kinds share. The constant-first equals below stays false instead of
                        // throwing when code is missing.
                        UserEntity userEntity = new Gson().fromJson(response.body(), UserEntity.class);
                        if ("0".equals(userEntity.getCode())){

                            //保安登录
                            if (userEntity.getData().getYhlx().equals("1")){
                                // The same body is parsed again into a type that carries the
                                // guard-specific fields.
                                BaoAnEntity baoAnEntity = new Gson().fromJson(response.body(), BaoAnEntity.class);

                                //判断当前的fragment是否已经被销毁了，如果已销毁则不执行
                                if (isViewAttached()){
                                    getView().LoginBaoAnSuccess(baoAnEntity);
                                }

                            }else {
                                // Any non-"1" user type is treated as police.
                                PoliceEntity policeEntity = new Gson().fromJson(response.body(), PoliceEntity.class);
                                //判断登录状态
                                if ("0".equals(policeEntity.getCode())){

                                    //判断当前的fragment是否已经被销毁了，如果已销毁则不执行
                                    if (isViewAttached()){
                                        getView().LoginPoliceSuccess(policeEntity);
                                    }


                                }else {
                                    getView().OnError(policeEntity.getMsg());
                                }

                            }



                        }else {
                            // A login failure shows the server's message as it stands.
                            getView().OnError(userEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    // Any exception raised while reaching the view is discarded, so a failed
                    // request with no usable view ends silently.
                    try {
                        getView().OnError("服务连接失败，请检查网络");
                    }catch (Exception e){

                    }

                    }
                });
    }
    /**
     * 获取版本信息
     */
    public void GetVistion(){
        OkGo.<String>get(WanService.BASE_URL + WanService.GETVISTION)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The version reply is parsed once, and only its data part goes to the
                        // view.
                        VersionEntity versionEntity = new Gson().fromJson(response.body(), VersionEntity.class);

                        if ("0".equals(versionEntity.getCode())){

                            //判断当前的fragment是否已经被销毁了，如果已销毁则不执行
                            if (isViewAttached()){
                                getView().GetVistion(versionEntity.getData());
                            }

                        }else {
                            // A non-"0" version reply passes an empty message, so OnError must
                            // cope with "".
                            getView().OnError("");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure gives a fixed service-error text.
                        getView().OnError("服务异常！");
                    }
                });
    }
}
