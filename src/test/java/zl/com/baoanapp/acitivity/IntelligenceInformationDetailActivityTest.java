package zl.com.baoanapp.acitivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lidong.photopicker.PhotoPreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.api.WanService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a report's detail with its photo and voice; the police judge it valid (with points) or invalid. */
public class IntelligenceInformationDetailActivityTest extends AppCase {

    @Test
    public void policePreviewAndPlayThenGivePointsTheGuardSees() {
        // The photo has an empty length; the voice clip has length "3", shown as "3秒语音".
        String photo = addFile("img-1", ""), voice = addFile("aud-1", "3");
        // The comma-separated fileids tie both files to the report.
        stored(() -> server.reports.get(0).put("fileids", "img-1,aud-1"));
        IntelligenceInformationDetailActivity detail = open("qb-0001");
        assertEquals("可疑人员徘徊", text(detail, R.id.tv_title));
        assertEquals("3秒语音", text(detail, R.id.tv_length));
        tap(((RecyclerView) detail.findViewById(R.id.recycle_img)).getChildAt(0));
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets only the photo's URL, not the voice clip's.
        assertEquals(Arrays.asList(photo), preview.getStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS));
        // Registered before the tap, or the player could not start this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        tap(detail, R.id.rel_length);
        assertEquals(DataSource.toDataSource(voice), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        tap(detail, R.id.tv_yx);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_sure));
        assertEquals("请选择积分", toast());
        // Confirming without a score is refused, and the status stays "1".
        assertEquals("1", stored(() -> server.reports.get(0).get("status")));
        // The score at adapter position 4 gives qrjf "5".
        tap(((RecyclerView) popup.findViewById(R.id.rel_fenshu)).findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_jf));
        tap(popup.findViewById(R.id.tv_sure));
        Map<String, Object> report = stored(() -> server.reports.get(0));
        // Valid: status "2", 5 points, and the judging police's id in qrmjzj.
        assertEquals(Arrays.asList("2", "5", POLICE_ID), Arrays.asList(report.get("status"), report.get("qrjf"), report.get("qrmjzj")));
        assertTrue(detail.isFinishing());

        BaoAnMainActivity home = follow(login(GUARD, PASSWORD), BaoAnMainActivity.class);
        // The guard's total shown on the home screen includes the 5 points just given.
        assertEquals("18", text(home, R.id.tv_count));
        tap(home, R.id.rel_tabjf);
        View top = ((RecyclerView) follow(home, JiFenListActivity.class).findViewById(R.id.instruction_list)).getChildAt(0);
        // The newest history row is this award, named after the report's title.
        assertEquals("+5", ((TextView) top.findViewById(R.id.tv_add)).getText().toString());
        assertEquals("情报有效加分：可疑人员徘徊", ((TextView) top.findViewById(R.id.tv_Name)).getText().toString());
    }

    /** Invalid gives no points; valid outside the points unit (gxdw 330212750000) asks for none and gives none. */
    @Test
    public void invalidAndValidOutsideThePointsUnitGiveNoPoints() {
        stored(() -> {
            Map<String, Object> other = new LinkedHashMap<>(server.reports.get(0));
            other.put("zj", "qb-0002");
            // Only zj and gxdw differ from the seed; this gxdw lies outside the points unit.
            other.put("gxdw", "330203000000");
            return server.reports.add(other);
        });
        IntelligenceInformationDetailActivity detail = open("qb-0001");
        tap(detail, R.id.tv_wx);
        confirm();
        // Invalid stores status "0".
        assertEquals("0", stored(() -> server.reports.get(0).get("status")));
        assertTrue(detail.isFinishing());

        tap(open("qb-0002"), R.id.tv_yx);
        // Outside the points unit no score popup opens; a plain confirm dialog does.
        assertNull(shadowOf(app).getLatestPopupWindow());
        confirm();
        // Valid with an empty qrjf: status "2", no points.
        assertEquals(Arrays.asList("2", ""), stored(() -> Arrays.asList(server.reports.get(1).get("status"), server.reports.get(1).get("qrjf"))));
        assertEquals(4, (int) stored(() -> server.points.size()));
    }

    /** Opened from the police's list (MineActivity rel_qingbao) after a police login. */
    private IntelligenceInformationDetailActivity open(String zj) {
        login(POLICE, PASSWORD);
        // Extras are "Zj" for the report, and the guard's and the police's ids.
        return start(IntelligenceInformationDetailActivity.class, new Intent(app, IntelligenceInformationDetailActivity.class)
                .putExtra("Zj", zj).putExtra("baoanId", GUARD_ID).putExtra("userid", POLICE_ID));
    }

    private void confirm() {
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** A file of report qb-0001 uploaded earlier (a voice clip when it has a length); returns the URL the app reads. */
    private String addFile(String id, String length) {
        Map<String, Object> f = new LinkedHashMap<>();
        for (String[] kv : new String[][]{{"id", id}, {"savename", id}, {"year", "2024"}, {"month", "5"}, {"day", "3"}, {"length", length}}) {
            f.put(kv[0], kv[1]);
        }
        // Path built from year/month/day and savename, e.g. "savefile/2024/5/3/img-1".
        String path = "savefile/2024/5/3/" + id;
        stored(() -> {
            server.files.add(f);
            // One byte stands in for the file's content on the server.
            return server.fileData.put(path, new byte[]{1});
        });
        return WanService.GETFILE + path;
    }
}
