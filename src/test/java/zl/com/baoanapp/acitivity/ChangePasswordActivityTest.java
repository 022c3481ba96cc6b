package zl.com.baoanapp.acitivity;

import org.junit.Test;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** change password from the profile screen (张伟: the store's first account). */
public class ChangePasswordActivityTest extends AppCase {

    @Test
    public void newPasswordIsStoredAndLoginOpens() {
        ChangePasswordActivity change = open();
        // Marked running first so that the change can be seen stopping it.
        locationServiceRuns();
        enter(change, PASSWORD, "654321", "654321");
        await("the change answered", () -> "修改密码成功!".equals(toast()));
        assertEquals("654321", stored(() -> server.accounts.get(0).get("password")));
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The saved password is cleared, so the next login needs it typed.
        assertEquals("", SPUtils.get(app, "password", ""));
        assertTrue(locationServiceStopped());
    }

    @Test
    public void wrongOldOrUnrepeatedPasswordIsRefused() {
        ChangePasswordActivity change = open();
        // The old password is checked first; nothing is stored on any refusal.
        enter(change, "111111", "654321", "654321");
        assertEquals("原密码输入错误", toast());
        enter(change, PASSWORD, "654321", "654322");
        assertEquals("两次输入的新密码不一致", toast());
        // Two empty new passwords pass the repeat check and are refused as missing.
        enter(change, PASSWORD, "", "");
        assertEquals("请输入新密码", toast());
        assertEquals(PASSWORD, stored(() -> server.accounts.get(0).get("password")));
    }

    private ChangePasswordActivity open() {
        BaoAnMainActivity main = follow(login(GUARD, PASSWORD), BaoAnMainActivity.class);
        tap(main, R.id.tv_mine);
        MineActivity mine = follow(main, MineActivity.class);
        tap(mine, R.id.rel_changemm);
        return follow(mine, ChangePasswordActivity.class);
    }

    /**
     * tv_login is this screen's submit button.
     */
    private void enter(ChangePasswordActivity change, String old, String fresh, String repeat) {
        type(change, R.id.edt_oldpw, old);
        type(change, R.id.edt_newpw, fresh);
        type(change, R.id.edt_repeat, repeat);
        tap(change, R.id.tv_login);
    }
}
