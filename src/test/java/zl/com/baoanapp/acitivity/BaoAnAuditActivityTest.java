package zl.com.baoanapp.acitivity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** guard audit by the company's head (负责人), from MineActivity rel_baoansh. */
public class BaoAnAuditActivityTest extends AppCase {

    /**
     * Approval stores ischeck "1" with the head as checker; refusal in the next test stores "2".
     */
    @Test
    public void approvedGuardLeavesThePendingTab() {
        BaoAnAuditActivity audit = decide(DialogInterface.BUTTON_POSITIVE);
        assertEquals("审核成功", toast());
        assertEquals("1 周杰", pending("ischeck") + " " + pending("checker"));
        assertFalse(tab(audit, 2).isShown()); // reloaded: nothing pending any more
        // The list's parent must be both a RefreshLayout and a SwipeRefreshLayout, or one of the
        // two casts fails.
        RefreshLayout pull = (RefreshLayout) tab(audit, 2).getParent();
        pull.autoRefresh();
        settle();
        assertFalse(((SwipeRefreshLayout) pull).isRefreshing()); // the empty page ends the pull
    }

    @Test
    public void refusedGuardShowsRefusedInTheAuditedTab() {
        BaoAnAuditActivity audit = decide(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", pending("ischeck"));
        tap(((TabLayout) audit.findViewById(R.id.tab_channel)).getTabAt(1).view);
        View row = tab(audit, 1).findViewHolderForAdapterPosition(0).itemView; // the newest registration
        assertEquals("王芳", ((TextView) row.findViewById(R.id.tv_Name)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_Passrefruse).isShown());
    }

    /** Opens the pending tab as the head, taps the one row's audit button and answers the dialog. */
    private BaoAnAuditActivity decide(int button) {
        BaoAnMainActivity main = follow(login("13800000005", PASSWORD), BaoAnMainActivity.class);
        tap(main, R.id.tv_mine);
        MineActivity mine = follow(main, MineActivity.class);
        tap(mine, R.id.rel_baoansh);
        BaoAnAuditActivity audit = follow(mine, BaoAnAuditActivity.class);
        tap(((TabLayout) audit.findViewById(R.id.tab_channel)).getTabAt(2).view);
        // The head has exactly one pending registration, so row 0 is the one decided.
        assertEquals(1, tab(audit, 2).getAdapter().getItemCount());
        // The same tv_NoPass view opens the dialog for either answer; the button pressed decides.
        tap(tab(audit, 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_NoPass));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
        return audit;
    }

    /** The list of tab 0 全部, 1 已审核 or 2 待审核. */
    private static RecyclerView tab(BaoAnAuditActivity audit, int index) {
        // The names must equal the fragments' itemName argument; an index outside 0 to 2 throws
        // before any lookup.
        String name = new String[]{"全部", "已审核", "待审核"}[index];
        for (Fragment f : audit.getSupportFragmentManager().getFragments()) {
            // Every fragment must carry arguments, or this throws before the wanted tab is
            // reached.
            if (name.equals(f.getArguments().getString("itemName"))) return f.getView().findViewById(R.id.rev_list);
        }
        throw new AssertionError(name);
    }

    private Object pending(String key) {
        return stored(() -> account(PENDING).get(key));
    }
}
