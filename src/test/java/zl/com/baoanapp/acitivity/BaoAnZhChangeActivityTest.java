package zl.com.baoanapp.acitivity;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** change guard card (nothing opens it: started directly once logged in). */
public class BaoAnZhChangeActivityTest extends AppCase {

    @Test
    public void emptyOrSameCardIsRefusedNewOneIsStoredForAudit() {
        login(GUARD, PASSWORD);
        BaoAnZhChangeActivity change = start(BaoAnZhChangeActivity.class);
        tap(change, R.id.tv_czmm);
        assertEquals("保安证号不能为空", toast());
        // The guard's current card number, refused as unchanged.
        type(change, R.id.edt_phonenum, "浙B2020001");
        tap(change, R.id.tv_czmm);
        assertEquals("保安证号不能与原保安证号一致", toast());
        type(change, R.id.edt_phonenum, "浙B2020009");
        tap(change, R.id.tv_czmm);
        // Marked running first so that the change can be seen stopping it.
        locationServiceRuns();
        // The new card is sent only after the dialog is confirmed.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await("the change answered", () -> "修改成功".equals(toast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertTrue(locationServiceStopped());
        // 张伟 (the first account) has the new card and waits for a new audit
        assertEquals("浙B2020009 0", stored(() -> server.accounts.get(0).get("ba_card") + " " + server.accounts.get(0).get("ischeck")));
    }
}
