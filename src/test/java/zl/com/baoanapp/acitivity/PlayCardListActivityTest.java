package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;

/** a guard's clock records, opened from a row of the leader's list with the guard's id. */
public class PlayCardListActivityTest extends AppCase {

    @Test
    public void showsTheGuardsClockRecordsNewestFirst() {
        login(LEADER, PASSWORD);
        // Started directly with the guard's id as "yhid", the extra a row of the leader's list
        // passes.
        PlayCardListActivity records = start(PlayCardListActivity.class,
                new Intent(app, PlayCardListActivity.class).putExtra("yhid", GUARD_ID));
        RecyclerView list = records.findViewById(R.id.rv_playcard_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: the later 下班 record is in row 0.
        assertEquals("下班", state(list, 0));
        assertEquals("上班", state(list, 1));
    }

    private static String state(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so only rows
        // on screen can be read.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_state)).getText().toString();
    }
}
