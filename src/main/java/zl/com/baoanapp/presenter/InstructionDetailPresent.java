/*
 * Presenter for one instruction's workflow. Sign-off, arrival and feedback all POST to ZHILINGFK
 * with the instruction key and user id, and differ by status "1", "2" or "3". Each is judged by
 * code "0" before calling its success method on InstructionDetailView. UpLoadVoice starts one
 * multipart upload per recording and uses the shared fields position and voiceString to count
 * successes and collect returned ids. It reports a comma-joined id list once, after every upload
 * has succeeded. GetZhiLingDetail passes the parsed detail reply to the view.
 */
package zl.com.baoanapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.BaseEntity;
import zl.com.baoanapp.entity.VoiceLengthEntity;
import zl.com.baoanapp.entity.ZlDetailEntity;
import zl.com.baoanapp.view.InstructionDetailView;

public class InstructionDetailPresent extends BasePresenter<InstructionDetailView> {


    /**
     * Count of successful uploads in the current voice batch, compared with the list size to
     * detect completion.
     */
    int position = 0;
    /**
     * Returned file ids, each followed by a comma, built up as uploads succeed.
     */
    private String voiceString = "";


    public InstructionDetailPresent(InstructionDetailView view) {
        super(view);
    }

    /**
     * 签收指令
     */
    public void QianShouZl(String zlCode,String userId) {

        // Status "1" marks the instruction as signed for.
        OkGo.<String>post(WanService.BASE_URL + WanService.ZHILINGFK)
                .params("zj", zlCode)
                .params("userid", userId)
                .params("status","1")

                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.i("Tag", "onSuccess: " + response);

                        BaseEntity entity = new Gson().fromJson(response.body(), BaseEntity.class);

                        if ("0".equals(entity.getCode())) {

                            getView().QsZlSuccess();
                        } else {
                            getView().OnError(entity.getMsg());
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
     * 抵达现场指令
     */
    public void ARRIVEDXC(String zlCode, String userId) {
        // Status "2" marks arrival on site; the rest of the request matches sign-off.
        OkGo.<String>post(WanService.BASE_URL + WanService.ZHILINGFK)
                .params("zj", zlCode)
                .params("userid", userId)
                .params("status","2")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.i("Tag", "onSuccess: " + response);

                        BaseEntity entity = new Gson().fromJson(response.body(), BaseEntity.class);

                        if ("0".equals(entity.getCode())) {

                            getView().ArriveSuccess();
                        } else {
                            getView().OnError(entity.getMsg());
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
     * 反馈
     *
     * @param fkxx
     * @param zj
     */
    public void FanKuiText(String fkxx, String zj, String userId,String fileId,String fkrxm,String fkrsfzh) {
        // Status "3" is feedback. The instruction key goes out both as zj and zlzj, and the user
        // id both as userid and fkrzj.
        OkGo.<String>post(WanService.BASE_URL + WanService.ZHILINGFK)
                .params("zj", zj)
                .params("status", "3")
                .params("userid", userId)
                .params("fkxx", fkxx)
                .params("fileid", fileId)

                .params("zlzj", zj)
                .params("fkrzj", userId)
                .params("fkrxm",fkrxm)
                .params("fkrsfzh",fkrsfzh)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);

                        BaseEntity entity = new Gson().fromJson(response.body(), BaseEntity.class);

                        // Like the other status calls, only code "0" counts as success; any other
                        // code shows the server message.
                        if ("0".equals(entity.getCode())) {

                            getView().FkSuccess();
                        } else {
                            getView().OnError(entity.getMsg());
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
     * 上传语音
     */
    public void UpLoadVoice(List<VoiceLengthEntity> voiceList) {
        // a batch starts afresh, whatever an earlier failed batch left
        position = 0;
        voiceString = "";
        // All requests start in this loop without waiting for one another, so replies may arrive
        // in any order and ids are joined in reply order, not list order.
        for (VoiceLengthEntity listBean : voiceList) {
            // The File is built from the stored path as it stands; the path is not checked before
            // upload.
            File file = new File(listBean.getFilePath());
            //实例化File文件对象
            OkGo.<String>post(WanService.BASE_URL + WanService.UPLOADFILE)
                    .tag(this)
                    .params("files", file)
                    .params("length", listBean.getTimeLong() + "")
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(final Response<String> response) {
                            BaseEntity entity = new Gson().fromJson(response.body(), BaseEntity.class);
                            // A failed upload reports its message and returns without incrementing
                            // position, so the count cannot reach the list size and no success is
                            // reported for that batch.
                            if (!"0".equals(entity.getCode())) {
                                getView().OnError(entity.getMsg());
                                return;
                            }
                            position++;

                            // For example, ids 7 then 9 build "7,9,".
                            voiceString = voiceString + entity.getId() + ",";

                            // For a two-file list, the second success brings position to 2 and
                            // ends the batch. An empty list starts no request, so neither success
                            // nor error is ever reported.
                            if (position ==voiceList.size()){

                                // substring drops the trailing comma: "7,9," becomes "7,9".
                                getView().UpVoiceUploadSuccess(voiceString.substring(0, voiceString.length() - 1));

                                // Resetting after completion clears the shared state for the next
                                // batch.
                                voiceString = "";
                                position = 0;
                            }


                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A transport error on any single file reports a fixed network
                            // message, and the batch stays incomplete.
                            getView().OnError("服务连接失败，请检查网络");
                        }
                    });

        }
    }

    /**
     * 获取指令详情
     *
     * @param zj
     * @param userId
     */
    public void GetZhiLingDetail(String zj, String userId) {
        OkGo.<String>post(WanService.BASE_URL + WanService.ZLDETAIL)
                .params("zj", zj)
                .params("yhid", userId)
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);

                        // The whole reply is passed on without a code check, so the view must read
                        // success from the entity itself.
                        ZlDetailEntity zlDetailEntity = new Gson().fromJson(response.body(), ZlDetailEntity.class);

                        if (isViewAttached()) {
                            getView().GetZlDetailEntity(zlDetailEntity);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.i("Tag", "onSuccess: " + response);
                        // A transport failure on the detail request shows the fixed network
                        // message.
                        getView().OnError("服务连接失败，请检查网络");
                    }
                });

    }
}
