/*
 * Shows a user's account statement as a list under a date line and three totals, all loaded from
 * the server with Volley. onCreate reads the logged-in user id from SessionManager, wires the date
 * button and the game spinner, then sends two POST requests. addGameSpinner fills the spinner
 * through parse_gamelist, and showData fetches statement rows that parse_data turns into
 * StatementHistoryModel records for StatementHistoryAdapter. Picking a date writes it to txtDate
 * and calls showData again, which reloads the list. The spinner choice is kept in game_id, and the
 * statement request body holds only user_id.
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
import hi1.hi2.hi12.Adapter.StatementHistoryAdapter;
import hi1.hi2.hi12.Adapter.TicketHistoryAdapter;
import hi1.hi2.hi12.Model.GameModel;
import hi1.hi2.hi12.Model.StatementHistoryModel;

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

public class Staement_history extends AppCompatActivity {
    LinearLayout main_layout;
    TextView tv_total_ap,tv_total_bp,tv_total_jp,txtDate;
    ListView list;
    Button buttonChange;
    Spinner spinner;
    TicketHistoryAdapter lvadepter;
    /**
     * Backing list for the game spinner. parse_gamelist appends to it and never clears it, so each
     * call adds another placeholder followed by the games.
     */
    ArrayList<GameModel> gamemodel =new ArrayList<>();

    SessionManager session;
    HashMap<String,String> session_hash;
    /**
     * game_id starts at "0", the same id as the "Select Game" placeholder, and then follows the
     * spinner selection. curr_date holds today's date as dd/MM/yyyy.
     */
    String user_id,game_id="0",curr_date;

    /**
     * No method in this class assigns these, so parse_data always writes 0 into all three total
     * fields.
     */
    int totalap=0,totalbp=0,totaljp=0;

    /**
     * parse_data replaces this with a new list on each call and hands that list to the adapter.
     */
    List<StatementHistoryModel> records;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_statement_history);

        session=new SessionManager(Staement_history.this);
        session_hash=session.getUser();
        // getParams reads user_id when Volley builds the request body, so it must be set before
        // showData is called below. A missing key gives null.
        user_id=session_hash.get("SATTAPAGAL_LOGGED_ID");
        spinner = findViewById(R.id.spnGame);
        // onDateSet builds the same day/month/year pattern by hand, so the first text and a picked
        // date look alike. For example, the fifth of March shows as 05/03/ followed by the year.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        curr_date=dateFormat.format(date).toString();
        list = findViewById(R.id.list);
        buttonChange = findViewById(R.id.buttonChange);
        txtDate = findViewById(R.id.txtDate);
        main_layout=findViewById(R.id.main_layout);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // Config.bg_play_statement must hold a valid colour or onCreate fails here.
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_statement));
        tv_total_ap=findViewById(R.id.txt_a_p_total);
        tv_total_bp=findViewById(R.id.txt_b_p_total);
        tv_total_jp=findViewById(R.id.txt_jp_total);


        txtDate.setText(curr_date);
        buttonChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker always opens on today's date, not on the date already shown in
                // txtDate. Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day


                // set date picker as current date
                System.out.println("the selected "+ mDay);
                DatePickerDialog datePickerDialog=new DatePickerDialog(Staement_history.this,new nDateSetListener(),mYear, mMonth,mDay);
                datePickerDialog.show();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                GameModel gamemodel=(GameModel)parent.getSelectedItem();
                // Choosing the placeholder sets game_id back to "0".
                game_id=gamemodel.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The two requests use separate queues and finish independently, so the spinner and the
        // list can fill in either order.
        addGameSpinner();


        showData();
    }
    /**
     * Shows a non-cancelable spinner dialog, POSTs user_id to statement.php and passes the reply
     * body to parse_data. Volley delivers that reply on the main thread. Each call builds a new
     * dialog and a new RequestQueue.
     */
    public void showData() {
        final ProgressDialog pd = new ProgressDialog(Staement_history.this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the dialog stays until a reply or an error dismisses it.
        pd.setCancelable(false);
        pd.show();

        String  current_list= Config.ServerURL+"statement.php";
        StringRequest req = new StringRequest(Request.Method.POST, current_list,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // parse_data runs before dismiss, so the list is already filled when the dialog
                // goes away.
                parse_data(response);
                pd.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                // On any Volley error the list keeps whatever rows it showed before.
                Toast.makeText(Staement_history.this, "Server not reachable", Toast.LENGTH_SHORT).show();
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
     * Parses the body as a JSON array of rows, each needing id, customer_id, credit, debit,
     * datetime, remark and clear_balance. A missing key makes getString throw inside the loop, so
     * records keeps only the rows parsed before it. If the third of five rows lacks remark, two
     * rows are listed. A null body clears the list instead.
     */
    void parse_data(String response)
    {

        if(response!=null)
        {
            try {
                records = new ArrayList<StatementHistoryModel>();
                JSONArray jsonArray=new JSONArray(response);

                for(int i=0;i<jsonArray.length();i++)
                {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    StatementHistoryModel statement_list=new StatementHistoryModel();
                    statement_list.setId(jsonObject.getString("id"));
                    statement_list.setCustomer_id(jsonObject.getString("customer_id"));

                    statement_list.setCredit(jsonObject.getString("credit"));
                    statement_list.setDebit(jsonObject.getString("debit"));

                    statement_list.setDatetime(jsonObject.getString("datetime"));
                    statement_list.setRemark(jsonObject.getString("remark"));
                    statement_list.setClear_balance(jsonObject.getString("clear_balance"));



                    records.add(statement_list);


                }
            }
            catch (Exception ex)
            {
            }

            // Reached even after a parse failure. If the body was not a JSON array, records is
            // empty.
            tv_total_ap.setText(String.valueOf(totalap));
            tv_total_bp.setText(String.valueOf(totalbp));
            tv_total_jp.setText(String.valueOf(totaljp));


            // A fresh adapter is built on every call.
            StatementHistoryAdapter adapter = new StatementHistoryAdapter(Staement_history.this, records);
            list.setAdapter(adapter);
        }
        else
        {
            // Clears the child views and detaches the adapter so no earlier rows remain on screen.
            list.removeAllViewsInLayout();
            list.setAdapter(null);
        }
    }


    /**
     * Fetches the game list from gamelist1.php with no parameters. Errors are ignored, which
     * leaves the spinner without items.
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
     * Receives the date picked in the dialog, writes it to txtDate and reloads the statement.
     */
    class nDateSetListener implements DatePickerDialog.OnDateSetListener {

        // the callback received when the user "sets" the Date in the
        // DatePickerDialog
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            // monthOfYear is zero-based, so one is added, and month and day are padded to two
            // digits. For monthOfYear 2 and dayOfMonth 5 the text becomes 05/03/ followed by the
            // year.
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
            // The reload runs even when the same date is picked again.
            showData();
        }

    }
    /**
     * Builds the spinner items: a "Select Game" placeholder with id "0" first, then one GameModel
     * per array element. A reply with three games gives four entries.
     */
    void parse_gamelist(String response)
    {

        try {
            // If the body is not a JSON array, this throws before the placeholder is added, and
            // the spinner gets an empty list.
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

        // Reached after a failure too. A bad element stops the loop, leaving the placeholder and
        // the games read before it.
        GameAdapter adapter = new GameAdapter(this, R.layout.game_dropdown, gamemodel);
        spinner.setAdapter(adapter);
    }//parse contact
}
