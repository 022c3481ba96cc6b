package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the police map after police login (roster, routes, person card, select all, search, instructions, refresh). */
public class PoliceMapActivityTest extends AppCase {

    private PoliceMapActivity open() {
        PoliceMapActivity map = follow(login(POLICE, PASSWORD), PoliceMapActivity.class);
        // The roster and the routes load asynchronously, so tests start only once the guard marker
        // and both route lines are on the map.
        await("roster and routes", () -> guardMarker(map) != null && count(map, Polyline.class) == 2);
        return map;
    }

    private static BaiduMap baiduMap(PoliceMapActivity map) {
        return ((MapView) map.findViewById(R.id.bmapView)).getMap();
    }

    private static Marker guardMarker(PoliceMapActivity map) {
        for (Overlay overlay : baiduMap(map).getOverlays()) {
            // Only guard markers carry extra info, and route markers carry none, so this returns
            // the first guard on the map, or null.
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null) return (Marker) overlay;
        }
        return null;
    }

    private static int count(PoliceMapActivity map, Class<?> type) {
        int n = 0;
        // Counts overlays of the type or any subtype.
        for (Overlay overlay : baiduMap(map).getOverlays()) if (type.isInstance(overlay)) n++;
        return n;
    }

    private Map<String, Object> lastInstruction() {
        // The newest instruction is the last one in the server's store.
        return stored(() -> server.instructions.get(server.instructions.size() - 1));
    }

    private static String receiver(Map<String, Object> instruction) {
        // Returns the "jsrzj" of the first receiver, which the tests compare with the guard's id.
        return (String) ((Map<?, ?>) ((List<?>) instruction.get("jrsList")).get(0)).get("jsrzj");
    }

    /** Holds the voice button for two seconds: the recorder view records, then the app uploads and sends. */
    private void holdToSpeak(PoliceMapActivity map) {
        EditText input = map.findViewById(R.id.edt_input);
        // Pressing the input in voice mode starts the recorder. The two-second advance sets the
        // recording's length, and the up event is stamped with the advanced clock.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        input.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // Lets the upload and the send that follow the release finish.
        settle();
    }

    @Test
    public void markerOpensTheCardAndATextInstructionReachesTheGuard() {
        PoliceMapActivity map = open();
        assertEquals("在岗1人", text(map, R.id.tv_numbaoan));
        // Tapping the guard's marker opens his person card.
        baiduMap(map).performMarkerClick(guardMarker(map));
        assertEquals(View.VISIBLE, map.findViewById(R.id.rel_user).getVisibility());
        assertEquals("李强", text(map, R.id.tv_name));
        assertEquals("(中队长)", text(map, R.id.tv_duizhang));
        tap(map, R.id.tv_phone);
        Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        tap(map, R.id.img_location);
        // The location button opens the track screen for the guard on the card.
        assertEquals(LEADER_ID, follow(map, BaoAnTackMapActivity.class).getIntent().getStringExtra("yhid"));
        // A map tap away from any marker hides the card.
        baiduMap(map).performMapClick(new LatLng(29.8, 121.5));
        assertEquals(View.GONE, map.findViewById(R.id.rel_user).getVisibility());

        type(map, R.id.edt_input, "请到北门集合");
        tap(map, R.id.tv_send);
        assertEquals("发送指令成功!", toast());
        assertEquals("请到北门集合", lastInstruction().get("zlnr"));
        // The guard whose card was open is the receiver.
        assertEquals(LEADER_ID, receiver(lastInstruction()));
    }

    @Test
    public void selectAllSendsAVoiceInstructionToEveryGuard() {
        PoliceMapActivity map = open();
        tap(map, R.id.image_selectall);
        // After select all, no marker needs a tap before sending.
        assertEquals("已选择辖区内所有保安!", toast());
        tap(map, R.id.img_voice);
        holdToSpeak(map);
        await("the voice instruction", () -> "发送指令成功!".equals(toast()));
        Map<String, Object> sent = lastInstruction();
        Map<String, Object> file = stored(() -> server.files.get(server.files.size() - 1));
        // The instruction and its voice file point at each other: the instruction names the file,
        // and the file's relid is the instruction's key.
        assertEquals(file.get("id"), sent.get("fileids"));
        assertEquals(sent.get("zj"), file.get("relid"));
        assertEquals(LEADER_ID, receiver(sent));
    }

    @Test
    public void searchByNameOrUnitAndRefresh() {
        PoliceMapActivity map = open();
        tap(map, R.id.tv_search);
        // Both search fields empty: refused before any request.
        assertEquals("请输入姓名或服务单位", toast());
        type(map, R.id.edt_dwmc, "第一医院");
        tap(map, R.id.tv_search);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView results = popup.findViewById(R.id.rel_view);
        // Searching by unit matches the one guard serving there.
        assertEquals(1, results.getAdapter().getItemCount());
        // The unit is still filled, and no one on duty matches both name and unit.
        type(map, R.id.edt_name, "王");
        tap(map, R.id.tv_search);
        assertEquals("搜索无保安", toast());

        // Puts the first account on duty server-side. The refresh then shows two on duty with two
        // markers, and the route lines are gone.
        stored(() -> server.accounts.get(0).put("status", "0"));
        tap(map, R.id.image_refresh);
        assertEquals("在岗2人", text(map, R.id.tv_numbaoan));
        assertEquals(0, count(map, Polyline.class));
        assertEquals(2, count(map, Marker.class));
    }

    @Test
    public void anInstructionNeedsContentAndAGuard() {
        PoliceMapActivity map = open();
        int before = stored(() -> server.instructions.size());
        tap(map, R.id.tv_send);
        assertEquals("请输入要发送的指令内容", toast());
        type(map, R.id.edt_input, "请到北门集合");
        tap(map, R.id.tv_send);
        assertEquals("请选择要发送指令的保安", toast());
        tap(map, R.id.img_voice);
        ShadowToast.reset();
        holdToSpeak(map);
        assertEquals("请选择要发送指令的保安", toast());
        assertEquals(before, (int) stored(() -> server.instructions.size()));
        assertTrue(stored(() -> server.files.isEmpty()));
    }

    /** Nobody on duty at the start: route markers carry no one, refresh leaves no dialog up, and a guard found later by search can be tapped. */
    @Test
    public void anEmptyRosterRouteMarkersAndALaterSearchResult() {
        LoginActivity login = login(POLICE, PASSWORD);
        // Changed after login but before the map opens, so the map's first roster request finds
        // nobody on duty.
        stored(() -> account(LEADER).put("status", "1"));
        PoliceMapActivity map = follow(login, PoliceMapActivity.class);
        await("the routes", () -> count(map, Polyline.class) == 2);
        // The overlay count is taken so the next checks can prove the route marker's tap adds
        // nothing.
        int overlays = baiduMap(map).getOverlays().size();
        baiduMap(map).performMarkerClick((Marker) baiduMap(map).getOverlays().get(1)); // the first route's start
        assertEquals(View.GONE, map.findViewById(R.id.rel_user).getVisibility());
        assertEquals(overlays, baiduMap(map).getOverlays().size());

        tap(map, R.id.image_refresh);
        assertEquals("暂无保安在岗", toast());
        // A refresh that finds nobody still closes its progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back on duty server-side only. The map is not refreshed, so he appears only through the
        // search result.
        stored(() -> account(LEADER).put("status", "0"));
        type(map, R.id.edt_name, "李强");
        tap(map, R.id.tv_search);
        RecyclerView results = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rel_view);
        tap(results.findViewHolderForAdapterPosition(0).itemView);
        baiduMap(map).performMarkerClick(guardMarker(map));
        assertEquals(View.VISIBLE, map.findViewById(R.id.rel_user).getVisibility());
        assertEquals("李强", text(map, R.id.tv_name));
    }

    /** Neither the officer nor the guard on duty has a longitude: the map opens on its fixed center. */
    @Test
    public void noLongitudeAnywhere() {
        // Blanking these two fields leaves neither the officer nor the guard with a longitude.
        stored(() -> account(POLICE).put("fax", ""));
        stored(() -> account(LEADER).put("last_lng", ""));
        PoliceMapActivity map = follow(login(POLICE, PASSWORD), PoliceMapActivity.class);
        await("the roster", () -> "在岗1人".equals(text(map, R.id.tv_numbaoan)));
        // Latitude of the map's fixed center, compared to 1e-9.
        assertEquals(29.875832, baiduMap(map).getMapStatus().target.latitude, 1e-9);
    }

    /** The police account is gone from the server: its error shows, no routes come, and a send asks for a guard. */
    @Test
    public void noRosterAndAnAnswerWithoutRoutes() {
        LoginActivity login = login(POLICE, PASSWORD);
        // Removed after login, so the map's roster request gets the server's error.
        stored(() -> server.accounts.remove(account(POLICE)));
        PoliceMapActivity map = follow(login, PoliceMapActivity.class);
        assertEquals("用户不存在", toast());
        type(map, R.id.edt_input, "请到北门集合");
        tap(map, R.id.tv_send);
        // Without a roster no guard can be selected, so the send stops here.
        assertEquals("请选择要发送指令的保安", toast());
    }

    @Test
    public void aVoiceUploadLostToTheNetworkShowsTheError() {
        PoliceMapActivity map = open();
        baiduMap(map).performMarkerClick(guardMarker(map));
        tap(map, R.id.img_voice);
        // Stopped after a guard is chosen and voice mode is on, so only the upload fails.
        server.stop();
        holdToSpeak(map);
        await("the error toast", () -> "服务连接失败，请检查网络".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnreachableServerShowsTheErrorAndStopsTheSpinner() {
        PoliceMapActivity map = open();
        server.stop();
        tap(map, R.id.image_refresh);
        await("the error toast", () -> "服务连接失败，请检查网络".equals(toast()));
        // A failed refresh clears the refresh icon's spinning animation.
        assertNull(map.findViewById(R.id.image_refresh).getAnimation());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
