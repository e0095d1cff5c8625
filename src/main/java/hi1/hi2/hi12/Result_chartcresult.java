/*
 * Shows a grid of results for one date. The activity starts on today's date, posts that date to
 * the server, and fills the grid from the JSON array that comes back. The text in txtDate is the
 * one piece of shared state: onCreate sets it, the date picker listener overwrites it, and
 * showData reads it when the request builds its parameters. A new date therefore always passes
 * through the text view before the reload, and each reload replaces the whole adapter instead of
 * updating the old one.
 */
package hi1.hi2.hi12;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import hi1.hi2.hi12.Adapter.ResultChartAdaptercresult;
import hi1.hi2.hi12.Model.ResultChartModelcresult;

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

public class Result_chartcresult extends AppCompatActivity {

    /**
     * Grid that receives a fresh adapter on every parse_result call.
     */
    GridView list;
    /**
     * Rebuilt from scratch in parse_result and holds the rows of the latest response.
     */
    List<ResultChartModelcresult> records;
    ResultChartAdaptercresult lvadepter;
    TextView txtDate;
    String curr_date;
    Button buttonChange;
    LinearLayout main_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_result_chartcresult);
        // Two-digit day and month with a four-digit year, the same shape nDateSetListener builds,
        // so the server gets one date format whichever path set the text.
        DateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");

        Date date1 = new Date();
        curr_date = dateFormat1.format(date1).toString();

        list = findViewById(R.id.list);
        buttonChange = findViewById(R.id.buttonChange);
        txtDate = findViewById(R.id.txtDate);
        main_layout = findViewById(R.id.main_layout);

        // Color.parseColor throws IllegalArgumentException if the Config string is not a valid
        // colour, which would end onCreate here.
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_result));


        txtDate.setText(curr_date);

        buttonChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today's date, not on the date currently shown in
                // txtDate.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                System.out.println("the selected " + mDay);
                // date picker dialog
                DatePickerDialog picker = new DatePickerDialog(Result_chartcresult.this,
                        new nDateSetListener(), mYear, mMonth, mDay);
                picker.show();
            }
        });


        // First load for today, run only after txtDate has been set, because getParams reads it.
        showData();



    }
    /**
     * Posts the date and shows a spinner that cannot be cancelled until either callback dismisses
     * it. The parameters are read in getParams, when Volley builds the request body, so they
     * reflect txtDate at send time. Each call creates a new request queue.
     */
    public void   showData() {

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();

        String current_list = Config.ServerURL + "gamelist_resultcresult.php";
        StringRequest req = new StringRequest(Request.Method.POST, current_list,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Parses before dismissing, so the grid is filled before the spinner goes
                        // away.
                        parse_result(response);
                        pd.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        Toast.makeText(Result_chartcresult.this, "Server not reachable", Toast.LENGTH_SHORT).show();
                    }
                }) {
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("gamedate", txtDate.getText().toString());
                Log.e("Paramas", Params.toString());
                return Params;
            }

        };
        Volley.newRequestQueue(this).add(req);

    }


    /**
     * Expects a JSON array of objects with id, name, gametime and winpoint strings. A parse error
     * or missing key jumps to the empty catch and keeps the rows added before the failure. Because
     * records is reset first, a response that is not an array gives an empty grid, not the
     * previous rows.
     */
    void parse_result(String response) {

        try {
            records = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ResultChartModelcresult game_list = new ResultChartModelcresult();

                game_list.setId(jsonObject.getString("id"));
                game_list.setName(jsonObject.getString("name"));
                game_list.settime(jsonObject.getString("gametime"));
                game_list.setpoint(jsonObject.getString("winpoint"));
               records.add(game_list);

            }
        } catch (Exception ex) {
        }
        // Runs even after an exception, so the grid always reflects the latest response.
        ResultChartAdaptercresult adapter = new ResultChartAdaptercresult(this, records);
        list.setAdapter(adapter);

    }


    /**
     * Inner class so it can write txtDate and call showData on the enclosing activity.
     */
    class nDateSetListener implements DatePickerDialog.OnDateSetListener {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // DatePicker months count from 0, so January arrives as 0 and becomes 1 here.
            monthOfYear = monthOfYear + 1;
            String sMonth = "" + monthOfYear;
            String sDay = "" + dayOfMonth;
            // Pads to two digits to match the format set in onCreate. For example, monthOfYear 2
            // becomes 3 and then "03", and dayOfMonth 7 becomes "07".
            if (monthOfYear < 10)
                sMonth = "0" + monthOfYear;
            if (dayOfMonth < 10)
                sDay = "0" + dayOfMonth;

            txtDate.setText(sDay + "/" + sMonth + "/" + year);

            // Reloads at once for the chosen date.
            showData();

        }


    }




}
