/*
 * Runs a withdrawal screen that shows the next game's name and close time, the support contacts
 * saved in shared preferences, and the point balance from the login session. On start it also
 * posts the user id to the login endpoint. The reply rewrites the session and user_point, so the
 * shown balance refreshes shortly after the screen opens. The submit button checks the amount
 * against user_point and a minimum of 100, then checks the UPI field, and hands valid input to
 * redeemPoints. redeemPoints sends it through the Retrofit API and returns to MainActivity on
 * success. submitdata and parse post the amount to withdrawbalance.php with Volley instead.
 */
package hi1.hi2.hi12;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class WithdrawBalance extends AppCompatActivity{

    private static final String TAG = WithdrawBalance.class.getSimpleName();
    Button btnHome;
    TextView txtBalance, txtCurrentGame, txtNextGame, txtCloseTime, textViewSupportName, textViewSupportMobile;
    EditText txtAddBalance, txtupinumber;
    /**
     * Endpoint that submitdata posts the customer id and typed amount to.
     */
    String url_withdrawbalance = Config.ServerURL + "withdrawbalance.php";
    Button buttonSubmit;
    /**
     * Holds the response value of the last array element parse read.
     */
    String responses;
    String user_id, user_phone, game_current_id, game_id, total_sum;
    /**
     * Balance the submit check compares against. It starts as the session value in onCreate, and
     * parse_detail replaces it when the server reply arrives.
     */
    int user_point = 0;
    int user_input_total = 0;
    SessionManager session;
    HashMap<String, String> session_hash;
    Spinner upi_type;

    // Shared Preferences
    SharedPreferences pref;
    /**
     * Bound to the same R.id.txtAddBalance view as txtAddBalance, so the validation and the sent
     * amount read the same text.
     */
    TextView txtTotalBalance;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    LinearLayout main_layout;
    int PRIVATE_MODE = MODE_PRIVATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_withdrawbalance);

        btnHome = findViewById(R.id.btnHome);
        buttonSubmit = findViewById(R.id.buttonSubmit);
        txtCurrentGame = findViewById(R.id.txtCurrentGame);
        txtNextGame = findViewById(R.id.txtNextGame);
        txtCloseTime = findViewById(R.id.txtCloseTime);
        main_layout = findViewById(R.id.main_layout);
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws for other
        // strings.
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_paymentw));

        txtupinumber = findViewById(R.id.txtupinumber);
        upi_type = findViewById(R.id.upi_type);

        // Only queues the game-list request. Volley delivers the reply later on the main thread,
        // after onCreate has bound the labels it fills.
        findCurrentGame();
        txtAddBalance = findViewById(R.id.txtAddBalance);

        pref = getSharedPreferences("SATTAWINAPPPref1", PRIVATE_MODE);
        editor = pref.edit();
        // Missing keys fall back to an empty string, which leaves the support labels blank.
        String support_name = pref.getString("SATTAPAGAL_SUPPORT_NAME", "");
        String support_mobile = pref.getString("SATTAPAGAL_SUPPORT_MOBILE", "");

        textViewSupportName = findViewById(R.id.textView4);
        textViewSupportMobile = findViewById(R.id.textView3);
        textViewSupportName.setText(support_name);
        textViewSupportMobile.setText(support_mobile);

        session = new SessionManager(this);
        session_hash = session.getUser();

        // Must be set before fetchdetail, because that request's getParams reads this field.
        user_id = session_hash.get("SATTAPAGAL_LOGGED_ID");
        // fetchdetail returns at once, so the lines below still run first. user_point starts from
        // the session and is replaced when the reply is parsed.
        fetchdetail();
        user_phone = session_hash.get("SATTAPAGAL_LOGGED_USER_PHONE");
        // The stored point value must be a decimal integer string for parseInt to succeed.
        user_point = Integer.parseInt(session_hash.get("SATTAPAGAL_LOGGED_USER_POINT"));

        txtBalance = findViewById(R.id.txtBalance);
        txtBalance.setText(user_point + "");
        txtTotalBalance = findViewById(R.id.txtAddBalance);

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing this screen keeps Back from reopening it after returning to
                // MainActivity.
                Intent i = new Intent(WithdrawBalance.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and stop at the first failure. With user_point 500,
                // "1000" is rejected as over balance and "50" as below 100. "150" passes both and
                // moves on to the UPI checks.
                if (txtTotalBalance.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(WithdrawBalance.this, "Please enter amount to redeem", Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(txtTotalBalance.getText().toString()) > user_point) {
                    Toast.makeText(WithdrawBalance.this, "Toatal Input point is greather then your current balance !", Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(txtTotalBalance.getText().toString()) < 100) {
                    Toast.makeText(WithdrawBalance.this, "You can not withdraw less than 100 !", Toast.LENGTH_SHORT).show();
                } else if (txtupinumber.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(WithdrawBalance.this, "Please enter 10 Digit UPI", Toast.LENGTH_SHORT).show();
                } else if (txtupinumber.getText().toString().trim().length() < 10) {
                    txtupinumber.setError("Please enter min 10 digit");
                } else {
                    // Sends the untrimmed UPI text, and the text of the spinner's selected item as
                    // the UPI type.
                    redeemPoints(user_id, user_phone, txtAddBalance.getText().toString(), upi_type.getSelectedItem().toString(),
                            txtupinumber.getText().toString());
                }
            }
        });


    }

    /**
     * Posts user_id to the login endpoint and refreshes the session and the balance text from the
     * reply. The dialog cannot be cancelled and is dismissed once parse_detail has run, or on an error.
     */
    private void fetchdetail() {
        final ProgressDialog pd = new ProgressDialog(WithdrawBalance.this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();

        String url_login = Config.ServerURL + "customer_login.php";

        StringRequest req = new StringRequest(Request.Method.POST, url_login,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        parse_detail(response);
                        // Dismissed after parse_detail returns, so the spinner stays up until the
                        // balance text has been updated.
                        pd.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        Toast.makeText(WithdrawBalance.this, "Server not reachable", Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();

                // Volley calls getParams when it builds the request body, so this reads user_id at
                // send time.
                Params.put("user_id", user_id);

                Log.e("Paramas", Params.toString());
                return Params;
            }

        };

        Volley.newRequestQueue(WithdrawBalance.this).add(req);
    }


    /**
     * Expects a JSON array of objects with id, name, phone and totalpoints. Each element rewrites
     * the login session, so the last one wins. A parse error stops the loop and keeps whatever the
     * earlier elements wrote. user_point follows it, so the submit check uses the fresh balance.
     */
    void parse_detail(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                session.createUserLoginSession(
                        jsonObject.getString("id"),
                        jsonObject.getString("name"),
                        jsonObject.getString("phone"),
                        jsonObject.getString("totalpoints")
                );
                txtBalance.setText(jsonObject.getString("totalpoints"));
                // Parses the same string just shown. If parseInt throws, the catch below ends the
                // loop with the session and the text already written.
                user_point = Integer.parseInt(jsonObject.getString("totalpoints"));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts customer_id and the typed amount to url_withdrawbalance behind a spinner the user
     * cannot cancel. A reply goes to parse before the spinner closes. A network or HTTP error
     * closes the spinner and shows a toast.
     */
    void submitdata() {

        final ProgressDialog pd = new ProgressDialog(WithdrawBalance.this);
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
                        Toast.makeText(WithdrawBalance.this, "Server not reachable", Toast.LENGTH_SHORT).show();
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

        Volley.newRequestQueue(WithdrawBalance.this).add(req);
    }

    /**
     * Expects a JSON array of objects that have a response field, and handles each element in
     * turn. An exact, case-sensitive "success" opens MainActivity and finishes; any other value
     * shows a toast. Malformed JSON or a missing field is swallowed silently and leaves the screen
     * unchanged.
     */
    void parse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                responses = jsonObject.getString("response");
                if (responses.equals("success")) {
                    Intent re = new Intent(WithdrawBalance.this, MainActivity.class);
                    startActivity(re);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Input", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }
    }

    //LOAD CURRENT GAME
    public void findCurrentGame() {
        // The reply goes to parse_currentgame. The error listener does nothing, so a failed
        // request leaves the game labels as they were.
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
        Volley.newRequestQueue(WithdrawBalance.this).add(req_list);
    }

    /**
     * Reads currentgameid, nextgame and nextgametime from each element, so with several elements
     * the last one's values remain. An exception stops the loop and keeps whatever was set before
     * it.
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
     * The parameters shadow the fields of the same names, so the values passed at the call site
     * are the ones sent.
     */
    private void redeemPoints(String user_id, String phone, String redeem_point, String upi_type, String upi) {
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        Call<Object> call = service.redeemPoints(user_id, phone, redeem_point, upi_type, upi);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                try {
                    Gson gson = new Gson();
                    // The body arrives as a generic Object, so Gson turns it back into JSON text
                    // for JSONArray to parse. If the body is null, as on an HTTP error, Gson
                    // writes "null" and the JSONArray constructor throws into the catch below.
                    String json = gson.toJson(response.body());
                    JSONArray jsonArray = new JSONArray(json);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String msg = jsonObject.getString("response");
                    // Unlike parse, this comparison ignores case. Any other value shows the toast
                    // below and keeps the screen open.
                    if (msg.equalsIgnoreCase("success")) {
                        Toast.makeText(WithdrawBalance.this, "Request submitted successfully pendingg for approval.", Toast.LENGTH_LONG).show();
                        Intent re = new Intent(WithdrawBalance.this, MainActivity.class);
                        startActivity(re);
                        finish();
                    } else {
                        Toast.makeText(WithdrawBalance.this, "Request all ready send.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // A body that is not a non-empty array with a response field ends here, with a
                    // stack trace and no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(WithdrawBalance.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
