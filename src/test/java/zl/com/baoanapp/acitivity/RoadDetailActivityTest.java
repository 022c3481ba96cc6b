package zl.com.baoanapp.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a patrol route's detail for its guard: feedback, route and walk dialogs, start. */
public class RoadDetailActivityTest extends AppCase {

    private RoadDetailActivity open(String xlid) {
        login(GUARD, PASSWORD);
        // Drops activities started by login, so later next-started checks see only what the detail
        // screen started.
        shadowOf(app).clearNextStartedActivities();
        RoadDetailActivity detail = start(RoadDetailActivity.class, new Intent(app, RoadDetailActivity.class).putExtra("xlid", xlid));
        // The end time is filled only after the detail request answers.
        await("the detail", () -> !text(detail, R.id.tv_etime).isEmpty());
        return detail;
    }

    private Map<String, Object> assignment(String id) {
        return stored(() -> {
            // Null when no assignment has this id.
            for (Map<String, Object> rg : server.routeGuards) if (id.equals(rg.get("id"))) return rg;
            return null;
        });
    }

    /** The polylines of the map in the latest dialog. */
    private static int lines(Dialog dialog) {
        int n = 0;
        // Reads the map inside the given dialog, not the screen's.
        for (Overlay overlay : ((MapView) dialog.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            if (overlay instanceof Polyline) n++;
        }
        return n;
    }

    @Test
    public void guardGivesFeedbackSeesTheRouteAndStartsThePatrol() {
        RoadDetailActivity detail = open("xl-0001");
        assertEquals("万达广场夜间巡逻", text(detail, R.id.tv_roadname));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_roadpeople)).getAdapter().getItemCount());

        tap(detail, R.id.tv_road);
        // A route not yet walked shows only its own line.
        assertEquals(1, lines(ShadowDialog.getLatestDialog()));

        assertEquals("点击反馈", text(detail, R.id.btn_feed));
        tap(detail, R.id.btn_feed);
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.edt_text)).setText("北门路灯损坏");
        tap(feedback.findViewById(R.id.btn_submit));
        // Submitting sets fkStatus to "1" and stores the text, and the button label turns to 查看反馈.
        assertEquals("1", assignment("rb-0001").get("fkStatus"));
        assertEquals("北门路灯损坏", assignment("rb-0001").get("fkContent"));
        assertEquals("查看反馈", text(detail, R.id.btn_feed));

        tap(detail, R.id.btn_start);
        // Start marks the assignment "1" before opening the patrol screen.
        assertEquals("1", assignment("rb-0001").get("status"));
        Intent patrol = shadowOf(detail).getNextStartedActivity();
        assertEquals(StartLocusActivity.class.getName(), patrol.getComponent().getClassName());
        assertEquals("rb-0001", patrol.getStringExtra("baxxid"));
        // "noLocus" is passed because no walk has been recorded for this assignment yet.
        assertEquals("noLocus", patrol.getStringExtra("locusStatus"));
    }

    @Test
    public void aFinishedRouteShowsItsFeedbackReadOnlyAndTheWalk() {
        RoadDetailActivity detail = open("xl-0002");
        assertEquals(View.GONE, detail.findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rel_btn).getVisibility());
        tap(detail, R.id.btn_feed);
        Dialog feedback = ShadowDialog.getLatestDialog();
        // Checked with startsWith because more text follows the feedback line.
        assertTrue(((EditText) feedback.findViewById(R.id.edt_text)).getText().toString().startsWith("一切正常\n"));
        // A finished route's feedback is read-only: not focusable and with no submit button.
        assertFalse(feedback.findViewById(R.id.edt_text).isFocusable());
        assertEquals(View.GONE, feedback.findViewById(R.id.btn_submit).getVisibility());
        tap(detail, R.id.btn_road);
        assertEquals(2, lines(ShadowDialog.getLatestDialog())); // the route and the guard's walk
        RecyclerView people = detail.findViewById(R.id.rv_roadpeople);
        RecyclerView.ViewHolder withFeedback = people.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, withFeedback.itemView.findViewById(R.id.btn_look).getVisibility());
        // Rebinding the same holder to row 1 checks that the look button is hidden again when a
        // view is reused, not left visible.
        people.getAdapter().onBindViewHolder(withFeedback, 1); // its view reused for the row without feedback
        assertEquals(View.GONE, withFeedback.itemView.findViewById(R.id.btn_look).getVisibility());
    }

    @Test
    public void aRouteWhoseEndTimeHasPassedCannotBeStarted() {
        stored(() -> server.routes.get(0).put("end_time", "2020-01-01 00:00:00"));
        RoadDetailActivity detail = open("xl-0001");
        tap(detail, R.id.btn_start);
        assertEquals("已超出巡逻结束时间", toast());
        // Refused before the status changes: it stays "0", and no patrol screen is started.
        assertEquals("0", assignment("rb-0001").get("status"));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
