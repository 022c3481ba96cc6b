package zl.com.baoanapp.acitivity;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the profile screen from the guard home, and logout. */
public class MineActivityTest extends AppCase {

    @Test
    public void showsTheLeaderAndLogsOut() {
        stored(() -> { // another company's registration waits for its own audit
            // A copy of the pending account with its own id, phone and company, so only the
            // company filter keeps it out of the count of 1 below.
            Map<String, Object> other = new HashMap<>(account(PENDING));
            other.put("id", "5b1e2c3d-0009-4a6b-9c1d-100000000009");
            other.put("lxdh", "13800000009");
            other.put("ssdwid", "ss02");
            return server.accounts.add(other);
        });
        BaoAnMainActivity main = follow(login(LEADER, PASSWORD), BaoAnMainActivity.class);
        tap(main, R.id.tv_mine);
        MineActivity mine = follow(main, MineActivity.class);
        assertEquals("李强", text(mine, R.id.tv_name));
        assertEquals("中队长", text(mine, R.id.tv_duizhang));
        assertEquals("宁波市保安服务有限公司", text(mine, R.id.tv_depapent));
        assertEquals("宁波市第一医院", text(mine, R.id.tv_depapent2));
        assertEquals("当前版本号：1.0", text(mine, R.id.rv_banben));
        assertEquals("1", text(mine, R.id.tv_number)); // only 13800000003 of his company waits for audit

        // Marks the location service as running first, so the stop asserted after logout can only
        // come from the logout.
        locationServiceRuns();
        tap(mine, R.id.tv_logout);
        // Logout happens only on the dialog's positive button.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(locationServiceStopped());
        assertEquals("", SPUtils.get(app, "baoanId", ""));
        assertNull(JPushInterface.getAlias());
        // Logout closes the guard home behind the profile too, not just the profile.
        assertTrue(mine.isFinishing() && main.isFinishing());
    }
}
