package zl.com.baoanapp.acitivity;

import android.util.Log;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.service.MLocationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** the patrol routes map, from Mine, for police of 治安支队. */
public class ForBaoAnTackMapTest extends AppCase {

    @Test
    public void squadPoliceSeeTheirRoutesAndTheCurrentPosition() {
        PoliceMapActivity police = follow(login(POLICE, PASSWORD), PoliceMapActivity.class);
        tap(police, R.id.tv_mine);
        MineActivity mine = follow(police, MineActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rel_xlxl).getVisibility());
        // Reported before the screen opens, so the screen's own location client finds this fix and
        // marks it as overlay 0.
        reportLocation(29.8745, 121.5535);
        tap(mine, R.id.rel_xlxl);
        ForBaoAnTackMap routes = follow(mine, ForBaoAnTackMap.class);
        BaiduMap map = ((MapView) routes.findViewById(R.id.bmapView)).getMap();
        // The screen's own location client marks the device's fix first, then the routes come.
        await("the routes", () -> map.getOverlays().size() == 7); // the position, two lines, each with a start and an end marker
        // Overlay order: 0 the position, 1–3 the first line with its two markers, 4–6 the second
        // line with its two markers.
        assertEquals(29.8745, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
        Polyline first = (Polyline) map.getOverlays().get(1);
        assertEquals(4, first.getPoints().size());
        assertEquals(29.8190, first.getPoints().get(0).latitude, 1e-9);
        assertEquals(3, ((Polyline) map.getOverlays().get(4)).getPoints().size());

        // A guard on duty posts the fix from MLocationService; the map marks it and centres on it.
        reportLocation(29.8800, 121.5600);
        // Starting the service once posts the fix reported above; its marker lands at index 7,
        // after the seven route overlays.
        Robolectric.buildService(MLocationService.class).create().startCommand(0, 1);
        // Lets the posted event reach the screen before the map is read.
        settle();
        assertEquals(29.8800, ((Marker) map.getOverlays().get(7)).getPosition().latitude, 1e-9);
        assertEquals(29.8800, map.getMapStatus().target.latitude, 1e-9);
        // Zero tolerance: centring on the fix must set zoom 15 exactly.
        assertEquals(15f, map.getMapStatus().zoom, 0f);
    }

    /** A position posted before the screen opens (MLocationService's, sticky) is taken without a fault. */
    @Test
    public void aPositionPostedBeforeTheScreenOpens() {
        login(POLICE, PASSWORD);
        // A sticky post is delivered as soon as the screen registers, so it arrives while the
        // screen is still opening.
        EventBus.getDefault().postSticky(new LatLng(29.8800, 121.5600));
        start(ForBaoAnTackMap.class);
        // Any ERROR entry under EventBus's tag fails, with the logged message as the assertion
        // text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) assertNotEquals(item.msg, Log.ERROR, item.type);
    }
}
