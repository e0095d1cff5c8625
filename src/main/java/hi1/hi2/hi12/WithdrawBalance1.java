/*
 * Runs the same withdrawal screen full-screen, taking the point balance only from the login
 * session, and nothing in this class reloads it while the screen is open. onCreate starts the
 * game-list request and fills the support contacts from shared preferences. On submit it runs its
 * own order of checks before redeemPoints sends the request through the Retrofit API. submitdata
 * and parse post the amount to withdrawbalance.php with Volley instead. A success reply on either
 * path returns to MainActivity and finishes the screen.
 */
package hi1.hi2.hi12;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import hi1.hi2.hi12.retrofit.ApiService;
import hi1.hi2.hi12.retrofit.RetrofitClientInstance;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class WithdrawBalance1 extends AppCompatActivity{

    private static final String TAG = WithdrawBalance1.class.getSimpleName();
    Button btnHome;
    TextView txtBalance, txtCurrentGame, txtNextGame, txtCloseTime, textViewSupportName, textViewSupportMobile;
    EditText txtAddBalance, txtupinumber;
    String url_withdrawbalance = Config.ServerURL + "withdrawbalance.php";
    Button buttonSubmit;
    String responses;
    String user_id, user_phone, game_current_id, game_id, total_sum;
    /**
     * Set once in onCreate from the session, so the over-balance check uses the balance as it was
     * when the screen opened.
     */
    int user_point = 0;
    int user_input_total = 0;
    SessionManager session;
    HashMap<String, String> session_hash;
    Spinner upi_type;
    // Shared Preferences
    SharedPreferences pref;
    /**
     * Same view as txtAddBalance, since both look up R.id.txtAddBalance.
     */
    TextView txtTotalBalance;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = MODE_PRIVATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar while this activity's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_withdrawbalance);

        btnHome = findViewById(R.id.btnHome);
        buttonSubmit = findViewById(R.id.buttonSubmit);
        txtCurrentGame = findViewById(R.id.txtCurrentGame);
        txtNextGame = findViewById(R.id.txtNextGame);
        txtCloseTime = findViewById(R.id.txtCloseTime);

        txtupinumber = findViewById(R.id.txtupinumber);
        upi_type = findViewById(R.id.upi_type);

        // Only queues the request. parse_currentgame fills the labels when Volley delivers the
        // reply on the main thread.
        findCurrentGame();
        txtAddBalance = findViewById(R.id.txtAddBalance);

        pref = getSharedPreferences("SATTAWINAPPPref1", PRIVATE_MODE);
        editor = pref.edit();
        String support_name = pref.getString("SATTAPAGAL_SUPPORT_NAME", "");
        String support_mobile = pref.getString("SATTAPAGAL_SUPPORT_MOBILE", "");

        textViewSupportName = findViewById(R.id.textView4);
        textViewSupportMobile = findViewById(R.id.textView3);
        textViewSupportName.setText(support_name);
        textViewSupportMobile.setText(support_mobile);

        session = new SessionManager(this);
        session_hash = session.getUser();
        user_id = session_hash.get("SATTAPAGAL_LOGGED_ID");
        user_phone = session_hash.get("SATTAPAGAL_LOGGED_USER_PHONE");
        // The stored point value must be a decimal integer string for parseInt to succeed.
        user_point = Integer.parseInt(session_hash.get("SATTAPAGAL_LOGGED_USER_POINT"));

        txtBalance = findViewById(R.id.txtBalance);
        txtBalance.setText(user_point + "");
        txtTotalBalance = findViewById(R.id.txtAddBalance);

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WithdrawBalance1.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and stop at the first match. With user_point 500 and a
                // 10-character UPI, "600" shows two toasts and "" is caught by the empty check.
                // "80" is caught by the minimum of 100, and "150" is submitted.
                if (!txtTotalBalance.getText().toString().equalsIgnoreCase("")
                        && Integer.parseInt(txtTotalBalance.getText().toString()) > user_point) {
                    Toast.makeText(WithdrawBalance1.this, "Toatal Input point is greather then your current balance !", Toast.LENGTH_SHORT).show();
                    Toast.makeText(WithdrawBalance1.this, "Please Enter  Mobile Number 10 digit.", Toast.LENGTH_SHORT).show();
                } else if (txtupinumber.getText().toString().length() < 10) {
                    Toast.makeText(WithdrawBalance1.this, "Please Enter Mobile Number .", Toast.LENGTH_SHORT).show();
                } else if (txtTotalBalance.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(WithdrawBalance1.this, "Please Enter Withdraw Amount Less then 100.", Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(txtAddBalance.getText().toString()) < 100) {
                    Toast.makeText(WithdrawBalance1.this, "You can not withdraw less than 100 !", Toast.LENGTH_SHORT).show();
                } else {
                    redeemPoints(user_id, user_phone, txtAddBalance.getText().toString(), upi_type.getSelectedItem().toString(),
                            txtupinumber.getText().toString());
                }
            }
        });


    }

    /**
     * Posts customer_id and the typed amount to url_withdrawbalance behind a spinner the user
     * cannot cancel. A reply goes to parse before the spinner closes. A network or HTTP error
     * closes the spinner and shows a toast.
     */
    void submitdata() {

        final ProgressDialog pd = new ProgressDialog(WithdrawBalance1.this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();

        StringRequest req = new StringRequest(Request.Method.POST, url_withdrawbalance,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        parse(response);
                        pd.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        Toast.makeText(WithdrawBalance1.this, "Server not reachable", Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();

                Params.put("customer_id", user_id);
                Params.put("withdraw_balance", txtAddBalance.getText().toString() + "");

                Log.e("Paramas", Params.toString());
                return Params;
            }

        };

        Volley.newRequestQueue(WithdrawBalance1.this).add(req);
    }

    /**
     * Handles each array element's response field in turn. An exact, case-sensitive "success"
     * shows a toast, opens MainActivity and finishes, and any other value shows "Wrong Input". A
     * parse failure is swallowed silently.
     */
    void parse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                responses = jsonObject.getString("response");
                if (responses.equals("success")) {
                    Toast.makeText(getApplicationContext(), "withdraw balance request send ", Toast.LENGTH_SHORT).show();
                    Intent re = new Intent(WithdrawBalance1.this, MainActivity.class);
                    startActivity(re);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Input", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }
    }


    public void findCurrentGame() {
        // The reply goes to parse_currentgame. The error listener does nothing, so on failure the
        // game labels keep their layout text.
        String current_list = Config.ServerURL + "gamelist_current.php";
        StringRequest req_list = new StringRequest(Request.Method.POST, current_list,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parse_currentgame(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        Volley.newRequestQueue(WithdrawBalance1.this).add(req_list);
    }

    /**
     * Reads currentgameid, nextgame and nextgametime from each element, so the last element's
     * values remain. An exception stops the loop and keeps what was set before it.
     */
    void parse_currentgame(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                game_current_id = jsonObject.getString("currentgameid");
                txtNextGame.setText(jsonObject.getString("nextgame"));
                txtCloseTime.setText(jsonObject.getString("nextgametime"));


            }
        } catch (Exception e) {

        }
    }

    /**
     * The parameters shadow the fields of the same names, so the arguments from the submit handler
     * are what the API receives.
     */
    private void redeemPoints(String user_id, String phone, String redeem_point, String upi_type, String upi) {
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        Call<Object> call = service.redeemPoints(user_id, phone, redeem_point, upi_type, upi);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                try {
                    Gson gson = new Gson();
                    // The body arrives as a generic Object, so Gson rebuilds the JSON text and
                    // only the first array element is read. A null body serialises to "null",
                    // which makes JSONArray throw into the catch below.
                    String json = gson.toJson(response.body());
                    JSONArray jsonArray = new JSONArray(json);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String msg = jsonObject.getString("response");
                    if (msg.equalsIgnoreCase("success")) {
                        Toast.makeText(WithdrawBalance1.this, "Request submitted successfully pendingg for approval.", Toast.LENGTH_LONG).show();
                        Intent re = new Intent(WithdrawBalance1.this, MainActivity.class);
                        startActivity(re);
                        finish();
                    } else {
                        // Any response value other than "success", compared ignoring case, keeps
                        // the screen open with this toast.
                        Toast.makeText(WithdrawBalance1.this, "Request submit failed/Unable to process.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(WithdrawBalance1.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
