package zl.com.baoanapp.acitivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;
import zl.com.baoanapp.api.WanService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** an instruction's details; sign, arrive and feedback with text or a recorded voice, and its playback. */
public class InstructionsDetailsActivityTest extends AppCase {

    @Test
    public void guardSignsArrivesAndFeedsBackWithText() {
        login(GUARD, PASSWORD);
        InstructionListActivity list = start(InstructionListActivity.class,
                new Intent(app, InstructionListActivity.class).putExtra("baoanId", GUARD_ID));
        RecyclerView rows = list.findViewById(R.id.instruction_list);
        tap(rows.getChildAt(0));
        InstructionsDetailsActivity details = follow(list, InstructionsDetailsActivity.class);
        assertEquals("请到万达广场北门查看一辆可疑车辆", text(details, R.id.tv_content));
        // Each of signing and arriving opens a confirm dialog; confirm() presses its positive
        // button.
        tap(details, R.id.tv_qs);
        confirm();
        assertEquals("已签收", text(details, R.id.tv_zlstate));
        // Signing stores status "1" on the recipient.
        assertEquals("1", recipient().get("status"));
        tap(details, R.id.tv_arrive);
        confirm();
        assertEquals("已到达", text(details, R.id.tv_zlstate));
        // Arriving stores isda "1"; the status is not asserted here.
        assertEquals("1", recipient().get("isda"));
        type(details, R.id.edt_text, "车辆已离开");
        tap(details, R.id.tv_fankui);
        assertEquals("车辆已离开", feedback().get("fkxx"));
        // Text feedback moves the recipient's status to "3".
        assertEquals("3", recipient().get("status"));
        assertEquals("已反馈", text(details, R.id.tv_zlstate));
        // back on the list, the row is reloaded with its new state
        tap(details, R.id.img_back);
        // Robolectric does not hand the result to the list by itself; the details' request intent
        // and result code are passed back so the list reloads.
        shadowOf(list).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        settle();
        assertEquals("已反馈", label(rows, 0, R.id.tv_state));
    }

    /** The voice instruction plays; nothing to send is refused; a recorded clip is uploaded, sent with the feedback, and plays. */
    @Test
    public void voicesPlayEmptyFeedbackIsRefusedAndARecordedVoiceIsSent() throws Exception {
        Map<String, Object> file = new LinkedHashMap<>();
        // The file's length "5" is what shows as "5秒指令".
        file.put("length", "5");
        stored(() -> {
            server.instructions.get(0).put("file", file);
            server.instructions.get(0).put("filePath", "savefile/2024/5/3/zl.amr");
            // The recipient starts at status "2"; sending feedback below moves it to "3".
            return recipient().put("status", "2");
        });
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects every player's shadow so play() can check the newest one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        InstructionsDetailsActivity details = open();
        // the police's voice instruction plays from the server
        assertEquals("5秒指令", text(details, R.id.tv_zllength));
        play(WanService.GETFILE + "savefile/2024/5/3/zl.amr", details.findViewById(R.id.rel_voice), players);

        tap(details, R.id.tv_fankui);
        assertEquals("请增加反馈内容后提交", toast());
        // The refused tap sends nothing: the recipient still has no feedback.
        assertEquals(0, ((List<?>) recipient().get("fkxxs")).size());

        // MediaRecorder writes nothing here, so the test fills the recorded file
        holdToRecord(details, R.id.tv_addyy);
        // The recorder writes under filesDir/voice; the one clip found there is the one just
        // recorded.
        File[] clips = new File(app.getFilesDir(), "voice").listFiles();
        byte[] voice = {7, 7, 7};
        Files.write(clips[0].toPath(), voice);
        tap(details, R.id.tv_fankui);
        RecyclerView rows = details.findViewById(R.id.fk_recycle);
        // the reloaded details list the guard's feedback: its line and its voice bar
        await("the voice feedback", () -> rows.getChildCount() == 1 && lines(rows).getChildCount() == 2);
        // col1 holds the server path of the uploaded clip.
        String path = (String) feedback().get("col1");
        assertEquals("3", feedback().get("col2"));
        // The stored upload must hold exactly the bytes written into the clip.
        assertArrayEquals(voice, stored(() -> server.fileData.get(path)));

        play(WanService.GETFILE + path, lines(rows).getChildAt(1).findViewById(R.id.rel_length), players);
    }

    /** With the server gone, signing ends in its error and no loading that stays. */
    @Test
    public void aFailedSigningShowsItsError() {
        InstructionsDetailsActivity details = open();
        // Stopped after opening, so the details are already loaded and only the signing request
        // fails.
        server.stop();
        tap(details, R.id.tv_qs);
        confirm();
        assertEquals("服务连接失败，请检查网络", toast());
        // The loading dialog must be dismissed after the failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A failed voice upload shows its error and no loading that stays; the next tap sends the feedback. */
    @Test
    public void aFailedVoiceUploadShowsItsErrorAndTheNextTapSendsTheFeedback() {
        stored(() -> recipient().put("status", "2"));
        InstructionsDetailsActivity details = open();
        holdToRecord(details, R.id.tv_addyy);
        // With this set, the first tap below fails its upload and the second one succeeds.
        stored(() -> server.failingUploads = 1);
        tap(details, R.id.tv_fankui);
        assertEquals("服务连接失败，请检查网络", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(details, R.id.tv_fankui);
        // The upload and the feedback are separate requests, so the test waits for the feedback to
        // be stored.
        await("the voice feedback", () -> ((List<?>) recipient().get("fkxxs")).size() == 1);
        assertEquals("3", feedback().get("col2"));
    }

    /** Tapping the voice bar plays the clip at url (the only source the player knows). */
    private void play(String url, View bar, List<ShadowMediaPlayer> players) {
        // The player plays only sources registered with media info: 3000 ms long, no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tap(bar);
        // The newest player is the one this tap created.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(url), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    /**
     * Logs the guard in, then opens the seed instruction directly by its id.
     */
    private InstructionsDetailsActivity open() {
        login(GUARD, PASSWORD);
        return start(InstructionsDetailsActivity.class,
                new Intent(app, InstructionsDetailsActivity.class).putExtra("datadetailId", "zl-0001"));
    }

    private static ViewGroup lines(RecyclerView rows) {
        // lin_fk holds one child per part of the feedback: its text line, then its voice bar.
        return rows.getChildAt(0).findViewById(R.id.lin_fk);
    }

    private void confirm() {
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> recipient() {
        return stored(() -> ((List<Map<String, Object>>) server.instructions.get(0).get("jrsList")).get(0));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> feedback() {
        List<Map<String, Object>> fks = (List<Map<String, Object>>) recipient().get("fkxxs");
        // Exactly one feedback is expected; a second one fails here.
        assertEquals(1, fks.size());
        return fks.get(0);
    }
}
