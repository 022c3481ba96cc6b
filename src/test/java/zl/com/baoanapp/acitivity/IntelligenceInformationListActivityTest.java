package zl.com.baoanapp.acitivity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import baoanserver.BaoAnServer;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the intelligence list, its paging and refresh; a row opens the detail, "+" the report form. */
public class IntelligenceInformationListActivityTest extends AppCase {

    @Test
    public void guardOpensTheListFromMineThenADetailAndTheForm() {
        BaoAnMainActivity home = follow(login(GUARD, PASSWORD), BaoAnMainActivity.class);
        tap(home, R.id.tv_mine);
        MineActivity mine = follow(home, MineActivity.class);
        tap(mine, R.id.rel_qingbao);
        IntelligenceInformationListActivity list = follow(mine, IntelligenceInformationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_addequip_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(stored(() -> server.reports.get(0).get("title")), label(rows, 0, R.id.tv_title));
        // The seed report is shown as "待确认".
        assertEquals("待确认", label(rows, 0, R.id.tv_state));
        tap(rows.getChildAt(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(IntelligenceInformationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("qb-0001", detail.getStringExtra("Zj"));
        assertEquals(GUARD_ID, detail.getStringExtra("baoanId"));
        // Opened by a guard, the userid extra is the guard's own id.
        assertEquals(GUARD_ID, detail.getStringExtra("userid"));
        tap(list, R.id.img_add);
        follow(list, AddIntelligenceInActivity.class);
    }

    /** A short last page ends load-more (reports added later are not asked for); a refresh starts again from page 1. */
    @Test
    public void lastPageEndsLoadMoreAndARefreshReloadsTheFirstPage() {
        // Fourteen added plus the seed makes 15 reports.
        add(14, "2020");
        IntelligenceInformationListActivity list = start(IntelligenceInformationListActivity.class,
                new Intent(app, IntelligenceInformationListActivity.class).putExtra("baoanId", GUARD_ID));
        RecyclerView rows = list.findViewById(R.id.rv_addequip_list);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Page 2 brings the remaining 5; a page of fewer than 10 ends load-more.
        assertEquals(15, scrollToEnd(rows));
        add(10, "2030");
        // The newer reports exist, but load-more has ended, so the count stays at 15.
        assertEquals(15, scrollToEnd(rows));
        // the pull as the refresh view reports it (Robolectric draws no frames to end the spinner's animation)
        ((RefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        // "2030 9" has the latest creation time (10:19), so it tops the reloaded first page.
        assertEquals("2030 9", label(rows, 0, R.id.tv_title));
    }

    /** A failed load-more keeps the rows shown; once the server answers again the same page is asked for. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        add(14, "2020");
        IntelligenceInformationListActivity list = start(IntelligenceInformationListActivity.class,
                new Intent(app, IntelligenceInformationListActivity.class).putExtra("baoanId", GUARD_ID));
        RecyclerView rows = list.findViewById(R.id.rv_addequip_list);
        // Stopped after the first page, so only the load-more request fails.
        server.stop();
        // The failed page adds nothing; the 10 rows stay.
        assertEquals(10, scrollToEnd(rows));
        assertTrue(rows.isShown());
        // Restarted on the same port so the app's address still reaches it; the 14 reports are
        // added again because the new server does not hold them.
        server = BaoAnServer.start(server.port());
        add(14, "2020");
        // Back to the top so the next scroll to the end triggers load-more again.
        rows.scrollBy(0, -100000);
        // 15 proves page 2 was asked for again; page 3 would have added nothing.
        assertEquals(15, scrollToEnd(rows));
    }

    private void add(int n, String year) {
        stored(() -> {
            for (int i = 0; i < n; i++) {
                Map<String, Object> report = new LinkedHashMap<>(server.reports.get(0));
                report.put("zj", year + i);
                report.put("title", year + " " + i);
                report.put("cjsj", year + "-01-01 10:" + (10 + i) + ":00");
                server.reports.add(report);
            }
            return null;
        });
    }
}
