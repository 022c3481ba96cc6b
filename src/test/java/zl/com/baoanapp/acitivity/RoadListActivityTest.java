package zl.com.baoanapp.acitivity;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import baoanserver.BaoAnServer;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the patrol route list (opened by nothing), paged by ten; a row opens its detail. */
public class RoadListActivityTest extends AppCase {

    @Test
    public void listsTheRoutesPageByPageAndOpensOne() {
        addRoutes();
        login(POLICE, PASSWORD);
        RoadListActivity list = start(RoadListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_road_list);
        // Pages hold ten, so the first page stops at 10 of the 11 routes.
        await("the first page", () -> rows.getAdapter().getItemCount() == 10);

        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("xl-0001", follow(list, RoadDetailActivity.class).getIntent().getStringExtra("xlid"));

        // Scrolling to the last row triggers load-more. The idle lets the scroll callbacks run.
        rows.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await("the second page", () -> rows.getAdapter().getItemCount() == 11);
    }

    /** A failed load-more keeps the rows shown; once the server answers again the same page is asked for. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        addRoutes();
        login(POLICE, PASSWORD);
        RoadListActivity list = start(RoadListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_road_list);
        await("the first page", () -> rows.getAdapter().getItemCount() == 10);
        server.stop();
        // The load-more fails, and the 10 rows shown are kept.
        assertEquals(10, scrollToEnd(rows));
        assertTrue(rows.isShown());
        // Restarted on the same port the app already calls. The new server starts with its own
        // store, so the nine routes are added again.
        server = BaoAnServer.start(server.port());
        addRoutes();
        // Scrolls back to the top so the next scroll to the end asks for the page again.
        rows.scrollBy(0, -100000);
        assertEquals(11, scrollToEnd(rows));
    }

    /** Nine more routes of the police officer: eleven in all. */
    private void addRoutes() {
        stored(() -> {
            for (int i = 3; i <= 11; i++) {
                // Each route is a copy of the second seeded route, so the seeded routes are left
                // as they are.
                Map<String, Object> route = new LinkedHashMap<>(server.routes.get(1));
                // Zero-padded to four digits: i=3 gives "xl-0003", and i=11 gives "xl-0011".
                route.put("id", "xl-00" + (i < 10 ? "0" : "") + i);
                // Day 10+i, so each added route is created later than the one before.
                route.put("createtime", "2020-01-" + (10 + i) + " 09:00:00.0");
                server.routes.add(route);
            }
            return null;
        });
    }
}
