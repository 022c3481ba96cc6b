// Stands in for StateView (com.github.nukc.stateview): the app only injects it into each activity
// and calls nothing on it, so it is an empty, hidden view added to the activity's content frame.
package com.github.nukc.stateview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class StateView extends View {

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public static StateView inject(Activity activity) {
        StateView stateView = new StateView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(stateView);
        return stateView;
    }
}
