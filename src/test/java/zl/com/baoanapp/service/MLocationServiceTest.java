package zl.com.baoanapp.service;

import android.content.Intent;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

import baoanserver.BaoAnServer;
import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.acitivity.BaoAnMainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the position upload that the guard home starts while on duty. */
public class MLocationServiceTest extends AppCase {

    /** The on-duty leader's position goes up on the second fix, then only when moved more than 15 m. */
    @Test
    public void onDutyServiceUploadsPositionWhenMoved() {
        follow(login(LEADER, PASSWORD), BaoAnMainActivity.class);
        Intent started = null;
        // Keeps the last intent that started MLocationService.
        for (Intent i : shadowOf(app).getAllStartedServices()) {
            if (MLocationService.class.getName().equals(i.getComponent().getClassName())) started = i;
        }
        // Reported before the service is created, so it is the service's first position.
        reportLocation(29.8760, 121.5560);
        Robolectric.buildService(MLocationService.class, started).create().startCommand(0, 1);
        int before = stored(() -> server.trackPoints.size());
        // The first upload comes on the second scan.
        fixes(2);
        await("first upload", () -> stored(() -> server.trackPoints.size()) == before + 1);
        // The service also posts the position as a sticky LatLng.
        LatLng posted = EventBus.getDefault().getStickyEvent(LatLng.class);
        assertEquals(29.8760, posted.latitude, 0);
        assertEquals(121.5560, posted.longitude, 0);
        reportLocation(29.8761, 121.5560); // about 11 m
        fixes(1);
        // Under 15 m: nothing uploaded.
        assertEquals(before + 1, (int) stored(() -> server.trackPoints.size()));
        reportLocation(29.8770, 121.5560); // about 111 m
        fixes(1);
        await("second upload", () -> stored(() -> server.trackPoints.size()) == before + 2);
        Map<String, Object> last = stored(() -> server.trackPoints.get(before + 1));
        assertEquals(LEADER_ID, last.get("yhid"));
        // Stored as a string, so 29.8770 reads back as "29.877".
        assertEquals("29.877", last.get("lat"));
    }

    /** A second start of the running service keeps one location client: a move is uploaded once. */
    @Test
    public void aSecondStartUploadsEachMoveOnce() {
        follow(login(LEADER, PASSWORD), BaoAnMainActivity.class);
        reportLocation(29.8760, 121.5560);
        // Two start commands on one instance. A second location client would upload each move
        // twice.
        Robolectric.buildService(MLocationService.class).create().startCommand(0, 1).startCommand(0, 2);
        int before = stored(() -> server.trackPoints.size());
        fixes(2);
        await("first upload", () -> stored(() -> server.trackPoints.size()) > before);
        reportLocation(29.8770, 121.5560); // about 111 m
        fixes(2);
        // One upload for the first position and one for the move. The second scan after the move
        // adds none.
        assertEquals(before + 2, (int) stored(() -> server.trackPoints.size()));
    }

    /** A first upload lost to the network is made again on the next fix. */
    @Test
    public void aFailedFirstUploadIsMadeAgain() {
        follow(login(LEADER, PASSWORD), BaoAnMainActivity.class);
        reportLocation(29.8760, 121.5560);
        int port = server.port();
        // Down before the service starts, so the first upload on the second scan fails.
        server.stop();
        Robolectric.buildService(MLocationService.class).create().startCommand(0, 1);
        fixes(2);
        // Same port, because the app keeps calling the old address.
        server = BaoAnServer.start(port);
        int before = stored(() -> server.trackPoints.size());
        // A single scan after the restart is enough, because the failed upload was not counted as
        // made.
        fixes(1);
        await("the upload", () -> stored(() -> server.trackPoints.size()) == before + 1);
    }

    /** Runs the service's location client through n more scan spans of 3 s. */
    private void fixes(int n) {
        for (int i = 0; i < n; i++) {
            // Three seconds is one scan span of the location client.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            settle();
        }
    }
}
