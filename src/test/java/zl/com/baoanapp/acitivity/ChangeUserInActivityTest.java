package zl.com.baoanapp.acitivity;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** change the guard's units from the profile screen. */
public class ChangeUserInActivityTest extends AppCase {

    @Test
    public void newServedUnitIsStoredForAuditAndLoginOpens() {
        BaoAnMainActivity main = follow(login(GUARD, PASSWORD), BaoAnMainActivity.class);
        tap(main, R.id.tv_mine);
        MineActivity mine = follow(main, MineActivity.class);
        tap(mine, R.id.rel_danwei);
        ChangeUserInActivity change = follow(mine, ChangeUserInActivity.class);
        // Both fields open filled with the guard's current units.
        assertEquals("宁波市保安服务有限公司", text(change, R.id.edt_ssdw));
        assertEquals("鄞州万达广场", text(change, R.id.edt_fwdw));
        // selectOption: the security companies under 3302 and all served units
        assertEquals(2, ((AutoCompleteTextView) change.findViewById(R.id.edt_ssdw)).getAdapter().getCount());
        assertEquals(3, ((AutoCompleteTextView) change.findViewById(R.id.edt_fwdw)).getAdapter().getCount());

        type(change, R.id.edt_fwdw, "宁波火车站");
        tap(change, R.id.tv_register);
        // The first confirmation is declined, so the form stays open for the checks below.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        type(change, R.id.edt_ssdw, "不存在的保安公司"); // the unit found before holds no more
        tap(change, R.id.tv_register);
        assertEquals("输入所属单位名称无效!", toast());
        type(change, R.id.edt_ssdw, "宁波市鄞州保安服务有限公司");
        type(change, R.id.edt_fwdw, "不存在的服务单位");
        tap(change, R.id.tv_register);
        assertEquals("输入服务单位名称无效!", toast());
        // Both names valid again before the confirmed submit.
        type(change, R.id.edt_ssdw, "宁波市保安服务有限公司");
        type(change, R.id.edt_fwdw, "宁波火车站");
        tap(change, R.id.tv_register);
        // Only the confirmed dialog sends the change.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await("the change answered", () -> "基本信息修改成功".equals(toast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // 张伟 (the first account) serves the new unit and waits for a new audit
        assertEquals("fw03 0", stored(() -> server.accounts.get(0).get("fwdwid") + " " + server.accounts.get(0).get("ischeck")));
    }

    @Test
    public void submitBeforeTheUnitListsArriveFindsNoUnit() {
        login(GUARD, PASSWORD);
        // Stopped before the screen opens, so the unit lists never arrive and no company name can
        // be matched.
        server.stop();
        ChangeUserInActivity change = start(ChangeUserInActivity.class);
        tap(change, R.id.tv_register);
        assertEquals("输入所属单位名称无效!", toast());
    }
}
