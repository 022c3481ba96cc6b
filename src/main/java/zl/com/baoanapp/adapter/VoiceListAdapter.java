/*
 * Lists recorded voice clips by length. A tap on a row builds a player bound to that row's voice
 * icon and plays the clip's file. StopVoice halts only the player created last.
 */
package zl.com.baoanapp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ilike.voicerecorder.widget.VoicePlayClickListener;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.VoiceLengthEntity;

public class VoiceListAdapter extends BaseQuickAdapter<VoiceLengthEntity, BaseViewHolder> {
    /**
     * Holds only the most recent player, since each tap replaces it. StopVoice therefore reaches
     * only the clip started last.
     */
    private VoicePlayClickListener voicePlayClickListener;

    public VoiceListAdapter(@Nullable List<VoiceLengthEntity> data) {
        super(R.layout.adapter_voicelist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceLengthEntity item) {
        // getTimeLong is shown as seconds, so 5 gives "5秒语音".
        helper.setText(R.id.tv_length, item.getTimeLong() + "秒语音");
        helper.setOnClickListener(R.id.rel_length, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new player is made on every tap so the icon animation belongs to the tapped
                // row's img_voice.
                voicePlayClickListener = new VoicePlayClickListener((ImageView) helper.getView(R.id.img_voice), mContext);
                voicePlayClickListener.setStopPlayIcon(R.drawable.ease_chatto_voice_playing);
                voicePlayClickListener.setPlayingIconDrawableResoure(R.drawable.voice_to_icon);
                voicePlayClickListener.playVoice(item.getFilePath());
            }
        });
    }
    public void StopVoice() {
        // The null check covers the case where no row has been tapped yet.
        if (voicePlayClickListener != null) {
            voicePlayClickListener.stopPlayVoice();
        }
    }
}
