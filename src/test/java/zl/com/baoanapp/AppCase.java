package zl.com.baoanapp;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import baoanserver.BaoAnServer;
import zl.com.baoanapp.acitivity.LoginActivity;
import zl.com.baoanapp.service.MLocationService;
import zl.com.baoanapp.service.PlayService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: a fresh server replacement for each test on one port (WanService reads
 * `baoan.server` once), screens started as the app starts them, taps, typing and waiting for the
 * server's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Login phone numbers of the server replacement's accounts; account() finds each by its lxdh
     * or telephone. All log in with PASSWORD.
     */
    public static final String GUARD = "13800000001", LEADER = "13800000002", PENDING = "13800000003",
            REFUSED = "13800000004", POLICE = "13900000001", PASSWORD = "123456";
    /**
     * Ids of these accounts on the server; tests compare stored records with them, as a report's
     * bsrzj with GUARD_ID.
     */
    public static final String GUARD_ID = "5b1e2c3d-0001-4a6b-9c1d-100000000001",
            LEADER_ID = "5b1e2c3d-0002-4a6b-9c1d-100000000002", POLICE_ID = "9c1d7e2f-0001-4b3c-8d2e-200000000001";
    /**
     * 0 at first, so the first server takes a free port; later tests reuse that port, since
     * WanService reads baoan.server only once.
     */
    private static int port;
    /**
     * Static, like the app's own last-tap time, which also outlives each test, so taps stay spaced
     * across tests too.
     */
    private static long lastTap;
    protected BaoAnServer server;
    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = BaoAnServer.start(port);
        port = server.port();
        // Set before any screen starts; only the first value set is read, which is why the port
        // stays the same.
        System.setProperty("baoan.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so no screen stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Robolectric binds no service by itself: hand it the voice playback service's binder, as Android would.
        PlayService play = Robolectric.setupService(PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                play.onBind(new Intent(app, PlayService.class)));
    }

    @After
    public void stopServer() {
        // Every screen the test started is ended, so its receivers and timers do not act during
        // the next test.
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the screen itself
            }
        }
        // EventBus is process-wide; sticky events left here would reach the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /** Starts a screen with the intent the app would give it, through its whole start. */
    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Replies to requests sent while the screen starts are handled before the test looks at
        // it.
        settle();
        return controller.get();
    }

    protected <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(app, type));
    }

    /** Ends a screen for good, as Android does: pause, stop, destroy. */
    protected void destroy(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            // Matched by identity; the controller stays in the list, so the teardown loop ends it
            // again and ignores the exception.
            if (controller.get() == activity) controller.pause().stop().destroy();
        }
    }

    /** Follows the screen that `from` opened last: checks its class and starts it with the same intent. */
    protected <A extends Activity> A follow(Activity from, Class<A> type) {
        // Takes the intent off the recorded starts, so each opened screen is followed once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Logs in through the login screen as the user would and returns it (it has opened the home screen). */
    protected LoginActivity login(String account, String password) {
        // The home screen it opens is not started; follow(login, ...) starts it.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edt_shjm, account);
        type(login, R.id.edt_password, password);
        tap(login, R.id.tv_login);
        return login;
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view a little more than a second (of real time) after the last tap (the app drops faster taps), then waits for the answers. */
    protected void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected void tap(View view) {
        // 1100 ms keeps a 100 ms margin over the app's 1000 ms tap guard, which reads the real
        // clock, not Robolectric's.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Taken just before the click, as the guard takes its own time, so the next wait counts
        // from the same moment.
        lastTap = System.currentTimeMillis();
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Runs the main looper until the server's answers have arrived and nothing is left to do. */
    protected void settle() {
        // 8 rounds of 60 ms give answers about half a second to be posted, each round followed by
        // an idle.
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits (up to 10 s) until the condition holds, running the main looper meanwhile. */
    protected void await(String what, BooleanSupplier condition) {
        // 20 rounds of settle at about 480 ms each make the 10 s limit.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 20) fail("timed out waiting for " + what);
            settle();
        }
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The device reports a location fix, as its GPS would. */
    protected void reportLocation(double lat, double lng) {
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Enabled first: a disabled provider delivers no fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** The device reports the on-duty location service as running (services stopped before are forgotten). */
    protected void locationServiceRuns() {
        while (shadowOf(app).getNextStoppedService() != null) ;
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MLocationService.class);
        // Replaces the whole list, so Static.isServiceRunning finds this service and no other.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
    }

    /** Whether a screen has stopped the location service. */
    protected boolean locationServiceStopped() {
        // Reads one stopped service; locationServiceRuns drops older ones, so a stop seen here
        // came after it.
        Intent stopped = shadowOf(app).getNextStoppedService();
        return stopped != null && MLocationService.class.getName().equals(stopped.getComponent().getClassName());
    }

    /** Holds the recorder view for 3 s: it then reports its file. */
    protected void holdToRecord(Activity activity, int id) {
        View mic = activity.findViewById(id);
        // Both events carry time 0 at point 5,5; the 3 s hold comes from the shadow clock advanced
        // between them.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Scrolls a list to its last row (which asks for the next page) and returns its row count then. */
    protected int scrollToEnd(RecyclerView rows) {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        // Counted after settle, so rows of the page asked for are included.
        return rows.getAdapter().getItemCount();
    }

    /** The text of a view in a list's row. */
    protected static String label(RecyclerView rows, int position, int id) {
        // The position must be a bound row; a row not laid out has no view holder.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The server's account whose login (a guard's lxdh or a police officer's telephone) is the phone; call it inside stored(). */
    protected Map<String, Object> account(String phone) {
        for (Map<String, Object> a : server.accounts) {
            // A guard's record has lxdh and a police officer's has telephone, so one check covers
            // both.
            if (phone.equals(a.get("lxdh")) || phone.equals(a.get("telephone"))) return a;
        }
        return null;
    }

    /** Records of the server's store, read under its lock. */
    protected <T> T stored(java.util.function.Supplier<T> read) {
        // The same monitor the server writes under, so a read sees no half-written record.
        synchronized (server) {
            return read.get();
        }
    }
}
