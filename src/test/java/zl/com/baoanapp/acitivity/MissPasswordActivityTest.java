package zl.com.baoanapp.acitivity;

import org.junit.Test;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** forgotten password, opened from the login screen. */
public class MissPasswordActivityTest extends AppCase {

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        MissPasswordActivity miss = open();
        type(miss, R.id.edt_phonenum, GUARD);
        tap(miss, R.id.tv_yzm);
        assertEquals("已发送", toast());
        // The code is whatever the test server generated for this number, read back from its
        // store.
        type(miss, R.id.edt_message, stored(() -> server.smsCodes.get(GUARD)));
        type(miss, R.id.edt_password, "654321");
        tap(miss, R.id.tv_czmm);
        assertEquals("修改成功", toast());
        assertTrue(miss.isFinishing());
        assertEquals("654321", stored(() -> account(GUARD).get("password")));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        MissPasswordActivity miss = open();
        type(miss, R.id.edt_phonenum, GUARD);
        // No code has been asked for yet, so any code is refused.
        type(miss, R.id.edt_message, "123456");
        type(miss, R.id.edt_password, "654321");
        tap(miss, R.id.tv_czmm);
        assertEquals("验证码有误!", toast());
        tap(miss, R.id.tv_yzm);
        assertEquals("已发送", toast());
        // Appending a digit gives a code that differs from the one sent, whatever that was.
        type(miss, R.id.edt_message, stored(() -> server.smsCodes.get(GUARD)) + "0");
        tap(miss, R.id.tv_czmm);
        assertEquals("验证码有误!", toast());
        // The same guard's code under another number must also fail.
        type(miss, R.id.edt_phonenum, LEADER); // the guard's code holds for the guard's number only
        type(miss, R.id.edt_message, stored(() -> server.smsCodes.get(GUARD)));
        tap(miss, R.id.tv_czmm);
        assertEquals("验证码有误!", toast());
        // No attempt changed either password, and the screen stays open for another try.
        assertEquals(PASSWORD, stored(() -> account(LEADER).get("password")));
        assertFalse(miss.isFinishing());
        assertEquals(PASSWORD, stored(() -> account(GUARD).get("password")));
    }

    private MissPasswordActivity open() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_missmm);
        return follow(login, MissPasswordActivity.class);
    }
}
