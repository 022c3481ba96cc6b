package zl.com.baoanapp.acitivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.utils.SPUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** start with the version check, guard login, police login. */
public class LoginActivityTest extends AppCase {

    @Test
    public void guardLogsInToTheGuardHome() {
        LoginActivity login = login(GUARD, PASSWORD);
        follow(login, BaoAnMainActivity.class);
        // A guard login stores baoanId and the password in preferences.
        assertEquals(GUARD_ID, SPUtils.get(app, "baoanId", ""));
        assertEquals(PASSWORD, SPUtils.get(app, "password", ""));
        // The login screen finishes, so back does not return to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void policeLogInToThePoliceMap() {
        LoginActivity login = login(POLICE, PASSWORD);
        follow(login, PoliceMapActivity.class);
        // A police login stores policeId instead of baoanId.
        assertEquals(POLICE_ID, SPUtils.get(app, "policeId", ""));
        assertEquals(PASSWORD, SPUtils.get(app, "password", ""));
    }

    @Test
    public void storedPhoneLogsInAgainAtStart() {
        // A stored phone and password log in without typing, once the version check has answered.
        SPUtils.put(app, "phone", GUARD);
        SPUtils.put(app, "password", PASSWORD);
        LoginActivity login = start(LoginActivity.class);
        // The version check is a request of its own, so the login arrives later.
        await("the login after the version check", () -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, BaoAnMainActivity.class);
        // The server records last_login only for a login it accepted.
        assertNotNull(stored(() -> account(GUARD).get("last_login")));
    }

    @Test
    public void newerVersionDownloadsTheApkInsteadOfLoggingIn() throws Exception {
        SPUtils.put(app, "phone", GUARD);
        SPUtils.put(app, "password", PASSWORD);
        // The server reports a newer version, so a download dialog appears instead of the login.
        stored(() -> server.version.put("new_version", "2.0"));
        LoginActivity login = start(LoginActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        await("the install screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is saved in filesDir under the last segment of the install URI and must match
        // the server's bytes.
        byte[] apk = Files.readAllBytes(new File(app.getFilesDir(), install.getData().getLastPathSegment()).toPath());
        assertArrayEquals(stored(() -> server.fileData.get("apk/baoan.apk")), apk);
        // No login is sent while the update runs.
        assertNull(stored(() -> account(GUARD).get("last_login")));
    }

    @Test
    public void wrongPasswordAndPendingGuardStayOnTheLoginScreen() {
        LoginActivity login = login(GUARD, "654321");
        assertEquals("账号或密码错误", toast());
        // The same field takes a pending account's phone for the second attempt.
        type(login, R.id.edt_shjm, PENDING);
        type(login, R.id.edt_password, PASSWORD);
        tap(login, R.id.tv_login);
        assertEquals("账号正在审核中，请等待审核通过", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A refused login stores no id.
        assertEquals("", SPUtils.get(app, "baoanId", ""));
        assertEquals("", SPUtils.get(app, "password", "")); // kept only after a login succeeds
        assertNull(stored(() -> account(GUARD).get("last_login")));
    }

    @Test
    public void refusedGuardIsSentBackToRegistration() {
        LoginActivity login = login(REFUSED, PASSWORD);
        // The toast holds more than this phrase, so only containment is checked.
        assertTrue(toast().contains("审核未通过"));
        BaoAnRegisterActivity register = follow(login, BaoAnRegisterActivity.class);
        // The registration screen opens with its info line showing.
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_info).getVisibility());
    }

    @Test
    public void unreachableServerIsToldAtLogin() {
        server.stop();
        LoginActivity login = login(GUARD, PASSWORD);
        // The connection failure arrives asynchronously, so the toast is awaited.
        await("the error toast", () -> "服务连接失败，请检查网络".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
