/*
 * Shows one report's detail and lets a user with a stored police id mark it valid or invalid.
 * initView reads the user, report and guard ids from the launching intent, initData asks the
 * presenter for the detail, and the presenter answers through GetDetailSuccess, OnError, YXSuccess
 * or WXSuccess. GetDetailSuccess fills the texts and builds file URLs into VoiceList and
 * ImgPicList, which the image preview and voice player set up in initListener later read. Marking
 * valid goes through a points popup when IsSnBoolen is set, otherwise through a plain confirm
 * dialog, and both end in SetHaveYX with the ids kept in fields.
 */
package zl.com.baoanapp.acitivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.ilike.voicerecorder.widget.VoicePlayClickListener;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;
import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.ImageShowAdapter;
import zl.com.baoanapp.adapter.SelectJfAdapter;
import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.QbDetailEntity;
import zl.com.baoanapp.presenter.IntellDetailPresent;
import zl.com.baoanapp.utils.CustomPopupWindow;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Static;
import zl.com.baoanapp.view.IntellDetailView;

public class IntelligenceInformationDetailActivity extends BaseActivity<IntellDetailView, IntellDetailPresent> implements IntellDetailView {
    @Bind(R.id.recycle_img)
    RecyclerView img_recycle;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_cjr)
    TextView tv_cjr;
    @Bind(R.id.tv_cjsj)
    TextView tv_cjsj;

    @Bind(R.id.tv_qrtime)
    TextView tv_qrtime;
    @Bind(R.id.tv_qrmj)
    TextView tv_qrmj;
    @Bind(R.id.tv_qrjf)
    TextView tv_qrjf;

    @Bind(R.id.tv_yx)
    TextView tv_yx;
    @Bind(R.id.tv_wx)
    TextView tv_wx;

    @Bind(R.id.lin_baoan)
    LinearLayout lin_baoan;
    @Bind(R.id.img_back)
    RelativeLayout img_back;

    @Bind(R.id.rel_voice)
    RelativeLayout rel_voice;
    @Bind(R.id.rel_length)
    RelativeLayout rel_length;
    @Bind(R.id.img_voice)
    ImageView img_voice;
    @Bind(R.id.tv_length)
    TextView tv_length;

    @Bind(R.id.rel_qbtp)
    RelativeLayout rel_qbtp;
    @Bind(R.id.tv_fwdw)
    TextView tv_fwdw;

    @Bind(R.id.rel_sureTime)
    RelativeLayout rel_sureTime;
    @Bind(R.id.rel_sureMj)
    RelativeLayout rel_sureMj;
    @Bind(R.id.rel_jf)
    RelativeLayout rel_jf;

    /**
     * Kept in a field so OnError can close the points popup if it is still open.
     */
    private CustomPopupWindow popupWindow;
    private ImageShowAdapter imageShowAdapter;
    private String ZjId;
    private String Userid;
    private String BaoAnZj;
    /**
     * Filled in GetDetailSuccess with full file URLs; each response adds at most its first audio
     * entry, and playback always uses index 0.
     */
    private List<String> VoiceList = new ArrayList<>();
    private List<String> ImgPicList = new ArrayList<>();
    private static final int REQUEST_PREVIEW_CODE = 20;
    private VoicePlayClickListener voicePlayClickListener;
    /**
     * Points chosen in the popup; empty means none selected, and the sure button refuses to submit
     * while it stays empty.
     */
    private String JfCount = "";
    private Boolean IsSnBoolen = false;//管辖单位为 330212750000 时，确认有效前需选择积分

    @Override
    protected IntellDetailPresent createPresenter() {
        return new IntellDetailPresent(this);
    }

    @Override
    public void initView() {
        // Extras "userid", "Zj" and "baoanId" become Userid, ZjId and BaoAnZj; a missing extra
        // leaves its field null, and that null is what later reaches the presenter.
        Intent intent = getIntent();
        Userid = intent.getStringExtra("userid");
        ZjId = intent.getStringExtra("Zj");
        BaoAnZj = intent.getStringExtra("baoanId");
        img_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no data and is filled by setNewData at the end of
        // GetDetailSuccess; it must exist before initListener attaches its click listener.
        imageShowAdapter = new ImageShowAdapter(null);
        img_recycle.setAdapter(imageShowAdapter);
    }

    @Override
    public void initData() {
        mPresenter.GetDetailInfo(Userid, ZjId);
    }

    /**
     * Dismisses the points popup first if it is still showing, so a failed request does not leave
     * it over the screen, then shows the message.
     */
    @Override
    public void OnError(String msg) {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetDetailSuccess(QbDetailEntity data) {
        // The review buttons appear only when the report status is "1" and a non-empty policeId is
        // stored in SPUtils; status "1" with an empty policeId keeps them hidden.
        if (data.getData().getQbxs().getStatus().equals("1") && !TextUtils.isEmpty((String) SPUtils.get(this, "policeId", "")))
            lin_baoan.setVisibility(View.VISIBLE);
        else lin_baoan.setVisibility(View.GONE);
        IsSnBoolen = data.getData().getQbxs().getGxdw().equals("330212750000");
        // Only the first audio entry is used: its length feeds the label, so 12 gives "12秒语音", and
        // its path parts build the playback URL.
        if (data.getData().getAudList().size() != 0) {
            rel_voice.setVisibility(View.VISIBLE);
            tv_length.setText(data.getData().getAudList().get(0).getLength() + "秒语音");
            // URLs follow GETFILE + "savefile/" + year/month/day/savename, so year y, month m, day
            // d and savename a.amr give GETFILE + "savefile/y/m/d/a.amr"; the image loop below
            // uses the same form.
            VoiceList.add(WanService.GETFILE + "savefile/" + data.getData().getAudList().get(0).getYear() + "/"
                    + data.getData().getAudList().get(0).getMonth() + "/" + data.getData().getAudList().get(0).getDay() + "/"
                    + data.getData().getAudList().get(0).getSavename());
        } else rel_voice.setVisibility(View.GONE);

        // The image section is shown when the response has at least one image; the URLs themselves
        // reach the adapter only at the end of this method.
        if (data.getData().getImgList().size() != 0) rel_qbtp.setVisibility(View.VISIBLE);
        else rel_qbtp.setVisibility(View.GONE);
        tv_fwdw.setText(data.getData().getQbxs().getCol2());

        tv_title.setText(data.getData().getQbxs().getTitle());
        tv_time.setText(data.getData().getQbxs().getQbsj());
        tv_content.setText(data.getData().getQbxs().getContent());
        tv_cjr.setText(data.getData().getQbxs().getBsrxm());
        tv_cjsj.setText(data.getData().getQbxs().getCjsj());
        for (QbDetailEntity.DataBean.ImgListBean bean : data.getData().getImgList())
            ImgPicList.add(WanService.GETFILE + "savefile/" + bean.getYear() + "/"
                    + bean.getMonth() + "/" + bean.getDay() + "/" + bean.getSavename());
        //确认民警
        if (TextUtils.isEmpty(data.getData().getQbxs().getQrmjxm())) rel_sureMj.setVisibility(View.GONE);
        else {
            rel_sureMj.setVisibility(View.VISIBLE);
            tv_qrmj.setText(data.getData().getQbxs().getQrmjxm());
        }
        //确认时间
        if (TextUtils.isEmpty(data.getData().getQbxs().getQrsj())) rel_sureTime.setVisibility(View.GONE);
        else {
            tv_qrtime.setText(data.getData().getQbxs().getQrsj());
            rel_sureTime.setVisibility(View.VISIBLE);
        }
        //积分
        if (TextUtils.isEmpty(data.getData().getQbxs().getQrjf()) || !data.getData().getIsjf().equals("1"))
            rel_jf.setVisibility(View.GONE);
        else {
            // The points row shows only when qrjf is non-empty and isjf is "1"; qrjf "5" with isjf
            // "0" keeps it hidden.
            tv_qrjf.setText(data.getData().getQbxs().getQrjf());
            rel_jf.setVisibility(View.VISIBLE);
        }
        imageShowAdapter.setNewData(ImgPicList);
    }

    @Override
    public void YXSuccess() {
        lin_baoan.setVisibility(View.GONE);
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void WXSuccess() {
        lin_baoan.setVisibility(View.GONE);
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Must run after initView, since it attaches a listener to imageShowAdapter, which initView
     * creates.
     */
    @Override
    public void initListener() {
        tv_yx.setOnClickListener(view -> {
            // Reports flagged by IsSnBoolen need a points choice first and open the popup; all
            // others get the plain confirm dialog and send no points.
            if (IsSnBoolen) giveJfDialog();
            else YxDialogDialog();
        });
        tv_wx.setOnClickListener(view -> WxDialogDialog());
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets RESULT_OK with an empty intent before finishing, the same result onKeyDown
                // gives for the back key, so the caller sees OK either way.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        imageShowAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            intent.setCurrentItem(position);
            // The cast holds because ImgPicList is created as an ArrayList in its field
            // initializer.
            intent.setPhotoPaths((ArrayList<String>) ImgPicList);
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        });
        rel_length.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new player is made on each tap and stored so onStop can stop it; it plays
                // VoiceList index 0, which GetDetailSuccess adds only when the response has audio.
                voicePlayClickListener = new VoicePlayClickListener(img_voice, IntelligenceInformationDetailActivity.this);
                voicePlayClickListener.setStopPlayIcon(R.drawable.ease_chatto_voice_playing);
                voicePlayClickListener.setPlayingIconDrawableResoure(R.drawable.voice_to_icon);
                voicePlayClickListener.playUrlVoice(VoiceList.get(0));
            }
        });
    }


    // 选择积分后确认有效
    private void giveJfDialog() {
        View view = getLayoutInflater().inflate(R.layout.popwindow_givejf, null);
        popupWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, this);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // With outside touches not dismissing it, the popup closes through its own cancel or sure
        // buttons, or through OnError.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        RecyclerView jf_recycle = view.findViewById(R.id.rel_fenshu);
        jf_recycle.setLayoutManager(new GridLayoutManager(this, 3));
        SelectJfAdapter jfAdapter = new SelectJfAdapter(Static.jfList());
        jf_recycle.setAdapter(jfAdapter);
        TextView tv_dissmiss = view.findViewById(R.id.tv_dissmiss);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Cancel clears JfCount so a choice made before cancelling is not reused the next
                // time the popup opens.
                JfCount = "";
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks submission until an item is picked, since JfCount is set only by the
                // adapter's selection callback below.
                if (TextUtils.isEmpty(JfCount)) {
                    Toast.makeText(IntelligenceInformationDetailActivity.this, "请选择积分", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.SetHaveYX(Userid, ZjId, JfCount, BaoAnZj);
                popupWindow.dismiss();
            }
        });
        // Each selection overwrites JfCount with the chosen item's string, so the last pick before
        // pressing sure is the one submitted.
        jfAdapter.selectItemPosition((s, position) -> JfCount = s);

    }

    //确认无效
    public void WxDialogDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定该情报无效?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                JfCount = "";
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Invalid marks send no points; success arrives through WXSuccess and failure
                // through OnError.
                mPresenter.SetHaveWX(Userid, ZjId, BaoAnZj);
            }
        });
        builder.show();
    }


    //确认有效
    public void YxDialogDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定该情报有效?");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes an empty points string, the same value JfCount holds when nothing is
                // chosen.
                mPresenter.SetHaveYX(Userid, ZjId, "", BaoAnZj);
            }
        });
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before the super call so it is in place before the back key's default
        // handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) setResult(RESULT_OK, new Intent());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops voice playback when the screen is no longer visible; the player exists only if the
        // voice row was tapped.
        if (voicePlayClickListener != null) voicePlayClickListener.stopPlayVoice();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_intelligenceinfo;
    }
}
