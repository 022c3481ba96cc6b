package zl.com.baoanapp.acitivity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the instruction list, its paging and refresh; a row opens the details. */
public class InstructionListActivityTest extends AppCase {

    @Test
    public void guardOpensTheListAndARowOpensItsDetails() {
        BaoAnMainActivity home = follow(login(GUARD, PASSWORD), BaoAnMainActivity.class);
        tap(home, R.id.tv_instruction);
        InstructionListActivity list = follow(home, InstructionListActivity.class);
        RecyclerView rows = list.findViewById(R.id.instruction_list);
        // The seed holds one instruction for the guard.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(stored(() -> server.instructions.get(0).get("zlnr")), label(rows, 0, R.id.tv_content));
        assertEquals("待签收", label(rows, 0, R.id.tv_state));
        tap(rows.getChildAt(0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InstructionsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row hands the seed's id to the details screen under the key "datadetailId".
        assertEquals("zl-0001", next.getStringExtra("datadetailId"));
    }

    /** The short last page ends load-more (records added later are not asked for); a refresh starts again from page 1. */
    @Test
    public void lastPageEndsLoadMoreAndARefreshReloadsTheFirstPage() {
        // Fourteen added plus the seed makes 15 records.
        add(14, "2020");
        InstructionListActivity list = start(InstructionListActivity.class,
                new Intent(app, InstructionListActivity.class).putExtra("baoanId", GUARD_ID));
        RecyclerView rows = list.findViewById(R.id.instruction_list);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Page 2 brings the remaining 5; a page of fewer than 10 ends load-more.
        assertEquals(15, scrollToEnd(rows));
        // Ten newer records now exist, but load-more has ended, so the count stays at 15.
        add(10, "2030");
        assertEquals(15, scrollToEnd(rows));
        // the pull as the refresh view reports it (Robolectric draws no frames to end the spinner's animation)
        ((RefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        // "2030 9" has the latest send time (10:19), so it is the top row of the reloaded first
        // page.
        assertEquals("2030 9", label(rows, 0, R.id.tv_content));
        assertEquals(20, scrollToEnd(rows));
    }

    /** n more instructions to the guard (shallow copies of the seed's), sent in the given year. */
    private void add(int n, String year) {
        stored(() -> {
            for (int i = 0; i < n; i++) {
                Map<String, Object> ins = new LinkedHashMap<>(server.instructions.get(0));
                // Each copy gets its own zj so the rows stay distinct.
                ins.put("zj", year + i);
                ins.put("zlnr", year + " " + i);
                // Minutes run 10+i, so times stay valid and ordered only while n ≤ 50; i = 50
                // would give "10:60:00".
                ins.put("xfsj", year + "-01-01 10:" + (10 + i) + ":00");
                server.instructions.add(ins);
            }
            return null;
        });
    }
}
