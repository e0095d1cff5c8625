/*
 * Shows the user's pending or withdrawal-style records, each with amount, phone, UPI details and a
 * status, under a date line and three totals. onCreate pulls the user id from SessionManager, sets
 * up the date button and the game spinner, then sends two Volley POST requests. addGameSpinner
 * loads the spinner through parse_gamelist. showData asks panding.php for rows, which parse_data
 * turns into StatementwHistoryModel objects for StatementwHistoryAdapter. Picking a date updates
 * txtDate and runs showData again. Only user_id goes in the request body, while the spinner choice
 * stays in game_id.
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
import hi1.hi2.hi12.Adapter.StatementwHistoryAdapter;
import hi1.hi2.hi12.Adapter.TicketHistoryAdapter;
import hi1.hi2.hi12.Model.GameModel;
import hi1.hi2.hi12.Model.StatementwHistoryModel;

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

public class Staementw_history extends AppCompatActivity {
    LinearLayout main_layout;
    TextView tv_total_ap,tv_total_bp,tv_total_jp,txtDate;
    ListView list;
    Button buttonChange;
    Spinner spinner;
    TicketHistoryAdapter lvadepter;
    /**
     * Source list for the game spinner. Each parse_gamelist call appends a placeholder and the
     * games without clearing what is already there.
     */
    ArrayList<GameModel> gamemodel =new ArrayList<>();

    SessionManager session;
    HashMap<String,String> session_hash;
    /**
     * game_id starts as "0", equal to the placeholder's id, and tracks the spinner selection.
     * curr_date is today's date in dd/MM/yyyy.
     */
    String user_id,game_id="0",curr_date;

    /**
     * No code here assigns these, so the three total fields always read 0.
     */
    int totalap=0,totalbp=0,totaljp=0;

    /**
     * Each parse_data call swaps in a new list and gives it to the adapter.
     */
    List<StatementwHistoryModel> records;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_statementw_history);

        session=new SessionManager(Staementw_history.this);
        session_hash=session.getUser();
        // getParams uses user_id when the request is built, so it must be set before showData runs
        // below. An absent key yields null.
        user_id=session_hash.get("SATTAPAGAL_LOGGED_ID");
        spinner = findViewById(R.id.spnGame);
        // Matches the text onDateSet builds, so the start value and picked dates share one form.
        // For example, day 9 of month 1 reads 09/01/ followed by the year.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        curr_date=dateFormat.format(date).toString();
        list = findViewById(R.id.list);

        buttonChange = findViewById(R.id.buttonChange);
        txtDate = findViewById(R.id.txtDate);

        main_layout=findViewById(R.id.main_layout);
        // Color.parseColor throws IllegalArgumentException for a value it cannot parse, so
        // Config.bg_play_status needs to be a valid colour or onCreate stops here.
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_status));

        tv_total_ap=findViewById(R.id.txt_a_p_total);
        tv_total_bp=findViewById(R.id.txt_b_p_total);
        tv_total_jp=findViewById(R.id.txt_jp_total);

        txtDate.setText(curr_date);

        buttonChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker always opens at today, not at the date in txtDate. Calendar.MONTH is
                // zero-based, as DatePickerDialog expects.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog

                // set date picker as current date
                System.out.println("the selected "+ mDay);
                DatePickerDialog datePickerDialog=new DatePickerDialog(Staementw_history.this,new nDateSetListener(),mYear, mMonth,mDay);
                datePickerDialog.show();


            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                GameModel gamemodel=(GameModel)parent.getSelectedItem();
                // Picking the placeholder returns game_id to "0".
                game_id=gamemodel.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The requests run on separate queues, so either the spinner or the list may fill first.
        addGameSpinner();


        showData();
    }
    /**
     * Shows a spinner dialog, POSTs user_id to panding.php and passes the reply to parse_data,
     * which Volley invokes on the main thread. Every call makes its own dialog and RequestQueue.
     */
    public void showData() {
        final ProgressDialog pd = new ProgressDialog(Staementw_history.this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable. The reply or the error listener dismisses it.
        pd.setCancelable(false);
        pd.show();

        String  current_list= Config.ServerURL+"panding.php";
        StringRequest req = new StringRequest(Request.Method.POST, current_list,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Rows are in place before the dialog is dismissed.
                parse_data(response);
                pd.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                // On error the list is left with whatever it held before.
                Toast.makeText(Staementw_history.this, "Server not reachable", Toast.LENGTH_SHORT).show();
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
     * Expects a JSON array of objects with id, customer_id, amount, phone, upi_type, upi, status,
     * datetime and remark. A missing key throws from getString and stops the loop, keeping only
     * the rows before it. If the second of four objects lacks upi, one row is shown. A null body
     * clears the list.
     */
    void parse_data(String response)
    {

        if(response!=null)
        {
            try {
                records = new ArrayList<StatementwHistoryModel>();
                JSONArray jsonArray=new JSONArray(response);

                for(int i=0;i<jsonArray.length();i++)
                {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    StatementwHistoryModel statement_list=new StatementwHistoryModel();
                    statement_list.setId(jsonObject.getString("id"));
                    statement_list.setCustomer_id(jsonObject.getString("customer_id"));

                    statement_list.setAmount(jsonObject.getString("amount"));
                    statement_list.setPhone(jsonObject.getString("phone"));

                    statement_list.setUpi_type(jsonObject.getString("upi_type"));
                    statement_list.setUpi(jsonObject.getString("upi"));
                    statement_list.setStatus(jsonObject.getString("status"));
                    statement_list.setDatetime(jsonObject.getString("datetime"));
                    statement_list.setRemark(jsonObject.getString("remark"));


                    records.add(statement_list);

                }
            }
            catch (Exception ex)
            {
            }

            // Reached after a parse failure too. If the body was not an array, records is empty.
            tv_total_ap.setText(String.valueOf(totalap));
            tv_total_bp.setText(String.valueOf(totalbp));
            tv_total_jp.setText(String.valueOf(totaljp));


            // A new adapter is built on each reload.
            StatementwHistoryAdapter adapter = new StatementwHistoryAdapter(Staementw_history.this, records);
            list.setAdapter(adapter);
        }
        else
        {
            // Drops the child views and the adapter so no earlier rows are shown.
            list.removeAllViewsInLayout();
            list.setAdapter(null);
        }
    }


    /**
     * Loads games from gamelist1.php with no parameters. Errors are swallowed, so the spinner
     * stays without items.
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
     * Called when a date is set in the picker. It writes the date to txtDate and reloads the
     * records.
     */
    class nDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            // monthOfYear counts from zero, so one is added, and month and day are padded to two
            // digits. monthOfYear 0 with dayOfMonth 31 gives 31/01/ followed by the year.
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
            // The reload happens even when the chosen date has not changed.
            showData();
        }

    }
    /**
     * Makes the spinner items: first "Select Game" with id "0", then one GameModel for each array
     * element. Five games produce six entries.
     */
    void parse_gamelist(String response)
    {

        try {
            // If the reply is not a JSON array, this throws before the placeholder is added, and
            // an empty list reaches the adapter.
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

        // Runs after an exception as well. An element missing id or name ends the loop, leaving
        // the placeholder and the games already read.
        GameAdapter adapter = new GameAdapter(this, R.layout.game_dropdown, gamemodel);
        spinner.setAdapter(adapter);
    }//parse contact
}
