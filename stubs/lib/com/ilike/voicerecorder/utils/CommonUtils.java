// Stands in for com.ilike.voicerecorder.utils.CommonUtils (voicerecorder library): the width of a voice
// bar for a clip length.
package com.ilike.voicerecorder.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class CommonUtils {

    /** Bar width in px: 80dp for the shortest clip, growing with the seconds to 60% of the screen width at 60 s. */
    public static int getVoiceLineWight2(Context context, int seconds) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int min = (int) (80 * metrics.density);
        int max = (int) (metrics.widthPixels * 0.6f);
        return min + (max - min) * Math.min(seconds, 60) / 60;
    }
}
