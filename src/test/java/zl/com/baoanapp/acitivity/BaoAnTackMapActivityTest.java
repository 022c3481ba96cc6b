package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;

/** a guard's track by day, opened from the leader's list with the guard's id and name. */
public class BaoAnTackMapActivityTest extends AppCase {

    @Test
    public void marksTrackDaysAndDrawsTheChosenDaysTrack() {
        login(LEADER, PASSWORD);
        BaoAnTackMapActivity map = start(BaoAnTackMapActivity.class, new Intent(app, BaoAnTackMapActivity.class)
                .putExtra("yhid", GUARD_ID).putExtra("userName", "张伟"));
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        assertEquals("此人无当天无轨迹信息", toast()); // 张伟's points are of the two days before
        // Nothing is drawn when today has no points.
        assertEquals(0, baidu.getOverlays().size());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        View calendar = map.findViewById(R.id.calendarView);
        // A larger day number means yesterday fell in the last month (today the 1st, yesterday the
        // 30th or 31st), so the calendar pages back first.
        if (yesterday.get(Calendar.DATE) > Calendar.getInstance().get(Calendar.DATE)) tap(find(calendar, "‹"));
        TextView day = find(calendar, yesterday.get(Calendar.DATE));
        // Days that have track points show "班" under the day number.
        assertEquals(yesterday.get(Calendar.DATE) + "\n班", day.getText().toString());
        tap(day);
        int markers = 0, points = 0;
        for (Overlay overlay : baidu.getOverlays()) {
            if (overlay instanceof Marker) markers++;
            if (overlay instanceof Polyline) points += ((Polyline) overlay).getPoints().size();
        }
        // Polyline points are summed over all polylines, next to a count of markers.
        assertEquals("2 markers, 4 points", markers + " markers, " + points + " points");
    }

    /** Today's points with no longitude (first, middle and last) are left out of the track. */
    @Test
    public void pointsWithoutLongitudeAreLeftOut() {
        login(LEADER, PASSWORD);
        // Same date format as the stored createtime.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String[] lngs = {"", "121.5561", "", "121.5571", ""};
        for (int i = 0; i < lngs.length; i++) {
            Map<String, Object> point = new HashMap<>();
            point.put("yhid", GUARD_ID);
            // Latitudes 29.8190 to 29.8194; only indexes 1 and 3 have a longitude, so the markers
            // sit at 29.8191 and 29.8193, the line has 2 points and the map centres on the last
            // kept point.
            point.put("lat", "29.819" + i);
            point.put("lng", lngs[i]);
            // Times 08:00 to 08:04 keep the points in order; this only holds while i stays a
            // single digit.
            point.put("createtime", today + " 08:0" + i + ":00");
            stored(() -> server.trackPoints.add(point));
        }
        BaoAnTackMapActivity map = start(BaoAnTackMapActivity.class, new Intent(app, BaoAnTackMapActivity.class)
                .putExtra("yhid", GUARD_ID).putExtra("userName", "张伟"));
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        assertEquals(29.8191, ((Marker) baidu.getOverlays().get(0)).getPosition().latitude, 1e-9);
        assertEquals(29.8193, ((Marker) baidu.getOverlays().get(1)).getPosition().latitude, 1e-9);
        assertEquals(2, ((Polyline) baidu.getOverlays().get(2)).getPoints().size());
        assertEquals(29.8193, baidu.getMapStatus().target.latitude, 1e-9);
    }

    /** The calendar's view with this tag (a day of the month shown) or text. */
    private static TextView find(View view, Object key) {
        // The key is compared with equals, so an int day (boxed to Integer) matches an Integer tag
        // only and a String matches the text.
        if (view instanceof TextView && (key.equals(view.getTag()) || key.equals(((TextView) view).getText().toString()))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), key);
            if (found != null) return found;
        }
        // Null when nothing matches; the caller's tap or getText then throws.
        return null;
    }
}
