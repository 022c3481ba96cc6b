package zl.com.baoanapp.acitivity;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;

import zl.com.baoanapp.AppCase;

import static org.junit.Assert.assertEquals;

/** the feedback screen (opened by nothing) shows its layout. */
public class FeedbackActivityTest extends AppCase {

    @Test
    public void showsItsTitle() {
        // Started bare, with no login and no extras.
        FeedbackActivity screen = start(FeedbackActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // A second view carrying the title text, or none, would fail the count of exactly one
        // below.
        screen.getWindow().getDecorView().findViewsWithText(found, "意见反馈", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertEquals(View.VISIBLE, ((TextView) found.get(0)).getVisibility());
    }
}
