/*
 * Collects an entry with a title, a time, text, photos and voice clips, and sends it through the
 * presenter as a chain. Photos are uploaded first, then voice clips, then the record itself, and
 * each success callback starts the next step. imagePaths holds the chosen photo paths followed by
 * an "addPic" marker that the adapter shows as the add tile; the marker is removed before a photo
 * upload and put back on error. imageUrls carries the photo upload result into the voice step,
 * where it is joined with the voice addresses. A showing progressDialog blocks a second submit
 * until UpLoadSuccess or OnError dismisses it.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DateTimePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.ImageShowAdapter;
import zl.com.baoanapp.adapter.VoiceListAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.QbListEntity;
import zl.com.baoanapp.entity.VoiceLengthEntity;
import zl.com.baoanapp.presenter.AddIntelligenceInPresent;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.view.AddIntelligenceInView;
import zl.com.baoanapp.widget.ProgressDialog;

public class AddIntelligenceInActivity extends BaseActivity<AddIntelligenceInView, AddIntelligenceInPresent> implements AddIntelligenceInView {
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.recycle_img)
    RecyclerView recycle_img;
    @Bind(R.id.tv_cjsj)
    TextView tv_cjsj;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_add)
    TextView tv_add;
    @Bind(R.id.edt_title)
    EditText edt_title;
    @Bind(R.id.edt_nr)
    EditText edt_nr;
    @Bind(R.id.img_back)
    RelativeLayout img_back;
    @Bind(R.id.tv_addyy)
    TextView tv_addyy;
    @Bind(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @Bind(R.id.recycle_yy)
    RecyclerView recycle_yy;
    /**
     * Used both when starting the photo picker and when matching its result in onActivityResult;
     * the two must stay equal.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private List<String> imgPath = new ArrayList<>();
    /**
     * Chosen photo paths with the "addPic" marker always last; the same list is given to the
     * adapter and passed back through setNewData after each change.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageShowAdapter imageShowAdapter;
    private ProgressDialog progressDialog;
    private String Userid;
    private VoiceListAdapter voiceListAdapter;
    /**
     * Every recorded clip, in recording order; at least one clip counts as content when the text
     * field is empty.
     */
    private List<VoiceLengthEntity> voiceLengthEntities = new ArrayList<>();
    /**
     * Stays "" until a photo upload succeeds; OnError resets it.
     */
    private String imageUrls = "";

    @Override
    protected AddIntelligenceInPresent createPresenter() {
        return new AddIntelligenceInPresent(this);
    }

    @Override
    public void initView() {
        // Starts the time field at the current moment in "yyyy-MM-dd HH:mm", the same order of
        // parts the picker later writes back.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tv_time.setText(timeFormat.format(new Date(System.currentTimeMillis())));

        // Starts with no clips; the list is filled by setNewData after each recording.
        voiceListAdapter = new VoiceListAdapter(null);
        recycle_yy.setLayoutManager(new LinearLayoutManager(this));
        recycle_yy.setAdapter(voiceListAdapter);
        // With only the marker the list has size 1, which submit reads as "no photos chosen".
        imagePaths.add("addPic");
        // The id read from shared preferences, or "" if absent, is sent with the final record.
        Userid = (String) SPUtils.get(this, "baoanId", "");
        // The creation time uses a longer format with seconds and is only displayed; submit does
        // not read tv_cjsj.
        SimpleDateFormat createdFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        tv_cjsj.setText(createdFormat.format(new Date(System.currentTimeMillis())));
        tv_name.setText((String) SPUtils.get(this, "username", ""));
        imageShowAdapter = new ImageShowAdapter(imagePaths);
        recycle_img.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycle_img.setAdapter(imageShowAdapter);
        progressDialog = new ProgressDialog(this);
    }

    @OnClick({R.id.tv_add, R.id.tv_time, R.id.img_back, R.id.tv_addyy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                TimeSelectDialog();
                break;
            case R.id.tv_add:
                if (TextUtils.isEmpty(edt_title.getText().toString())) {
                    Toast.makeText(this, "请输入情报标题!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Text and voice are alternatives: either one is enough, but photos alone are not.
                if (TextUtils.isEmpty(edt_nr.getText().toString()) && voiceLengthEntities.size() == 0) {
                    Toast.makeText(this, "请输入情报内容或语音!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog doubles as a lock: while it shows, a further tap on submit returns
                // here with nothing sent.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                } else {
                    return;
                }
                // A size above 1 means at least one real photo besides the marker; the marker is
                // removed so only real paths are uploaded, and the chain continues in
                // UpPicUploadSuccess.
                if (imagePaths.size() > 1) {
                    if (imagePaths.contains("addPic")) {
                        imagePaths.remove("addPic");
                    }
                    mPresenter.UpLoadImgList(imagePaths);
                } else {
                    // With no photos the chain starts at the voice step, or, with no clips either,
                    // sends the record directly.
                    if (voiceLengthEntities.size() != 0) {
                        mPresenter.UpLoadVoiceList(voiceLengthEntities);
                    } else {
                        QbListEntity.DataBean qbentity = new QbListEntity.DataBean();
                        qbentity.setTitle(edt_title.getText().toString());
                        // The untouched prompt text "选择时间" is sent as an empty time rather than as
                        // the time itself.
                        if (tv_time.getText().equals("选择时间")) {
                            qbentity.setQbsj("");
                        } else {
                            qbentity.setQbsj(tv_time.getText().toString());
                        }
                        qbentity.setContent(edt_nr.getText().toString());
                        mPresenter.UpLoadQbInfo(Userid, qbentity);
                    }
                }
                break;
            case R.id.img_back:
                // Back reports RESULT_OK with an empty intent, unlike the 134 sent after a
                // successful upload.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            // A click does nothing here; recording is driven by the touch listener set in
            // initListener.
            case R.id.tv_addyy:
                break;
        }
    }

    @Override
    public void initListener() {
        imageShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the marker tile opens the picker; tapping a chosen photo does nothing.
                if (adapter.getData().get(position).equals("addPic")) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(AddIntelligenceInActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址，用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                }
            }
        });
        tv_addyy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The recorder view handles the whole press-and-hold gesture on tv_addyy and
                // consumes the touch; the callback runs once a recording finishes.
                return voiceRecorderView.onPressToSpeakBtnTouch(view, motionEvent, new VoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {//voiceFilePath：录音完毕后的文件路径，voiceTimeLength语音长度
                        Log.i("FilePath", "文件路径" + voiceFilePath);
                        VoiceLengthEntity entity = new VoiceLengthEntity();
                        entity.setTimeLong(voiceTimeLength + "");
                        entity.setFilePath(voiceFilePath);
                        // The clip is appended and the list handed to the adapter again; once a
                        // clip exists the button is hidden, so no further clips can be recorded
                        // from it.
                        voiceLengthEntities.add(entity);
                        voiceListAdapter.setNewData(voiceLengthEntities);
                        if (voiceLengthEntities.size() != 0) {
                            tv_addyy.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    private void TimeSelectDialog() {
        Calendar now = Calendar.getInstance();
        // The preselected date and time are read in GMT+8 rather than the device's zone.
        now.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setActionButtonTop(false);
        picker.setDateRangeStart(2020, 4, 1);
        picker.setDateRangeEnd(2025, 11, 11);
        // Calendar months run from 0, so 1 is added to match the picker's months, e.g.
        // Calendar.MONTH 0 is passed as 1.
        picker.setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // Any time of day can be chosen, whatever the date.
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        // Turns off linkage between the picker's columns.
        picker.setCanLinkage(false);// 联动
        picker.setTitleText("请选择");
        picker.setWeightEnable(true);
        LineConfig config = new LineConfig();
        config.setColor(Color.BLUE);//线颜色
        config.setAlpha(120);//线透明度
        config.setVisible(true);
        picker.setLineConfig(config);
        picker.setOuterLabelEnable(true);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picked parts are joined as "year-month-day hour:minute", and submit sends
                // that text as the entry's time.
                tv_time.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
            }
        });
        picker.show();
    }

    @Override
    public void UpLoadSuccess() {
        progressDialog.dismiss();
        Toast.makeText(this, "上传成功!", Toast.LENGTH_SHORT).show();
        setResult(134, new Intent());
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_addintelligencein;
    }

    @Override
    public void OnError(String error) {
        progressDialog.dismiss();
        // a new try sends the photos it then has, not those of the failed one
        imageUrls = "";
        // the add tile taken off for the upload comes back, so photos can be changed and sent again
        if (!imagePaths.contains("addPic")) {
            imagePaths.add("addPic");
            imageShowAdapter.setNewData(imagePaths);
        }
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void UpPicUploadSuccess(String imgurl) {
        imageUrls = imgurl;
        if (voiceLengthEntities.size() != 0) {
            mPresenter.UpLoadVoiceList(voiceLengthEntities);
        } else {
            QbListEntity.DataBean qbentity = new QbListEntity.DataBean();
            qbentity.setTitle(edt_title.getText().toString());
            if (tv_time.getText().equals("选择时间")) {
                qbentity.setQbsj("");
            } else {
                qbentity.setQbsj(tv_time.getText().toString());
            }
            qbentity.setContent(edt_nr.getText().toString());
            qbentity.setStatus(imgurl);
            mPresenter.UpLoadQbInfo(Userid, qbentity);
        }
    }

    @Override
    public void UpVoiceUploadSuccess(String voiceUrls) {
        QbListEntity.DataBean qbentity = new QbListEntity.DataBean();
        qbentity.setTitle(edt_title.getText().toString());
        if (tv_time.getText().equals("选择时间")) {
            qbentity.setQbsj("");
        } else {
            qbentity.setQbsj(tv_time.getText().toString());
        }
        qbentity.setContent(edt_nr.getText().toString());
        if (imageUrls != "") {
            qbentity.setStatus(imageUrls + "," + voiceUrls);
        } else {
            qbentity.setStatus(voiceUrls);
        }

        mPresenter.UpLoadQbInfo(Userid, qbentity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request leaves the current photos unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA_CODE) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            loadAdpater(list);
        }
    }

    private void loadAdpater(ArrayList<String> paths) {
        // The picker returns the whole selection, the photos passed to it as selected included, so
        // it replaces the list; an empty one leaves the add tile alone.
        imagePaths.clear();
        if (paths.size() != 0) {
            imagePaths.addAll(paths);
        } else {
            Toast.makeText(this, "您此次未选择照片", Toast.LENGTH_SHORT).show();
        }
        // The marker is re-appended last in both cases, so the add tile always stays at the end of
        // the row.
        imagePaths.add("addPic");
        imageShowAdapter.setNewData(imagePaths);
    }
}
