package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.stream.Collectors;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.BaoAnListAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the squad leader's guard lists (BaoAnListFragment tabs), search, refresh, row links. */
public class BaoAnMasterActivityTest extends AppCase {

    @Test
    public void leaderListsSearchesRefreshesAndOpensAGuard() {
        BaoAnMainActivity main = follow(login(LEADER, PASSWORD), BaoAnMainActivity.class);
        tap(main, R.id.tv_mine);
        MineActivity mine = follow(main, MineActivity.class);
        tap(mine, R.id.rel_bacharge);
        BaoAnMasterActivity master = follow(mine, BaoAnMasterActivity.class);
        // Three guards in all and one on duty, the one listed under 上班中.
        assertEquals("3 1", text(master, R.id.tv_banum) + " " + text(master, R.id.tv_sgbanum));
        // Rows follow the store's account order.
        assertEquals("[张伟, 李强, 周杰]", names(tab(master, "全部")));
        assertEquals("[李强]", names(tab(master, "上班中")));
        assertEquals("[张伟, 周杰]", names(tab(master, "下班中")));

        View all = tab(master, "全部");
        ((EditText) all.findViewById(R.id.edt_search)).setText("张");
        tap(all.findViewById(R.id.img_search));
        assertEquals("[张伟]", names(all));
        // Status "0" counts as on duty: after the pull the on-duty count goes from 1 to 2.
        stored(() -> server.accounts.get(0).put("status", "0")); // 张伟 clocks in meanwhile
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoRefresh(); // the pull
        settle();
        // The pull reloads the whole list and ignores the search text still typed.
        assertEquals("[张伟, 李强, 周杰]", names(all));
        assertEquals("2", text(master, R.id.tv_sgbanum));

        // Row 0 is the store's first account, GUARD_ID.
        View row = ((RecyclerView) all.findViewById(R.id.rev_list)).findViewHolderForAdapterPosition(0).itemView;
        tap(row);
        Intent next = shadowOf(master).getNextStartedActivity();
        assertEquals(PlayCardListActivity.class.getName() + GUARD_ID, next.getComponent().getClassName() + next.getStringExtra("yhid"));
        tap(row.findViewById(R.id.img_location));
        next = shadowOf(master).getNextStartedActivity();
        assertEquals(BaoAnTackMapActivity.class.getName() + GUARD_ID + "张伟",
                next.getComponent().getClassName() + next.getStringExtra("yhid") + next.getStringExtra("userName"));
    }

    private static View tab(BaoAnMasterActivity master, String name) {
        for (Fragment f : master.getSupportFragmentManager().getFragments()) {
            // Every fragment must carry arguments, or this throws before the wanted tab is
            // reached.
            if (name.equals(f.getArguments().getString("itemName"))) return f.getView();
        }
        throw new AssertionError(name);
    }

    private static String names(View tab) {
        BaoAnListAdapter rows = (BaoAnListAdapter) ((RecyclerView) tab.findViewById(R.id.rev_list)).getAdapter();
        return rows.getData().stream().map(r -> r.getXm()).collect(Collectors.toList()).toString();
    }
}
