/*
 * Checks under Robolectric that each notice RecyclerView adapter and each list ArrayAdapter puts
 * its model fields into the right row views. The notices helper fills two models of any Notice
 * type. The first test mounts each notice adapter and checks the second row, then checks it again
 * after a title tap redraws the rows. The second test binds one model per list adapter and
 * compares the row texts joined by AppTest.texts.
 */
package hi1.hi2.hi12;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import hi1.hi2.hi12.Adapter.NoticeAdapter;
import hi1.hi2.hi12.Adapter.NoticeAdaptercrate;
import hi1.hi2.hi12.Adapter.NoticeAdapterpaid;
import hi1.hi2.hi12.Adapter.StatementHistoryAdapters;
import hi1.hi2.hi12.Adapter.TicketHistoryAdapter;
import hi1.hi2.hi12.Adapter.shareHistoryAdapter;
import hi1.hi2.hi12.Adapter.twinnerAdapter;
import hi1.hi2.hi12.Model.Notice;
import hi1.hi2.hi12.Model.Noticecrate;
import hi1.hi2.hi12.Model.StatementHistoryModels;
import hi1.hi2.hi12.Model.TicketHistoryModel;
import hi1.hi2.hi12.Model.shareHistoryModel;
import hi1.hi2.hi12.Model.winnerModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The row adapters that no screen uses yet, in their own row layouts. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * The Robolectric application serves as context for every adapter and view built here.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Generic over Notice so the same filling works for Noticecrate; messages hold HTML markup so
     * the WebView check can see it passed unchanged. Arrays.asList keeps the given objects, so a
     * later setter call on one is visible through the list.
     */
    static <T extends Notice> List<T> notices(T first, T second) {
        first.setTitle("Open");
        first.setMessage("<b>10:00</b>");
        first.setDatetime("2026-12-15 09:00:00");
        second.setTitle("Closed");
        second.setMessage("<i>none</i>");
        second.setDatetime("2026-12-15 21:00:00");
        return Arrays.asList(first, second);
    }

    @Test
    public void noticesShowTheirRowsAndATitleTapRedrawsThem() {
        List<Notice> notices = notices(new Notice(), new Notice());
        List<Noticecrate> crates = notices(new Noticecrate(), new Noticecrate());
        List<Notice> paid = notices(new Notice(), new Notice());
        RecyclerView.Adapter<?>[] adapters = {new NoticeAdapter(notices, context),
                new NoticeAdaptercrate(crates, context), new NoticeAdapterpaid(paid, context)};
        // Kept in step with adapters so that lists[i] is the list adapters[i] was given, and a
        // change to it reaches that adapter.
        List<?>[] lists = {notices, crates, paid};
        for (int i = 0; i < adapters.length; i++) {
            RecyclerView rows = new RecyclerView(context);
            rows.setAdapter(adapters[i]);
            assertEquals(2, rows.getChildCount());
            View second = rows.getChildAt(1);
            assertEquals("Closed 2026-12-15 21:00:00", AppTest.texts(second, R.id.title, R.id.datetime));
            // The message goes to the row's WebView as data with a base URL, not into a TextView,
            // so it is read from the WebView shadow.
            assertEquals("<i>none</i>", shadowOf((WebView) second.findViewById(R.id.message)).getLastLoadDataWithBaseURL().data);

            ((Notice) lists[i].get(1)).setTitle("Closed early");
            // Tapping the first row's title must redraw every row, since the check is on the
            // second row, not the tapped one.
            rows.getChildAt(0).findViewById(R.id.title).performClick();
            assertEquals("Closed early", AppTest.texts(rows.getChildAt(1), R.id.title));
        }
    }

    @Test
    public void listAdaptersBindTheirModels() {
        TicketHistoryModel ticket = new TicketHistoryModel();
        ticket.setgame_a("3");
        ticket.setgame_a_p("20");
        ticket.setgame_b("7");
        ticket.setgame_b_p("30");
        ticket.setgame_j("37");
        ticket.setgame_j_p("40");
        winnerModel winner = new winnerModel();
        winner.setgametype("jodi");
        winner.setwinning_number("37");
        winner.setwinning_amount("3600");
        shareHistoryModel share = new shareHistoryModel();
        share.setCustomer_id("1");
        share.setUsername("Asha Devi");
        share.setCode("9123456780");
        StatementHistoryModels statement = new StatementHistoryModels();
        statement.setDatetime("2026-12-15 10:00:00");
        statement.setCustomer_id("1");
        statement.setDebit("50");
        statement.setCredit("0");
        statement.setRemark("jodi play");
        statement.setClear_balance("950");

        ArrayAdapter<?>[] adapters = {new TicketHistoryAdapter(context, Arrays.asList(ticket)),
                new twinnerAdapter(context, Arrays.asList(winner)), new shareHistoryAdapter(context, Arrays.asList(share)),
                new StatementHistoryAdapters(context, Arrays.asList(statement))};
        // ids, shown and adapters line up by index: ids[i] lists the views of adapters[i]'s row in
        // the order whose texts, space-joined, must equal shown[i], e.g. the ticket's six fields
        // give "3 20 7 30 37 40".
        int[][] ids = {{R.id.txt_a, R.id.txt_a_p, R.id.txt_b, R.id.txt_b_p, R.id.txt_j, R.id.txt_j_p},
                {R.id.txt_gametype, R.id.txt_winning_number, R.id.txt_winning_amount},
                {R.id.customer_id, R.id.username, R.id.code},
                {R.id.date_time, R.id.customer_id, R.id.debit, R.id.credit, R.id.remark, R.id.clear_balance}};
        String[] shown = {"3 20 7 30 37 40", "jodi 37 3600", "1 Asha Devi 9123456780",
                "2026-12-15 10:00:00 1 50 0 jodi play 950"};
        // One ListView is the parent for every row; each getView gets a null convertView, so each
        // row is inflated fresh.
        ListView list = new ListView(context);
        for (int i = 0; i < adapters.length; i++) {
            list.setAdapter(adapters[i]);
            assertEquals(shown[i], AppTest.texts(adapters[i].getView(0, null, list), ids[i]));
        }
    }
}
