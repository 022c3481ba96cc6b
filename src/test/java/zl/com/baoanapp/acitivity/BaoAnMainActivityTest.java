package zl.com.baoanapp.acitivity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.service.MLocationService;
import zl.com.baoanapp.service.PlayerMusicService;
import zl.com.baoanapp.utils.ScreenManager;
import zl.com.baoanapp.utils.ScreenReceiverUtil;
import zl.com.baoanapp.utils.SinglePixelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the guard home, clocking in and out, network loss, keep-alive, exit. */
public class BaoAnMainActivityTest extends AppCase {

    /**
     * Logs in with the shared password and follows the start of the home screen.
     */
    private BaoAnMainActivity home(String account) {
        return follow(login(account, PASSWORD), BaoAnMainActivity.class);
    }

    /**
     * Keeps store order, so the newest punch is last.
     */
    private List<Map<String, Object>> records(String id) {
        return stored(() -> server.clockRecords.stream().filter(r -> id.equals(r.get("ba_id")))
                .collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void guardHomeShowsStatusPointsAndVersion() {
        BaoAnMainActivity home = home(GUARD);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tab_unread_message).getVisibility());
        assertEquals("1", text(home, R.id.tab_unread_message));
        assertEquals("上班打卡", text(home, R.id.tv_goWork));
        assertEquals("打卡时间: --", text(home, R.id.tv_cardtime));
        assertEquals("打卡时间: --", text(home, R.id.tv_outWorkTime));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel_tabjf).getVisibility());
        assertEquals("13", text(home, R.id.tv_count));
        assertEquals("版本号：1.0", text(home, R.id.tv_logout));
    }

    /** Clocking in and out, with the duty state and the times shown after each punch. */
    @Test
    public void clockInThenOutStoresRecordsAndShowsTheTimes() {
        BaoAnMainActivity home = home(GUARD);
        // Clocking in needs a location fix first; without one nothing is stored, as the next test
        // shows.
        reportLocation(29.8201, 121.5581);
        tap(home, R.id.rel_Go);
        // The punch is answered asynchronously, so the label is polled instead of read at once.
        await("clock-in", () -> "下班打卡".equals(text(home, R.id.tv_goWork)));
        List<Map<String, Object>> in = records(GUARD_ID);
        // The guard starts with 2 stored records, so the clock-in is the third, at index 2.
        assertEquals(3, in.size());
        Map<String, Object> clockIn = in.get(2);
        // Clock-in is stored with status "0" and clock-out with "1"; lat and lng are kept as
        // strings.
        assertEquals("0", clockIn.get("status"));
        assertEquals("29.8201", clockIn.get("lat"));
        assertEquals("121.5581", clockIn.get("lng"));
        // A shown time has no space after the colon, unlike the placeholder "打卡时间: --".
        assertEquals("打卡时间:" + clockIn.get("createtime"), text(home, R.id.tv_cardtime));
        assertEquals("打卡时间: --", text(home, R.id.tv_outWorkTime));

        tap(home, R.id.rel_Go);
        await("clock-out", () -> "上班打卡".equals(text(home, R.id.tv_goWork)));
        List<Map<String, Object>> out = records(GUARD_ID);
        assertEquals(4, out.size());
        assertEquals("1", out.get(3).get("status"));
        // The clock-in time stays on screen after clocking out.
        assertEquals("打卡时间:" + clockIn.get("createtime"), text(home, R.id.tv_cardtime));
        assertEquals("打卡时间:" + out.get(3).get("createtime"), text(home, R.id.tv_outWorkTime));
    }

    @Test
    public void clockInWithoutALocationFixStoresNothing() {
        BaoAnMainActivity home = home(GUARD);
        tap(home, R.id.rel_Go);
        assertEquals("无法获取有效定位,请检查是否开启位置信息权限！", toast());
        // Still the guard's 2 earlier records.
        assertEquals(2, records(GUARD_ID).size());
        assertEquals("上班打卡", text(home, R.id.tv_goWork));
    }

    @Test
    public void clockInWithTheServerUnreachableShowsTheError() {
        BaoAnMainActivity home = home(GUARD);
        reportLocation(29.8201, 121.5581);
        // Stopped before the tap so the request itself fails.
        server.stop();
        tap(home, R.id.rel_Go);
        await("error toast", () -> "服务连接失败，请检查网络".equals(toast()));
        assertEquals("上班打卡", text(home, R.id.tv_goWork));
        assertEquals(2, records(GUARD_ID).size());
    }

    /** Each status refresh restarts the clock: one clock thread runs, and it ends with the screen. */
    @Test
    public void theClockRunsOnOneThreadWhichEndsWithTheScreen() throws InterruptedException {
        // Clock threads left by earlier tests are subtracted, so only this screen's count.
        Set<Thread> before = clocks();
        BaoAnMainActivity home = home(GUARD);
        // Each "status" event restarts the clock; two events must still leave one thread.
        EventBus.getDefault().post("status");
        EventBus.getDefault().post("status");
        settle();
        Thread.sleep(2500); // the clock ticks once a second: a dropped thread ends after its tick
        Set<Thread> running = clocks();
        running.removeAll(before);
        assertEquals(1, running.size());
        // Destroying the screen must end the thread within one more tick.
        destroy(home);
        Thread.sleep(2500);
        running = clocks();
        running.removeAll(before);
        assertEquals(0, running.size());
    }

    /**
     * getAllStackTraces lists live threads only, so an ended clock drops out.
     */
    private static Set<Thread> clocks() {
        Set<Thread> clocks = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof BaoAnMainActivity.TimeThread) clocks.add(t);
        }
        return clocks;
    }

    @Test
    public void networkLossShowsTheNotice() {
        home(GUARD);
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both mobile and Wi-Fi are marked disconnected so that no network is left.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals("网络连接失败，请检查网络连接!", toast());
    }

    @Test
    public void screenOffOpensOnePixelAndScreenOnRestartsTheService() throws Exception {
        for (Class<?> type : new Class<?>[]{ScreenReceiverUtil.class, ScreenManager.class}) {
            // singletons bound to an earlier test's application
            for (java.lang.reflect.Field f : type.getDeclaredFields()) {
                // f.set(null, null) only works on static fields; an instance field of the class's
                // own type would throw NullPointerException.
                if (f.getType() == type) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // The leader's home starts PlayerMusicService; get() fails the test if it was never
        // started.
        home(LEADER);
        Intent music = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> PlayerMusicService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        // the service, as Android starts it, loops its silent sound until it is destroyed
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.silent),
                new ShadowMediaPlayer.MediaInfo(50, 0));
        // A 50 ms clip with no preparation delay is registered so the shadow player can load the
        // raw sound.
        List<MediaPlayer> players = new ArrayList<>();
        // Every player created is collected; index 0 is the service's.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Flags 0 and start id 1, as a first start.
        ServiceController<PlayerMusicService> service = Robolectric.buildService(PlayerMusicService.class, music).create().startCommand(0, 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue(players.get(0).isLooping());
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        // Cleared so that the next started service read below comes from the screen-on broadcast.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        Intent pixel = shadowOf(app).getNextStartedActivity();
        assertEquals(SinglePixelActivity.class.getName(), pixel.getComponent().getClassName());
        SinglePixelActivity onePixel = start(SinglePixelActivity.class, pixel);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        assertTrue(onePixel.isFinishing());
        assertEquals(MLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws InterruptedException {
        BaoAnMainActivity home = home(GUARD);
        home.onBackPressed();
        assertEquals("再按一次，退出应用", toast());
        assertFalse(home.isFinishing());
        Thread.sleep(2100); // the back-press window reads the wall clock
        // Past the two-second window this press counts as a first one again.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
