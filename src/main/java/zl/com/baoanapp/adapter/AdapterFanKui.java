package zl.com.baoanapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ilike.voicerecorder.widget.VoicePlayClickListener;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.entity.ZlDetailEntity;

/**
 * 反馈列表 of an instruction: one row per receiver (name, unit, phone, state) with its feedback
 * under it, each as a line "fksj fkxx" and, for each voice file in col1 (paths relative to GETFILE,
 * comma separated), a voice bar that plays it.
 */
public class AdapterFanKui extends BaseQuickAdapter<ZlDetailEntity.JrsListBean, BaseViewHolder> {
    /**
     * One player handle for the whole list, so starting a voice can stop the one playing before
     * it.
     */
    private VoicePlayClickListener voicePlayClickListener;

    public AdapterFanKui(@Nullable List<ZlDetailEntity.JrsListBean> data) {
        super(R.layout.adapter_fankui, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZlDetailEntity.JrsListBean item) {
        helper.setText(R.id.tv_name, item.getXm())
                .setText(R.id.tv_fwdw, item.getFwdwname())
                .setText(R.id.tv_phone, item.getLxdh())
                .setText(R.id.tv_state, InstructionsAdapter.stateName(item.getStatus()));
        LinearLayout lin_fk = helper.getView(R.id.lin_fk);
        // Rows are recycled, so the feedback lines of the previous item are removed first.
        lin_fk.removeAllViews();
        // A receiver without feedback shows only the header lines.
        if (item.getFkxxs() == null) {
            return;
        }
        for (ZlDetailEntity.JrsListBean.FkxxsBean fk : item.getFkxxs()) {
            TextView tv_fk = new TextView(mContext);
            tv_fk.setText(fk.getFksj() + "  " + fk.getFkxx());
            lin_fk.addView(tv_fk);
            if (TextUtils.isEmpty(fk.getCol1())) {
                continue;
            }
            // One voice bar per path: "a.amr,b.amr" gives two bars, each played from GETFILE plus
            // its path.
            for (String path : fk.getCol1().split(",")) {
                View voice = LayoutInflater.from(mContext).inflate(R.layout.adapter_voicelist, lin_fk, false);
                ((TextView) voice.findViewById(R.id.tv_length)).setText("语音反馈");
                voice.findViewById(R.id.rel_length).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops the current voice before its handle is replaced; otherwise it
                        // would keep playing with nothing left to stop it.
                        StopVoice();
                        voicePlayClickListener = new VoicePlayClickListener((ImageView) voice.findViewById(R.id.img_voice), mContext);
                        voicePlayClickListener.setStopPlayIcon(R.drawable.ease_chatto_voice_playing);
                        voicePlayClickListener.setPlayingIconDrawableResoure(R.drawable.voice_to_icon);
                        voicePlayClickListener.playUrlVoice(WanService.GETFILE + path);
                    }
                });
                lin_fk.addView(voice);
            }
        }
    }

    /**
     * Stops the voice started last from this adapter; does nothing if none has been started.
     */
    public void StopVoice() {
        if (voicePlayClickListener != null) {
            voicePlayClickListener.stopPlayVoice();
        }
    }
}
