// Stands in for com.ilike.voicerecorder.widget.VoiceRecorderView (voicerecorder library): an overlay
// (microphone picture and hint) shown while a press-to-talk view is held; it records with
// android.media.MediaRecorder (AAC in MP4) into a new file under the app's files dir and, on release,
// hands the file path and its length in seconds to the callback; releasing above the view cancels.
package com.ilike.voicerecorder.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class VoiceRecorderView extends RelativeLayout {

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private final ImageView micImage;
    private final TextView hintText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Drawable[] frames;
    // The hint shown once the finger has moved up above the pressed view (releasing there cancels)...
    private String moveUpToCancelHint = "松开手指，取消发送";
    // ...and the hint shown while recording with the finger on the view.
    private String releaseToCancelHint = "手指上滑，取消发送";
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;
    // Shows the microphone frame matching the current input level.
    private final Runnable levelUpdater = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            int level = recorder.getMaxAmplitude() * frames.length / 32768;
            micImage.setImageDrawable(frames[Math.min(level, frames.length - 1)]);
            handler.postDelayed(this, 100);
        }
    };

    public VoiceRecorderView(Context context) {
        this(context, null);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(android.view.Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        micImage = new ImageView(context);
        micImage.setImageResource(android.R.drawable.ic_btn_speak_now);
        box.addView(micImage, new LinearLayout.LayoutParams((int) (80 * density), (int) (80 * density)));
        hintText = new TextView(context);
        hintText.setTextColor(Color.WHITE);
        hintText.setTextSize(14);
        hintText.setPadding(padding / 2, padding / 4, padding / 2, padding / 4);
        box.addView(hintText);
        LayoutParams params = new LayoutParams((int) (180 * density), LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(box, params);
        setVisibility(INVISIBLE);
    }

    /** Frames from quiet to loud, shown by input level while recording. */
    public void setDrawableAnimation(Drawable[] frames) {
        this.frames = frames;
        micImage.setImageDrawable(frames[0]);
    }

    public void setShowMoveUpToCancelHint(String hint) {
        moveUpToCancelHint = hint;
    }

    public void setShowReleaseToCancelHint(String hint) {
        releaseToCancelHint = hint;
    }

    /**
     * Drives recording from the touch listener of a press-to-talk view: DOWN starts, MOVE shows the
     * hint for inside/above the view, UP stops and reports (or cancels when above the view); other
     * actions cancel. Returns whether the touch was used.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                showHint(event.getY() < 0);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                    return true;
                }
                int length = stopRecording();
                if (length > 0) {
                    callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), length);
                } else if (length == 0) {
                    voiceFile.delete();
                    Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        voiceFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        try {
            voiceFile.createNewFile();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // No microphone or no RECORD_AUDIO permission.
            Log.e("VoiceRecorderView", "start", e);
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            voiceFile.delete();
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        showHint(false);
        setVisibility(VISIBLE);
        if (frames != null) {
            handler.post(levelUpdater);
        }
    }

    /** Stops recording; returns the length in whole seconds (0 if nothing usable was recorded) or -1 if none ran. */
    private int stopRecording() {
        handler.removeCallbacks(levelUpdater);
        setVisibility(INVISIBLE);
        if (recorder == null) {
            return -1;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio was captured yet.
            seconds = 0;
        }
        recorder.release();
        recorder = null;
        return seconds;
    }

    private void discardRecording() {
        if (stopRecording() >= 0) {
            voiceFile.delete();
        }
    }

    private void showHint(boolean above) {
        hintText.setText(above ? moveUpToCancelHint : releaseToCancelHint);
        hintText.setBackgroundColor(above ? 0xFFB71C1C : Color.TRANSPARENT);
    }
}
