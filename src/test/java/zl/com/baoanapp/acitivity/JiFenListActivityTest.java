package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import baoanserver.BaoAnServer;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the guard's points history and the points-rules page. */
public class JiFenListActivityTest extends AppCase {

    @Test
    public void guardSeesThePointsHistoryAndTheRules() throws Exception {
        BaoAnMainActivity home = follow(login(GUARD, PASSWORD), BaoAnMainActivity.class);
        tap(home, R.id.rel_tabjf);
        JiFenListActivity list = follow(home, JiFenListActivity.class);
        RecyclerView rows = list.findViewById(R.id.instruction_list);
        // The seed holds 3 points records for the guard.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("迟到扣分", label(rows, 0, R.id.tv_Name));
        assertEquals("-2", label(rows, 0, R.id.tv_redius));
        assertEquals("+10", label(rows, 2, R.id.tv_add));
        // The seed's first record is the bottom row (row 2), so rows run newest first.
        assertEquals(stored(() -> server.points.get(0).get("created")), label(rows, 2, R.id.tv_time));

        tap(list, R.id.tv_jfsm);
        WebJfActivity rules = follow(list, WebJfActivity.class);
        // The rules page is loaded from the app's assets, and the asset must exist.
        assertEquals("file:///android_asset/jfsm.html", shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl());
        assertNotNull(app.getAssets().open("jfsm.html"));
    }

    /** A short last page ends load-more: points added later are not asked for. */
    @Test
    public void lastPageEndsLoadMore() {
        // Twelve added plus the 3 seed records makes 15.
        add(12, "2020");
        JiFenListActivity list = start(JiFenListActivity.class,
                new Intent(app, JiFenListActivity.class).putExtra("baoanId", GUARD_ID));
        RecyclerView rows = list.findViewById(R.id.instruction_list);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Page 2 brings the remaining 5; a page of fewer than 10 ends load-more.
        assertEquals(15, scrollToEnd(rows));
        add(10, "2030");
        // The newer records exist, but load-more has ended, so the count stays at 15.
        assertEquals(15, scrollToEnd(rows));
    }

    /** A failed load-more keeps the rows shown; once the server answers again the same page is asked for. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        add(12, "2020");
        JiFenListActivity list = start(JiFenListActivity.class,
                new Intent(app, JiFenListActivity.class).putExtra("baoanId", GUARD_ID));
        RecyclerView rows = list.findViewById(R.id.instruction_list);
        // Stopped after the first page, so only the load-more request fails.
        server.stop();
        assertEquals(10, scrollToEnd(rows));
        assertTrue(rows.isShown());
        // Same port so the app still reaches the server; the 12 records are added again because
        // the new server does not hold them.
        server = BaoAnServer.start(server.port());
        add(12, "2020");
        // Back to the top so the next scroll to the end triggers load-more again.
        rows.scrollBy(0, -100000);
        // 15 proves page 2 was asked for again, not skipped.
        assertEquals(15, scrollToEnd(rows));
    }

    private void add(int n, String year) {
        stored(() -> {
            for (int i = 0; i < n; i++) {
                Map<String, Object> point = new LinkedHashMap<>(server.points.get(0));
                point.put("id", year + i);
                point.put("created", year + "-01-01 10:" + (10 + i) + ":00");
                server.points.add(point);
            }
            return null;
        });
    }
}
