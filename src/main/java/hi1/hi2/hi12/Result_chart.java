/*
 * Shows the results for one date in a grid. onCreate writes today into txtDate as dd/MM/yyyy and
 * calls showData, which posts that text as gamedate and fills the grid through parse_result. The
 * change button opens a date picker; the picked date is written back into txtDate in the same
 * zero-padded form and showData runs again, so txtDate is the only source of the requested date.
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

import hi1.hi2.hi12.Adapter.ResultChartAdapter;
import hi1.hi2.hi12.Model.ResultChartModel;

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

public class Result_chart extends AppCompatActivity  {
    TextView txtDate;
    GridView list;
    /**
     * Replaced on every parse, so results from an earlier date never mix with new ones.
     */
    List<ResultChartModel> records;
    ResultChartAdapter lvadepter;
    String curr_date;
    Button buttonChange;
    LinearLayout main_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_result_chart);


        // Uses the device's default locale and time zone, so "today" is the local date.
        DateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
        Date date1 = new Date();
        curr_date=dateFormat1.format(date1).toString();

        list = findViewById(R.id.list);
        buttonChange=findViewById(R.id.buttonChange);
        txtDate=findViewById(R.id.txtDate);
        main_layout=findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_result));

        txtDate.setText(curr_date);


        buttonChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always starts at today, not at the date currently shown.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth= c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                System.out.println("the selected " + mDay);
                DatePickerDialog mDatePicker = new DatePickerDialog(Result_chart.this, new nDateSetListener(), mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        //load results for the shown date
        showData();

    }



    public void showData() {

        // Non-cancellable, so the screen stays blocked until either listener dismisses it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();

        String current_list = Config.ServerURL + "gamelist_result.php";

        StringRequest req = new StringRequest(Request.Method.POST, current_list, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                parse_result(response);  //for getting result list
                pd.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Toast.makeText(Result_chart.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        }){
            // Volley calls this when it builds the body, so the date shown at send time is the one
            // requested.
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
     * Builds one model per entry from id, name, gametime and winpoint; any exception is swallowed.
     */
    void parse_result(String response){

        try {
            records= new ArrayList<>();
            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ResultChartModel game_list = new ResultChartModel();
                game_list.setId(jsonObject.getString("id"));
                game_list.setName(jsonObject.getString("name"));
                game_list.settime(jsonObject.getString("gametime"));
                game_list.setpoint(jsonObject.getString("winpoint"));
                records.add(game_list);
            }

        } catch (Exception ex){}

        // A new adapter is set even after a parse failure, showing whatever entries were read
        // before it.
        ResultChartAdapter adapter = new ResultChartAdapter(this, records);
        list.setAdapter(adapter);
    }





    class nDateSetListener implements DatePickerDialog.OnDateSetListener {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is zero-based, hence the +1; e.g. monthOfYear 2 and dayOfMonth 5
            // give "05/03/" followed by the year.
            String formattedMonth = "" + (monthOfYear+1);
            String formattedDayOfMonth = "" + dayOfMonth;
            if((monthOfYear+1) < 10) {
                formattedMonth = "0" + (monthOfYear+1);
            }
            if(dayOfMonth < 10) {
                formattedDayOfMonth = "0" + dayOfMonth;
            }
            txtDate.setText(formattedDayOfMonth + "/" + formattedMonth + "/" + year);
            //reload results for the picked date
            showData();
        }
    }
}
