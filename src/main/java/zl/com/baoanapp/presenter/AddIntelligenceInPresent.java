/*
 * Sends an intelligence report and its attachments to the server with OkGo POST requests, each
 * tagged with this presenter. Images and voice clips are uploaded with one request per file, all
 * started at once. Each successful callback bumps a shared counter and appends the returned id to
 * a shared string, and when the counter reaches the list size the comma-joined ids go to the view.
 * The report itself is posted separately by UpLoadQbInfo, whose "fileids" field is filled from the
 * entity's status value. Replies are parsed as JSON where code "0" means success; other codes and
 * transport failures go to the view's OnError.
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
import zl.com.baoanapp.entity.QbListEntity;
import zl.com.baoanapp.entity.VoiceLengthEntity;
import zl.com.baoanapp.utils.BitmapUtil;
import zl.com.baoanapp.view.AddIntelligenceInView;

public class AddIntelligenceInPresent extends BasePresenter<AddIntelligenceInView> {
    /**
     * Number of image uploads in the current batch that succeeded; it is reset when a batch starts
     * and again once the joined ids are reported.
     */
    int position = 0;
    /**
     * Ids of uploaded images, each followed by a comma; for example, ids 7 and 9 build "7,9,".
     */
    private String picString = "";

    public AddIntelligenceInPresent(AddIntelligenceInView view) {
        super(view);
    }

    /**
     * Posts the user id and the report's title, content and time. Code "0" triggers UpLoadSuccess
     * with no data; any other code passes the server's message to OnError.
     */
    public void UpLoadQbInfo(String yhid, QbListEntity.DataBean qbEntity) {
        OkGo.<String>post(WanService.BASE_URL + WanService.QBUPLOAD)
                .tag(this)
                .params("yhid", yhid)
                .params("title", qbEntity.getTitle())
                .params("content", qbEntity.getContent())
                .params("qbsj", qbEntity.getQbsj())
                .params("fileids", qbEntity.getStatus())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("Tag", "onSuccess: " + response);
                        BaseEntity baseEntity = new Gson().fromJson(response.body(), BaseEntity.class);
                        if ("0".equals(baseEntity.getCode())) {
                            getView().UpLoadSuccess();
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

    /**
     * Callbacks arrive in completion order, so the ids are joined in the order the server answers,
     * not in list order. An empty list starts no request, so nothing is ever reported to the view.
     */
    public void UpLoadImgList(final List<String> PicList) {
        // a batch starts afresh, whatever an earlier failed batch left
        position = 0;
        picString = "";
        for (int i = 0; i < PicList.size(); i++) {
            String s = PicList.get(i);
            // Each path is compressed first, and the file at the path BitmapUtil returns is what
            // gets sent.
            File file = new File(BitmapUtil.compressImage(s));
            OkGo.<String>post(WanService.BASE_URL + WanService.UPLOADFILE)
                    .tag(this)
                    .isMultipart(true)
                    .params("files", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseEntity baseEntity = new Gson().fromJson(response.body(), BaseEntity.class);
                            // A rejected file does not advance position, so the count can never
                            // reach the list size and the view receives only the error for this
                            // batch.
                            if (!"0".equals(baseEntity.getCode())) {
                                getView().OnError(baseEntity.getMsg());
                                return;
                            }
                            position++;
                            picString = picString + baseEntity.getId() + ",";
                            // report the joined ids once every file has been uploaded
                            if (position == PicList.size()) {
                                // Drops the trailing comma, so "7,9," becomes "7,9".
                                getView().UpPicUploadSuccess(picString.substring(0, picString.length() - 1));
                                // Clearing here lets the next batch begin from zero even before
                                // UpLoadImgList resets the fields itself.
                                picString = "";
                                position = 0;
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A transport failure also leaves the counter short, so no joined ids
                            // are reported.
                            getView().OnError("服务连接失败，请检查网络");
                        }
                    });


        }
    }

    /**
     * The counter and id string for voice uploads are kept apart from the image ones, so an image
     * batch and a voice batch can run at the same time without mixing ids.
     */
    int voicePosition = 0;
    private String voiceString = "";

    /**
     * Works like the image batch, but sends each file at its stored path without compressing it
     * and adds its duration as the "length" string. Joined ids go to UpVoiceUploadSuccess, for
     * example "3,5" for ids 3 and 5.
     */
    public void UpLoadVoiceList(final List<VoiceLengthEntity> voiceList) {
        voicePosition = 0;
        voiceString = "";
        for (int i = 0; i < voiceList.size(); i++) {
            VoiceLengthEntity entity = voiceList.get(i);
            File file = new File(entity.getFilePath());
            OkGo.<String>post(WanService.BASE_URL + WanService.UPLOADFILE)
                    .tag(this)
                    .isMultipart(true)
                    .params("files", file)
                    .params("length", entity.getTimeLong() + "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseEntity baseEntity = new Gson().fromJson(response.body(), BaseEntity.class);
                            if (!"0".equals(baseEntity.getCode())) {
                                getView().OnError(baseEntity.getMsg());
                                return;
                            }
                            voicePosition++;
                            voiceString = voiceString + baseEntity.getId() + ",";
                            if (voicePosition == voiceList.size()) {
                                // The substring removes the trailing comma before the ids are
                                // handed over, and the fields are then cleared for the next batch.
                                getView().UpVoiceUploadSuccess(voiceString.substring(0, voiceString.length() - 1));
                                voiceString = "";
                                voicePosition = 0;
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            getView().OnError("服务连接失败，请检查网络");
                        }
                    });


        }
    }

}
