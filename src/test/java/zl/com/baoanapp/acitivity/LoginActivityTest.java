package zl.com.baoanapp.acitivity;

import org.junit.Test;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 1-3: start with the version check, guard login, police login. */
public class LoginActivityTest extends AppCase {

    @Test
    public void guardLogsInToTheGuardHome() {
        LoginActivity login = login(GUARD, PASSWORD);
        follow(login, BaoAnMainActivity.class);
        assertEquals(GUARD_ID, SPUtils.get(app, "baoanId", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void policeLogInToThePoliceMap() {
        LoginActivity login = login(POLICE, PASSWORD);
        follow(login, PoliceMapActivity.class);
        assertEquals(POLICE_ID, SPUtils.get(app, "policeId", ""));
    }
}
