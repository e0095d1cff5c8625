/*
 * Lists a user's statement rows, in the variant with dl, sg and a monthly clear balance, and shows
 * a date line and three totals above them. onCreate takes the user id from SessionManager, hooks
 * up the date button and the game spinner, then sends two Volley POST requests. One request fills
 * the spinner through addGameSpinner and parse_gamelist. The other, from showData, brings rows
 * that parse_data maps to StatementHistoryModelm objects for StatementHistoryAdapterm. A date
 * chosen in the picker goes into txtDate and triggers showData again. The request body carries
 * only user_id, while the spinner choice is held in game_id.
 */
package hi1.hi2.hi12;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import hi1.hi2.hi12.Adapter.GameAdapter;
import hi1.hi2.hi12.Adapter.StatementHistoryAdapterm;
import hi1.hi2.hi12.Adapter.TicketHistoryAdapter;
import hi1.hi2.hi12.Model.GameModel;
import hi1.hi2.hi12.Model.StatementHistoryModelm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Staement_historym extends AppCompatActivity {
    LinearLayout main_layout;
    TextView tv_total_ap,tv_total_bp,tv_total_jp,txtDate;
    ListView list;
    Button buttonChange;
    Spinner spinner;
    TicketHistoryAdapter lvadepter;
    /**
     * Items behind the game spinner. parse_gamelist adds to it without clearing it first, so a
     * second call would repeat the placeholder and the games.
     */
    ArrayList<GameModel> gamemodel =new ArrayList<>();

    SessionManager session;
    HashMap<String,String> session_hash;
    /**
     * game_id begins as "0", matching the placeholder's id, and is updated by the spinner
     * listener. curr_date is today in dd/MM/yyyy form.
     */
    String user_id,game_id="0",curr_date;

    /**
     * Nothing in this class changes these, so each total field always shows 0.
     */
    int totalap=0,totalbp=0,totaljp=0;

    /**
     * Replaced by a fresh list on each parse_data call, then passed to the adapter.
     */
    List<StatementHistoryModelm> records;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_statement_historym);
        session=new SessionManager(Staement_historym.this);
        session_hash=session.getUser();
        // user_id must be set before showData below, because getParams reads it when the request
        // is encoded. The map returns null if the key is absent.
        user_id=session_hash.get("SATTAPAGAL_LOGGED_ID");
        spinner = findViewById(R.id.spnGame);
        // The same layout is rebuilt by onDateSet, so the first text and a picked date match. For
        // example, day 5 of month 3 gives 05/03/ followed by the year.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        curr_date=dateFormat.format(date).toString();
        list = findViewById(R.id.list);
        buttonChange = findViewById(R.id.buttonChange);
        txtDate = findViewById(R.id.txtDate);
        main_layout=findViewById(R.id.main_layout);
        // Color.parseColor throws IllegalArgumentException for an unreadable value, so
        // Config.bg_play_statementm has to be a valid colour string for onCreate to finish.
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_statementm));
        tv_total_ap=findViewById(R.id.txt_a_p_total);
        tv_total_bp=findViewById(R.id.txt_b_p_total);
        tv_total_jp=findViewById(R.id.txt_jp_total);
        txtDate.setText(curr_date);
        buttonChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog always starts on today's date, whatever txtDate currently shows.
                // Calendar.MONTH counts from zero, the same as DatePickerDialog.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day


                // set date picker as current date
                System.out.println("the selected "+ mDay);
                DatePickerDialog datePickerDialog=new DatePickerDialog(Staement_historym.this,new nDateSetListener(),mYear, mMonth,mDay);
                datePickerDialog.show();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                GameModel gamemodel=(GameModel)parent.getSelectedItem();
                // Selecting the placeholder puts game_id back to "0".
                game_id=gamemodel.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Each request has its own queue, so the spinner and the statement list may be filled in
        // either order.
        addGameSpinner();


        showData();
    }
    /**
     * Opens a spinner dialog that cannot be cancelled, POSTs user_id to statementm.php and sends
     * the reply body to parse_data, which Volley calls on the main thread. A new dialog and a new
     * RequestQueue are created on every call.
     */
    public void showData() {
        final ProgressDialog pd = new ProgressDialog(Staement_historym.this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The reply or the error listener dismisses the dialog.
        pd.setCancelable(false);
        pd.show();

        String  current_list= Config.ServerURL+"statementm.php";
        StringRequest req = new StringRequest(Request.Method.POST, current_list,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The list is filled before the dialog is dismissed.
                parse_data(response);
                pd.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                // After a network or server error the list still shows its previous rows.
                Toast.makeText(Staement_historym.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("user_id", user_id);
                Log.e("Paramas",Params.toString());
                return Params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(req);
    }
    /**
     * Reads the body as a JSON array whose objects must carry id, customer_id, dl, sg, credit,
     * debit, datetime, remark, clear_balance and clear_balancemonth. A missing key throws from
     * getString and ends the loop, so only the earlier rows stay. If row four of six lacks
     * clear_balancemonth, three rows show. A null body clears the list.
     */
    void parse_data(String response) {
        if (response != null) {
            try {
                records = new ArrayList<StatementHistoryModelm>();
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    StatementHistoryModelm statement_list = new StatementHistoryModelm();
                    statement_list.setId(jsonObject.getString("id"));
                    statement_list.setCustomer_id(jsonObject.getString("customer_id"));

                    statement_list.setDl(jsonObject.getString("dl"));
                    statement_list.setSg(jsonObject.getString("sg"));

                    statement_list.setCredit(jsonObject.getString("credit"));
                    statement_list.setDebit(jsonObject.getString("debit"));

                    statement_list.setDatetime(jsonObject.getString("datetime"));
                    statement_list.setRemark(jsonObject.getString("remark"));
                    statement_list.setClear_balance(jsonObject.getString("clear_balance"));
                    statement_list.setClear_balancemonth(jsonObject.getString("clear_balancemonth"));

                    records.add(statement_list);
                }
            } catch (Exception ex) {
            }

            // Runs even after a parse failure. If the body was not an array, records is empty.
            tv_total_ap.setText(String.valueOf(totalap));
            tv_total_bp.setText(String.valueOf(totalbp));
            tv_total_jp.setText(String.valueOf(totaljp));

            // A new adapter is made on each reload.
            StatementHistoryAdapterm adapter = new StatementHistoryAdapterm(Staement_historym.this, records);
            list.setAdapter(adapter);
        } else {
            // Removes the child views and the adapter so old rows are not left visible.
            list.removeAllViewsInLayout();
            list.setAdapter(null);
        }
    }

    /**
     * Requests the game list from gamelist1.php with no parameters. A failed request is ignored
     * and the spinner stays empty.
     */
    public void addGameSpinner() {
        String current_list = Config.ServerURL + "gamelist1.php";

        StringRequest req = new StringRequest(Request.Method.POST, current_list, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parse_gamelist(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(req);
    }

    /**
     * Handles the picked date by writing it to txtDate and reloading the statement.
     */
    class nDateSetListener implements DatePickerDialog.OnDateSetListener {

        // the callback received when the user "sets" the Date in the
        // DatePickerDialog
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            // monthOfYear is zero-based, so one is added, and single digits get a leading zero.
            // For monthOfYear 10 and dayOfMonth 7 the text becomes 07/11/ plus the year.
            String formattedMonth = "" + (monthOfYear + 1);
            String formattedDayOfMonth = "" + dayOfMonth;
            if (monthOfYear+1 < 10) {

                formattedMonth ="0" + (monthOfYear + 1);
            }
            if (dayOfMonth < 10)
            {

                formattedDayOfMonth = "0" + dayOfMonth;
            }

            txtDate.setText(formattedDayOfMonth + "/" + formattedMonth + "/" + year);
            // The reload runs on every set, even for the date already shown.
            showData();
        }

    }
    /**
     * Fills the spinner with a "Select Game" entry whose id is "0", then one GameModel per element
     * of the array. Two games in the reply make three entries.
     */
    void parse_gamelist(String response)
    {

        try {
            // A body that is not a JSON array throws here, before the placeholder is added, so the
            // spinner gets an empty list.
            JSONArray jsonArray=new JSONArray(response);
            GameModel game_list = new GameModel();
            game_list.setId("0");
            game_list.setName("Select Game");
            gamemodel.add(game_list);
            for(int j=0; j<jsonArray.length(); j++)
            {
                JSONObject jobj = jsonArray.getJSONObject(j);
                game_list = new GameModel();
                game_list.setId(jobj.getString("id"));
                game_list.setName(jobj.getString("name"));
                gamemodel.add(game_list);
            }
        }
        catch (Exception ex)
        {

        }
        // Also runs after a failure. If an element lacks id or name, the spinner keeps the
        // placeholder and the games read before it.
        GameAdapter adapter = new GameAdapter(this, R.layout.game_dropdown, gamemodel);
        spinner.setAdapter(adapter);
    }//parse contact
}
