/*
 * Shows one instruction record and lets the user act on it. The record id comes from the launching
 * intent, and the user id comes from saved preferences. Actions go through the presenter, whose
 * callbacks update the screen and then always reload the record. Sign-off, arrival and feedback
 * each show the progress dialog, which a success callback or OnError dismisses. Visibility of the
 * action buttons follows the record's status code. Feedback can carry recorded voice clips: these
 * are uploaded first, and the returned path is then sent with the text. Whether the feedback area
 * appears at all depends on which id was found in preferences.
 */
package zl.com.baoanapp.acitivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ilike.voicerecorder.utils.CommonUtils;
import com.ilike.voicerecorder.widget.VoicePlayClickListener;
import com.ilike.voicerecorder.widget.VoiceRecorderView;

import java.util.ArrayList;
import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.AdapterFanKui;
import zl.com.baoanapp.adapter.VoiceListAdapter;
import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.VoiceLengthEntity;
import zl.com.baoanapp.entity.ZlDetailEntity;
import zl.com.baoanapp.presenter.InstructionDetailPresent;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.view.InstructionDetailView;
import zl.com.baoanapp.widget.ProgressDialog;

/**
 * The class is its own view interface, so the presenter created in createPresenter calls back into
 * the override methods further down.
 */
public class InstructionsDetailsActivity extends BaseActivity<InstructionDetailView, InstructionDetailPresent> implements InstructionDetailView {
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_zlr)
    TextView tv_zlr;
    @Bind(R.id.tv_zltime)
    TextView tv_zltime;
    @Bind(R.id.tv_qs)
    TextView tv_qs;
    @Bind(R.id.tv_arrive)
    TextView tv_arrive;
    @Bind(R.id.tv_fankui)
    TextView tv_fankui;
    @Bind(R.id.lin_baoan)
    LinearLayout lin_baoan;
    @Bind(R.id.rel_voice)
    RelativeLayout rel_voice;
    @Bind(R.id.img_back)
    RelativeLayout img_back;
    @Bind(R.id.tv_zlstate)
    TextView tv_zlstate;
    @Bind(R.id.fk_recycle)
    RecyclerView fk_recycle;
    @Bind(R.id.iv_voice)
    ImageView iv_voice;
    @Bind(R.id.tv_zllength)
    TextView tv_zllength;
    @Bind(R.id.lin_zl)
    LinearLayout lin_zl;
    @Bind(R.id.tv_zljsr)
    TextView tv_zljsr;
    @Bind(R.id.tv_addyy)
    TextView tv_addyy;
    @Bind(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @Bind(R.id.recycle_yy)
    RecyclerView recycle_yy;
    @Bind(R.id.rel_submitfk)
    RelativeLayout rel_submitfk;
    @Bind(R.id.edt_text)
    EditText edt_text;
    /**
     * Holds whichever id was found in preferences. It is sent with every presenter request.
     */
    private String userid;
    /**
     * Stays null until the first detail load. rel_voice playback reads its file path from it.
     */
    private ZlDetailEntity detailEntity;
    private String dataBeanId;
    private ProgressDialog progressDialog;
    private AdapterFanKui adapterFanKui;
    private VoiceListAdapter voiceListAdapter;
    private VoicePlayClickListener voicePlayClickListener;
    /**
     * Records which of the two preference ids was found. It decides whether feedback input is
     * shown once the status passes "1".
     */
    private boolean isBaoAn=true;


    @Override
    protected InstructionDetailPresent createPresenter() {
        return new InstructionDetailPresent(this);
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(this);
        // Both adapters start with no data. They are filled later by setNewData.
        adapterFanKui = new AdapterFanKui(null);
        //初始化适配器
        recycle_yy.setLayoutManager(new LinearLayoutManager(this));
        voiceListAdapter = new VoiceListAdapter(null);
        recycle_yy.setAdapter(voiceListAdapter);
        fk_recycle.setLayoutManager(new LinearLayoutManager(this));
        fk_recycle.setAdapter(adapterFanKui);

        // If baoanId is empty, the baoan layout and the feedback panel are hidden and policeId is
        // used instead. For example, with baoanId "" and policeId "7", userid becomes "7" and
        // isBaoAn becomes false.
        userid = (String) SPUtils.get(this, "baoanId", "");
        if (TextUtils.isEmpty(userid)) {
            lin_baoan.setVisibility(View.GONE);
            rel_submitfk.setVisibility(View.GONE);
            isBaoAn=false;
            userid = (String) SPUtils.get(this, "policeId", "");
        } else {
            lin_baoan.setVisibility(View.VISIBLE);
            isBaoAn=true;
        }

        // The record id is read once here. initData and every reload after a success use it.
        dataBeanId = getIntent().getStringExtra("datadetailId");
        initVoice();
    }
    /**
     * The one list that recordings are added to. It is passed to voiceListAdapter each time, and
     * FkSuccess empties it after a submit.
     */
    private List<VoiceLengthEntity> voiceLengthEntities=new ArrayList<>();
    private void initVoice() {
        voiceRecorderView.setShowMoveUpToCancelHint("松开手指，取消发送");
        voiceRecorderView.setShowReleaseToCancelHint("手指上滑，取消发送");
    }

    @OnClick({R.id.img_back, R.id.tv_qs, R.id.tv_arrive, R.id.tv_fankui, R.id.rel_voice})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Stop playback before leaving; the caller sees a normal return.
                voiceListAdapter.StopVoice();
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.tv_qs:
                opendialog();
                break;
            case R.id.tv_arrive:
                arrivedialog();
                break;
            // A new player is made on every tap. It is kept in a field so onStop can halt it, and
            // its URL is the service's file prefix joined with the record's file path.
            case R.id.rel_voice:
                voicePlayClickListener = new VoicePlayClickListener(iv_voice, InstructionsDetailsActivity.this);
                voicePlayClickListener.setStopPlayIcon(R.drawable.ease_chatto_voice_playing);
                voicePlayClickListener.setPlayingIconDrawableResoure(R.drawable.voice_to_icon);
                voicePlayClickListener.playUrlVoice(WanService.GETFILE + detailEntity.getFilePath());
                break;
            case R.id.tv_fankui:
                // Submitting needs at least one clip or some typed text; with neither, only a
                // toast is shown.
                if (voiceListAdapter.getData().size() == 0 && edt_text.getText().toString().equals("")) {
                    Toast.makeText(this, "请增加反馈内容后提交", Toast.LENGTH_SHORT).show();
                    return;
                }
                progressDialog.show();
                // If clips exist, only the upload starts here, and the text is sent from
                // UpVoiceUploadSuccess once the path returns. Without clips, the text goes
                // straight out with an empty path.
                if (voiceListAdapter.getData().size() != 0) {
                    mPresenter.UpLoadVoice(voiceListAdapter.getData());
                } else {
                    mPresenter.FanKuiText(edt_text.getText().toString(), dataBeanId, userid, "", (String) SPUtils.get(this, "username", ""), (String) SPUtils.get(this, "sfzh", ""));
                }
                break;
        }
    }

    /**
     * Starts the first detail load. GetZlDetailEntity receives the result.
     */
    @Override
    public void initData() {
        mPresenter.GetZhiLingDetail(dataBeanId,userid);
    }

    /**
     * Only the positive button contacts the presenter. ArriveSuccess or OnError then closes the
     * progress dialog it shows.
     */
    public void arrivedialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("到达现场");
        builder.setMessage("是否确定已到达现场？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.show();
                mPresenter.ARRIVEDXC(dataBeanId, userid);
            }
        });
        builder.show();
    }

    /**
     * Same confirm pattern as arrivedialog; the result arrives at QsZlSuccess or OnError.
     */
    public void opendialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("签收");
        builder.setMessage("确定签收此条指令吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.show();
                mPresenter.QianShouZl(dataBeanId, userid);
            }
        });
        builder.show();
    }

    /**
     * Checks isShowing first because some requests, such as the initial detail load, never show
     * the dialog.
     */
    @Override
    public void OnError(String err) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Updates the buttons at once for quick feedback. The reload that follows then reapplies the
     * status rules in GetZlDetailEntity.
     */
    @Override
    public void QsZlSuccess() {
        progressDialog.dismiss();
        tv_zlstate.setText("已签收");
        Toast.makeText(this, "签收成功!", Toast.LENGTH_SHORT).show();
        tv_qs.setVisibility(View.GONE);
        tv_arrive.setVisibility(View.VISIBLE);
        rel_submitfk.setVisibility(View.GONE);
        mPresenter.GetZhiLingDetail(dataBeanId,userid);
    }

    /**
     * Clears both kinds of input, so a second submit cannot resend the same text or clips.
     */
    @Override
    public void FkSuccess() {
        progressDialog.dismiss();
        tv_zlstate.setText("已反馈");
        tv_arrive.setVisibility(View.GONE);
        Toast.makeText(this, "反馈成功!", Toast.LENGTH_SHORT).show();
        edt_text.setText("");
        voiceLengthEntities.clear();
        voiceListAdapter.setNewData(voiceLengthEntities);
        mPresenter.GetZhiLingDetail(dataBeanId,userid);
    }

    @Override
    public void ArriveSuccess() {
        progressDialog.dismiss();
        tv_zlstate.setText("已到达");
        Toast.makeText(this, "到达现场签到成功!", Toast.LENGTH_SHORT).show();
        tv_arrive.setVisibility(View.GONE);
        mPresenter.GetZhiLingDetail(dataBeanId,userid);
    }

    /**
     * Second step of a voice submit. The uploaded file's path goes out together with whatever text
     * is in the box at this moment.
     */
    @Override
    public void UpVoiceUploadSuccess(String path) {
         mPresenter.FanKuiText(edt_text.getText().toString(),dataBeanId,userid,path,(String) SPUtils.get(this,"username",""),(String) SPUtils.get(this,"sfzh",""));
    }

    /**
     * Called for the first load and for every reload. It sets all button visibility from the
     * status code, overriding what the success callbacks set.
     */
    @Override
    public void GetZlDetailEntity(ZlDetailEntity detailEntity) {
        this.detailEntity = detailEntity;
        if (detailEntity.getFile() != null) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rel_voice.getLayoutParams();
            // Scales the voice bar's width by the clip length. The length string must parse as an
            // int.
            linearParams.width = CommonUtils.getVoiceLineWight2(this, Integer.parseInt(detailEntity.getFile().getLength()));
            rel_voice.setLayoutParams(linearParams);
            tv_zllength.setText(detailEntity.getFile().getLength() + "秒指令");
            rel_voice.setVisibility(View.VISIBLE);
        } else {
            tv_content.setText(detailEntity.getZlnr());
            rel_voice.setVisibility(View.GONE);
        }

        tv_zlr.setText(detailEntity.getMjxm());
        String names = "";
        // Each name is put in front of the earlier ones, so the order is reversed. For example,
        // names A then B give "A," then "B,A,", which displays as "B,A".
        for (ZlDetailEntity.JrsListBean bean : detailEntity.getJrsList()) {
            names = bean.getXm() + "," + names;
        }
        // drop the trailing comma, if any names were added
        tv_zljsr.setText(names.isEmpty() ? names : names.substring(0, names.length() - 1));
        tv_zltime.setText(detailEntity.getXfsj());
        // "0" shows only sign-off, and "1" shows only arrival. Any other code shows feedback; "2"
        // gets its own state text, and every other code also reveals lin_zl.
        if (detailEntity.getStatus().equals("0")) {
            tv_arrive.setVisibility(View.GONE);
            tv_qs.setVisibility(View.VISIBLE);
            tv_fankui.setVisibility(View.GONE);
            tv_zlstate.setText("待签收");
            rel_submitfk.setVisibility(View.GONE);
        } else if (detailEntity.getStatus().equals("1")) {
            tv_qs.setVisibility(View.GONE);
            tv_fankui.setVisibility(View.GONE);
            tv_zlstate.setText("已签收");
            tv_arrive.setVisibility(View.VISIBLE);
        } else {
            // The feedback input and the add-recording control appear only for the baoanId user.
            // This also brings tv_addyy back after it was hidden by a recording.
            if (isBaoAn){
                rel_submitfk.setVisibility(View.VISIBLE);
                tv_addyy.setVisibility(View.VISIBLE);
            }else {
                rel_submitfk.setVisibility(View.GONE);
            }
            tv_arrive.setVisibility(View.GONE);
            tv_qs.setVisibility(View.GONE);
            tv_fankui.setVisibility(View.VISIBLE);
            if (detailEntity.getStatus().equals("2")) {
                tv_zlstate.setText("已到达");
            } else {
                tv_zlstate.setText("已反馈");
                lin_zl.setVisibility(View.VISIBLE);
            }
        }
        adapterFanKui.setNewData(detailEntity.getJrsList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a pending recording that is playing stops with the screen
        voiceListAdapter.StopVoice();
    }

    /**
     * Stops both the single-record player and any clip playing in the feedback list. Exceptions
     * from the list stop are discarded, so onStop always completes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (voicePlayClickListener != null) {
            voicePlayClickListener.stopPlayVoice(); // 停止语音播放
        }
        try {
            adapterFanKui.StopVoice();
        } catch (Exception e) {

        }
    }

    /**
     * Sets the same result as the img_back path before the default back handling closes the
     * screen; the key is not consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_instructions_details;
    }

    @Override
    public void initListener() {
        // The recorder view handles the press-and-hold gesture and its return value decides
        // whether the touch is consumed. The callback runs only when a recording finishes.
        tv_addyy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new VoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String filePath, int length) {
                        Log.i("FilePath","文件路径"+filePath);
                        VoiceLengthEntity voiceLengthEntity=new VoiceLengthEntity();
                        voiceLengthEntity.setTimeLong(length+"");
                        voiceLengthEntity.setFilePath(filePath);
                        voiceLengthEntities.add(voiceLengthEntity);
                        // Passes the shared list again so the adapter shows the new clip. Hiding
                        // tv_addyy afterwards stops further recordings until a reload shows it
                        // again.
                        voiceListAdapter.setNewData(voiceLengthEntities);
                        if (voiceListAdapter.getData().size()!=0){
                            tv_addyy.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

}
