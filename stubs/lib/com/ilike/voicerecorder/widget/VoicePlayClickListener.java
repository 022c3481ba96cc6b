// Stands in for com.ilike.voicerecorder.widget.VoicePlayClickListener (voicerecorder library): plays one
// voice clip (local path or URL) with MediaPlayer and shows the playing icon on the given ImageView
// until it ends or is stopped; one clip plays at a time.
package com.ilike.voicerecorder.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

public class VoicePlayClickListener {
    // The listener whose clip is playing now.
    private static VoicePlayClickListener playing;

    private final ImageView icon;
    private final Context context;
    private int stopPlayIcon;
    private int playingIcon;
    private MediaPlayer player;
    private String source;

    public VoicePlayClickListener(ImageView icon, Context context) {
        this.icon = icon;
        this.context = context;
    }

    /** Icon shown once playback stops. */
    public void setStopPlayIcon(int drawableRes) {
        stopPlayIcon = drawableRes;
    }

    /** Icon shown while playing; an animation-list is started. */
    public void setPlayingIconDrawableResoure(int drawableRes) {
        playingIcon = drawableRes;
    }

    public void playVoice(String localPath) {
        play(localPath);
    }

    public void playUrlVoice(String url) {
        play(url);
    }

    /** Stops playback if any and restores the stop icon; safe before anything was played. */
    public void stopPlayVoice() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playing == this) {
            playing = null;
        }
        icon.setImageResource(stopPlayIcon);
    }

    private void play(String path) {
        // Another clip that is playing is stopped first; a second tap on the playing clip only stops it.
        if (playing != null) {
            boolean same = path.equals(playing.source);
            playing.stopPlayVoice();
            if (same) {
                return;
            }
        }
        source = path;
        player = new MediaPlayer();
        try {
            player.setDataSource(context, Uri.parse(path));
        } catch (IOException e) {
            Log.e("VoicePlayClickListener", "play " + path, e);
            player.release();
            player = null;
            Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
            return;
        }
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> stopPlayVoice());
        player.setOnErrorListener((mp, what, extra) -> {
            stopPlayVoice();
            return true;
        });
        player.prepareAsync();
        playing = this;
        icon.setImageResource(playingIcon);
        if (icon.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) icon.getDrawable()).start();
        }
    }
}
