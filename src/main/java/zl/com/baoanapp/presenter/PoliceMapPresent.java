package zl.com.baoanapp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaseEntity;
import zl.com.baoanapp.entity.LocationEntity;
import zl.com.baoanapp.entity.SendZhiLingEntity;
import zl.com.baoanapp.entity.UserPositionEntity;
import zl.com.baoanapp.view.PoliceMapAView;

/**
 * Presenter for the map view. Every request is tagged with this presenter, so OkGo can cancel them
 * by that tag. Results go to the view; a failure becomes OnError with the server's msg or a fixed
 * network message.
 */
public class PoliceMapPresent extends BasePresenter<PoliceMapAView> {


    public PoliceMapPresent(PoliceMapAView view) {
        super(view);
    }

    /**
     * Asks for page 1 with 1000 rows, so a single call returns at most 1000 records. Success is
     * judged only by non-empty data, not by code. A failed request is only logged and the view is
     * never told.
     */
    public void getPositionData(String yhid) {
        //获取本人的位置数据
        OkGo.<String>post(WanService.BASE_URL + WanService.PATROLLIST).tag(this).params("yhid", yhid).params("page", "1").params("rows", "1000").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responseString) {
                // The body is parsed twice: first as BaseEntity to check it, then as the typed
                // entity the view needs.
                BaseEntity baseEntity = new Gson().fromJson(responseString.body(), BaseEntity.class);
                if (baseEntity.getData() != null && !TextUtils.isEmpty(baseEntity.getData().toString())) {
                    LocationEntity locationEntity = new Gson().fromJson(responseString.body(), LocationEntity.class);
                    getView().locationData(locationEntity.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("Tag", "onSuccess: " + response);
            }
        });
    }


    //获取人员最新坐标位置
    public void getBaoAnList(String yhid) {
        // Code "0" is the only success value; any other code passes the server's msg on to the
        // view.
        OkGo.<String>post(WanService.BASE_URL + WanService.GETPOSITIONLIST).tag(this).params("yhid", yhid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responseString) {
                BaseEntity baseEntity = new Gson().fromJson(responseString.body(), BaseEntity.class);
                if ("0".equals(baseEntity.getCode())) {
                    UserPositionEntity locationEntity = new Gson().fromJson(responseString.body(), UserPositionEntity.class);
                    getView().PositionSuccess(locationEntity.getData());
                } else {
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

    //获取人员最新坐标位置 人员搜索
    public void getBaoAnList(String yhid,String name,String unitName) {
        // Same endpoint as the one-argument overload, with xm and fwdwname filters added. Results
        // go to PersonalListSuccess instead of PositionSuccess, so the view can keep search
        // results apart from the full list.
        OkGo.<String>post(WanService.BASE_URL + WanService.GETPOSITIONLIST).tag(this).params("yhid", yhid).params("xm",name).params("fwdwname",unitName).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responseString) {
                Log.i("Tag", "onSuccess: " + responseString);
                BaseEntity baseEntity = new Gson().fromJson(responseString.body(), BaseEntity.class);
                if ("0".equals(baseEntity.getCode())) {
                    UserPositionEntity locationEntity = new Gson().fromJson(responseString.body(), UserPositionEntity.class);
                    getView().PersonalListSuccess(locationEntity.getData());
                } else {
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


    //上传文件
    public void UpLoadFile(String pathMp3, int length) {
        // The whole file is sent as a multipart part named "files". The length goes as a string,
        // e.g. 12 becomes "12". On success the view gets the id from the response.
        File file = new File(pathMp3);
        OkGo.<String>post(WanService.BASE_URL + WanService.UPLOADFILE).tag(this)
                .params("files", file)
                .params("length", length + "")
                .isMultipart(true)    //上传文件时一定要加
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseString) {
                        BaseEntity baseEntity = new Gson().fromJson(responseString.body(), BaseEntity.class);
                        if ("0".equals(baseEntity.getCode())) {
                            getView().UploadSuccess(baseEntity.getId());
                        } else {
                            getView().OnError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        getView().OnError("服务连接失败，请检查网络");
                    }

                });
    }


    //发送指令
    public void SendZhiLing(String fileIds, String bazjIds, String userId, String content) {
        // The arguments are sent unchanged under other names: userId as yhid, bazjIds as bazjs,
        // fileIds as fileids.
        OkGo.<String>post(WanService.BASE_URL + WanService.SENDZHILING).tag(this)
                .params("yhid", userId)
                .params("bazjs", bazjIds)
                .params("content", content)
                .params("fileids", fileIds)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseString) {
                        Log.i("Tag", "onSuccess: " + responseString);
                        SendZhiLingEntity sendZhiLingEntity = new Gson().fromJson(responseString.body(), SendZhiLingEntity.class);
                        if ("0".equals(sendZhiLingEntity.getCode())) {
                            getView().SendZhilingSuccess();
                        } else {
                            getView().OnError(sendZhiLingEntity.getMsg());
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


    //群发指令 给所有的保安上传指令
    public void SelectAllBaoAn() {
        // Sends no parameters. Success calls the same SendZhilingSuccess as SendZhiLing, so the
        // view cannot tell the two apart.
        OkGo.<String>post(WanService.BASE_URL + WanService.SENDALLBAOAN).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseString) {
                        Log.i("Tag", "onSuccess: " + responseString);
                        SendZhiLingEntity sendZhiLingEntity = new Gson().fromJson(responseString.body(), SendZhiLingEntity.class);
                        if ("0".equals(sendZhiLingEntity.getCode())) {
                            getView().SendZhilingSuccess();
                        } else {
                            getView().OnError(sendZhiLingEntity.getMsg());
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


    //根据当前登录用户id 获取管理的所有保安 返回保安id数据
    public void getBaoAnsId(String yhid) {
        // The user id is sent as mjid, not yhid.
        OkGo.<String>post(WanService.BASE_URL + WanService.GETBAOANIDS).params("mjid", yhid).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseString) {
                        Log.i("Tag", "onSuccess: " + responseString);
                        BaseEntity baseEntity = new Gson().fromJson(responseString.body(), BaseEntity.class);
                        if ("0".equals(baseEntity.getCode())) {
                            // Data is turned into text by concatenation, so a null data reaches
                            // the view as the string "null".
                            getView().GetAllBaIdsData(baseEntity.getData() + "");
                        } else {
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
