package zl.com.baoanapp.acitivity;

import org.junit.Test;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;

/** my info, saved only with the SMS code sent to the phone typed (张伟: the store's first account). */
public class MyInfoActivityTest extends AppCase {
    private static final String PHONE = "13800000009";

    @Test
    public void savesPhoneAndCardOnlyWithTheSmsCode() {
        MyInfoActivity info = open();
        assertEquals("浙B2020001", text(info, R.id.edt_bazh));
        type(info, R.id.edt_phonenum, PHONE);
        type(info, R.id.edt_bazh, "浙B2020009");
        tap(info, R.id.tv_czmm); // no code asked for, none typed
        assertEquals("验证码有误!", toast());
        tap(info, R.id.tv_yzm);
        // The toast comes only once the request is answered, so the test waits for it.
        await("the SMS code", () -> "已发送".equals(toast()));
        String code = stored(() -> server.smsCodes.get(PHONE));
        // 000000 is refused unless it is the sent code, in which case 111111 is used instead.
        type(info, R.id.edt_message, code.equals("000000") ? "111111" : "000000");
        tap(info, R.id.tv_czmm);
        assertEquals("验证码有误!", toast());
        // The right code under a different number must still be refused.
        type(info, R.id.edt_phonenum, "13800000008"); // the code holds for the number it was sent to only
        type(info, R.id.edt_message, code);
        tap(info, R.id.tv_czmm);
        assertEquals("验证码有误!", toast());
        // Nothing is saved yet, so the first account still has the guard's phone.
        assertEquals(GUARD, stored(() -> server.accounts.get(0).get("lxdh")));
        // Back to the number the code was sent to before the valid attempt.
        type(info, R.id.edt_phonenum, PHONE);

        type(info, R.id.edt_message, code);
        tap(info, R.id.tv_czmm);
        await("the change answered", () -> "修改成功".equals(toast()));
        assertEquals(PHONE, stored(() -> server.accounts.get(0).get("lxdh")));
        assertEquals("浙B2020009", stored(() -> server.accounts.get(0).get("ba_card")));
    }

    @Test
    public void anotherAccountsPhoneIsRefused() {
        MyInfoActivity info = open();
        type(info, R.id.edt_phonenum, LEADER);
        tap(info, R.id.tv_yzm);
        await("the SMS code", () -> "已发送".equals(toast()));
        type(info, R.id.edt_message, stored(() -> server.smsCodes.get(LEADER)));
        tap(info, R.id.tv_czmm);
        // The code is valid for this number, but the number belongs to another account.
        await("the refusal", () -> "该手机号已注册".equals(toast()));
        assertEquals(GUARD, stored(() -> server.accounts.get(0).get("lxdh")));
    }

    private MyInfoActivity open() {
        BaoAnMainActivity main = follow(login(GUARD, PASSWORD), BaoAnMainActivity.class);
        tap(main, R.id.tv_mine);
        MineActivity mine = follow(main, MineActivity.class);
        tap(mine, R.id.rel_myinfo);
        return follow(mine, MyInfoActivity.class);
    }
}
