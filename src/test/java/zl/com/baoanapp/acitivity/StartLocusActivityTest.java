package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.util.Log;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.entity.EventBusOneEntity;
import zl.com.baoanapp.service.LocusService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** patrolling: LocusService records and uploads the walk, the screen draws it, end patrol. */
public class StartLocusActivityTest extends AppCase {

    @Test
    public void theWalkIsRecordedDrawnAndEnded() {
        login(GUARD, PASSWORD);
        RoadDetailActivity detail = start(RoadDetailActivity.class, new Intent(app, RoadDetailActivity.class).putExtra("xlid", "xl-0001"));
        await("the detail", () -> !text(detail, R.id.tv_etime).isEmpty());
        tap(detail, R.id.btn_start);
        StartLocusActivity patrol = follow(detail, StartLocusActivity.class);

        // Starting the patrol starts LocusService. The test builds the service from that intent,
        // because a started service is not run on its own here.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocusService.class.getName(), service.getComponent().getClassName());
        // The first position is reported before the service is created, so it is the first one the
        // service gets.
        reportLocation(29.8191, 121.5561);
        Robolectric.buildService(LocusService.class, service).create().startCommand(0, 1);
        settle();
        reportLocation(29.8201, 121.5576);
        // Three seconds lets the location client deliver the second position.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        settle();

        // Copied inside stored so the list does not stay a view of the server's live store.
        List<Map<String, Object>> walked = stored(() -> new ArrayList<>(server.patrolPoints.subList(5, server.patrolPoints.size())));
        assertEquals(2, walked.size()); // after the five seeded points of other patrols
        assertEquals("rb-0001", walked.get(1).get("route_baxx_id"));
        assertEquals(GUARD_ID, walked.get(1).get("yhid"));
        assertEquals(29.8201, (Double) walked.get(1).get("lat"), 1e-9);
        Polyline line = null;
        for (Overlay overlay : ((MapView) patrol.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            // Keeps the last polyline on the map, the walk drawn so far.
            if (overlay instanceof Polyline) line = (Polyline) overlay;
        }
        // Both reported positions are in the drawn line.
        assertEquals(2, line.getPoints().size());

        tap(patrol, R.id.btn_end);
        assertEquals("巡逻结束", toast());
        assertTrue(patrol.isFinishing());
        // Ending the patrol marks the assignment "2".
        assertEquals("2", stored(() -> server.routeGuards.get(0).get("status")));
    }

    /** A position LocusService posted (sticky) before the screen opens is taken without a fault. */
    @Test
    public void aPositionPostedBeforeTheScreenOpens() {
        login(GUARD, PASSWORD);
        RoadDetailActivity detail = start(RoadDetailActivity.class, new Intent(app, RoadDetailActivity.class).putExtra("xlid", "xl-0001"));
        await("the detail", () -> !text(detail, R.id.tv_etime).isEmpty());
        // A sticky post made before the screen exists reaches the screen when it registers.
        EventBus.getDefault().postSticky(new EventBusOneEntity("121.5561", "29.8191"));
        tap(detail, R.id.btn_start);
        follow(detail, StartLocusActivity.class);
        // A fault in a subscriber would be logged under the EventBus tag at error level, so no
        // error entry may appear.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) assertNotEquals(item.msg, Log.ERROR, item.type);
    }
}
