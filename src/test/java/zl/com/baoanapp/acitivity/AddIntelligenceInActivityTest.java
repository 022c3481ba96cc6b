package zl.com.baoanapp.acitivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.lidong.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** a guard reports intelligence with a chosen time, a photo and a voice clip. */
public class AddIntelligenceInActivityTest extends AppCase {

    @Test
    public void guardReportsWithTimePhotoAndVoice() throws Exception {
        login(GUARD, PASSWORD);
        IntelligenceInformationListActivity list = start(IntelligenceInformationListActivity.class,
                new Intent(app, IntelligenceInformationListActivity.class).putExtra("baoanId", GUARD_ID));
        tap(list, R.id.img_add);
        AddIntelligenceInActivity add = follow(list, AddIntelligenceInActivity.class);
        type(add, R.id.edt_title, "消防通道被占用");
        type(add, R.id.edt_nr, "北门停有三辆电动车");
        tap(add, R.id.tv_time);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Wheels come in layout order; the fourth and fifth are hour and minute.
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // any hour can be chosen, earlier ones than now too
        assertEquals(0, wheels.get(3).getMinValue());
        wheels.get(3).setValue(23);
        wheels.get(4).setValue(59);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        String time = text(add, R.id.tv_time);
        // substring(10) drops the yyyy-MM-dd part, so only the chosen hour and minute are checked.
        assertEquals(" 23:59", time.substring(10));

        pick(add, photo("door.png"));

        // MediaRecorder writes nothing here, so the test fills the recorded file
        holdToRecord(add, R.id.tv_addyy);
        // Written after the recording, so the upload carries these bytes, which are compared with
        // the stored data below.
        byte[] voice = {7, 7, 7};
        Files.write(new File(app.getFilesDir(), "voice").listFiles()[0].toPath(), voice);

        tap(add, R.id.tv_add);
        await("the uploads and the report", add::isFinishing);
        assertEquals("上传成功!", toast());
        assertEquals(134, shadowOf(add).getResultCode());
        // Index 1: the store holds one report before the test starts.
        Map<String, Object> report = stored(() -> server.reports.get(1));
        assertEquals(Arrays.asList(GUARD_ID, "消防通道被占用", "北门停有三辆电动车", time, "1"), Arrays.asList(
                report.get("bsrzj"), report.get("title"), report.get("content"), report.get("qbsj"), report.get("status")));
        // The photo's id comes before the voice clip's in fileids.
        String[] ids = ((String) report.get("fileids")).split(",");
        assertEquals("jpg", file(ids[0]).get("filetype"));
        // relid ties each file to the report's zj.
        assertEquals(report.get("zj"), file(ids[0]).get("relid"));
        assertEquals("3", file(ids[1]).get("length"));
        assertArrayEquals(voice, stored(() -> server.fileData.get("savefile/" + file(ids[1]).get("year") + "/"
                + file(ids[1]).get("month") + "/" + file(ids[1]).get("day") + "/" + file(ids[1]).get("savename"))));
        // back on the list, the new report is listed
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        settle();
        RecyclerView rows = list.findViewById(R.id.rv_addequip_list);
        // The report the store started with, plus the new one, which comes first.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("消防通道被占用", label(rows, 0, R.id.tv_title));
    }

    @Test
    public void aReportWithoutTitleOrWithoutContentAndVoiceIsRefused() {
        AddIntelligenceInActivity add = open();
        type(add, R.id.edt_nr, "北门停有三辆电动车");
        tap(add, R.id.tv_add);
        assertEquals("请输入情报标题!", toast());
        type(add, R.id.edt_title, "消防通道被占用");
        type(add, R.id.edt_nr, "");
        tap(add, R.id.tv_add);
        assertEquals("请输入情报内容或语音!", toast());
        // Still only the report the store started with: nothing was sent.
        assertEquals(1, (int) stored(() -> server.reports.size()));
        assertFalse(add.isFinishing());
    }

    /** The picker returns the whole selection, the photos chosen before included; an empty one leaves the add tile only. */
    @Test
    public void photosChosenAgainReplaceTheEarlierChoice() throws Exception {
        AddIntelligenceInActivity add = open();
        RecyclerView tiles = add.findViewById(R.id.recycle_img);
        String door = photo("door.png");
        pick(add, door);
        pick(add, door, photo("gate.png"));
        // Two photos plus the add tile.
        assertEquals(3, tiles.getAdapter().getItemCount());
        // An empty result clears all chosen photos.
        pick(add);
        assertEquals("您此次未选择照片", toast());
        assertEquals(1, tiles.getAdapter().getItemCount());
        pick(add, door);
        assertEquals(2, tiles.getAdapter().getItemCount());
    }

    /** A failed upload shows its error and gives the form back; the next tap sends the report with only its own files. */
    @Test
    public void aFailedUploadShowsItsErrorAndTheNextTapSendsTheReport() throws Exception {
        AddIntelligenceInActivity add = open();
        type(add, R.id.edt_title, "消防通道被占用");
        type(add, R.id.edt_nr, "北门停有三辆电动车");
        pick(add, photo("door.png"), photo("gate.png"));
        // The next upload fails.
        stored(() -> server.failingUploads = 1);
        tap(add, R.id.tv_add);
        // The progress dialog closing marks the end of the failed attempt.
        await("the failed upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务连接失败，请检查网络", toast());
        // Both photos and the add tile are still there for another try.
        assertEquals(3, ((RecyclerView) add.findViewById(R.id.recycle_img)).getAdapter().getItemCount());
        tap(add, R.id.tv_add);
        await("the report", add::isFinishing);
        Map<String, Object> report = stored(() -> server.reports.get(1));
        // Only the two photos of the successful attempt are linked.
        assertEquals(2, ((String) report.get("fileids")).split(",").length);
        for (Map<String, Object> f : stored(() -> new ArrayList<>(server.files.subList(1, 3)))) {
            assertEquals(report.get("zj"), f.get("relid"));
        }
    }

    @Test
    public void aFailedVoiceUploadShowsItsErrorAndTheNextTapSendsTheReport() {
        AddIntelligenceInActivity add = open();
        type(add, R.id.edt_title, "消防通道被占用");
        holdToRecord(add, R.id.tv_addyy);
        stored(() -> server.failingUploads = 1);
        tap(add, R.id.tv_add);
        await("the failed upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务连接失败，请检查网络", toast());
        tap(add, R.id.tv_add);
        await("the report", add::isFinishing);
        // The failed attempt stored no file, so the voice clip's record is the first.
        assertEquals("3", stored(() -> server.files.get(0).get("length")));
        // fileids holds the voice clip's id and nothing else.
        assertEquals(stored(() -> server.files.get(0).get("id")), stored(() -> server.reports.get(1).get("fileids")));
    }

    private String photo(String name) throws Exception {
        File photo = new File(app.getFilesDir(), name);
        // A real 40 by 30 PNG, so the screen can decode the picked file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo.getPath();
    }

    /** Taps the add tile (the last) and returns these photos from the picker. */
    private void pick(AddIntelligenceInActivity add, String... paths) {
        RecyclerView tiles = add.findViewById(R.id.recycle_img);
        // The add tile is always the last one.
        tap(tiles.getChildAt(tiles.getChildCount() - 1));
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
        settle();
    }

    private AddIntelligenceInActivity open() {
        login(GUARD, PASSWORD);
        return start(AddIntelligenceInActivity.class);
    }

    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        // Depth-first, so wheels are found in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private Map<String, Object> file(String id) {
        // get() throws when no file has this id, which fails the test.
        return stored(() -> server.files.stream().filter(f -> id.equals(f.get("id"))).findFirst().get());
    }
}
