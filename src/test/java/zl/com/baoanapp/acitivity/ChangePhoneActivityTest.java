package zl.com.baoanapp.acitivity;

import org.junit.Test;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** change phone (nothing opens it: started directly once logged in; 张伟: the store's first account). */
public class ChangePhoneActivityTest extends AppCase {
    private static final String PHONE = "13800000009";

    @Test
    public void newPhoneIsStoredOnlyWithTheSmsCodeAndLoginOpens() {
        login(GUARD, PASSWORD);
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        type(change, R.id.edt_phonenum, PHONE);
        tap(change, R.id.tv_czmm); // no code asked for, none typed
        assertEquals("验证码有误!", toast());
        tap(change, R.id.tv_yzm);
        await("the SMS code", () -> "已发送".equals(toast()));
        String code = stored(() -> server.smsCodes.get(PHONE));
        type(change, R.id.edt_phonenum, "13800000008"); // the code holds for the number it was sent to only
        type(change, R.id.edt_message, code);
        tap(change, R.id.tv_czmm);
        assertEquals("验证码有误!", toast());
        type(change, R.id.edt_phonenum, PHONE);
        // A code that surely differs from the one sent.
        type(change, R.id.edt_message, code.equals("000000") ? "111111" : "000000");
        tap(change, R.id.tv_czmm);
        assertEquals("验证码有误!", toast());
        // Three refused attempts left the number unchanged.
        assertEquals(GUARD, stored(() -> server.accounts.get(0).get("lxdh")));

        type(change, R.id.edt_message, code);
        // Marked running first so that the change can be seen stopping it.
        locationServiceRuns();
        tap(change, R.id.tv_czmm);
        await("the change answered", () -> "修改成功".equals(toast()));
        assertEquals(PHONE, stored(() -> server.accounts.get(0).get("lxdh")));
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The saved guard id is cleared along with the phone change.
        assertEquals("", SPUtils.get(app, "baoanId", ""));
        assertTrue(locationServiceStopped());
    }
}
