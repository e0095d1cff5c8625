/*
 * Screen for sending points to a mobile number. It loads the user's balance, the current game and
 * a game list from the server, mirrors the typed amount into a total field, validates the form and
 * posts it. onCreate starts findCurrentGame, fetchdetail and addGameSpinner with no ordering
 * between them, and each fills its own views when its response arrives. user_point starts from the
 * stored session value and is replaced by the server's totalpoints once fetchdetail answers; the
 * submit checks compare against whichever value is current. On a "success" reply the screen
 * returns to MainActivity.
 */
package hi1.hi2.hi12;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import hi1.hi2.hi12.Adapter.GameAdapter1;
import hi1.hi2.hi12.Model.GameModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sendp extends AppCompatActivity implements TextWatcher {
    /**
     * Re-entry guard for afterTextChanged.
     */
    boolean mEditing;
    EditText points_to_share;
    EditText et_mobile;
    Button btnHome,buttonSubmit;
    TextView txtCurrentGame,txtNextGame,txtCloseTime,txtTotalBalance,txtBalance;
    /**
     * Backing list for the spinner; parse_gamelist appends to it, with a "Select Game" placeholder
     * at index 0.
     */
    ArrayList<GameModel> gamemodel = new ArrayList<>();
    Spinner spinner;
    /**
     * Set by the spinner listener. An id of "0" means the placeholder is selected.
     */
    String game_id,game_name;
    /**
     * Current game id from parse_currentgame, used in submitdata when no real game is picked.
     */
    String game_current_id;
    SessionManager session;
    HashMap<String, String> session_hash;
    String user_id;
    String user_phone;
    String orderId;
    /**
     * Balance that the requested total is checked against on submit.
     */
    int user_point=0;
    int user_input_total=0;
    String url_sharepoints= Config.ServerURL  + "share_points.php";
    String responses;
    int isvalid=0;
    /**
     * Label of the checked radio button. It stays null until the user picks one, and submit is
     * blocked until then.
     */
    String paymentmethod;

    ScrollView main_layout;

    private RadioGroup radioGroup;
    TextView textViewSupportName,textViewSupportMobile;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = MODE_PRIVATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_sharepoint);
        btnHome = findViewById(R.id.btnHome);
        buttonSubmit = findViewById(R.id.buttonSubmit);
        txtCurrentGame = findViewById(R.id.txtCurrentGame);
        txtNextGame = findViewById(R.id.txtNextGame);
        txtCloseTime = findViewById(R.id.txtCloseTime);
        main_layout = findViewById(R.id.main_layout);

        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_oddeven));

        // Same preference file that SessionManager uses, so support details saved elsewhere appear
        // here; each gives an empty string if never saved.
        pref = getSharedPreferences(SessionManager.PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
        String support_name = pref.getString(SessionManager.SATTAPAGAL_SUPPORT_NAME, "");
        String support_mobile = pref.getString(SessionManager.SATTAPAGAL_SUPPORT_MOBILE, "");
        textViewSupportName=findViewById(R.id.textView41);
        textViewSupportMobile=findViewById(R.id.textView31);
        textViewSupportName.setText(support_name);
        textViewSupportMobile.setText(support_mobile);



        spinner = findViewById(R.id.spinner);

        // Started before points_to_share and session are assigned; its callback only touches the
        // game text views, which are already bound.
        findCurrentGame();

        points_to_share = findViewById(R.id.points_to_share);
        et_mobile = findViewById(R.id.et_mobile);
        session = new SessionManager(Sendp.this);
        session_hash = session.getUser();
        user_id=session_hash.get(SessionManager.SATTAPAGAL_KEY_USER_ID);
        // user_id is assigned just above because getParams of this request reads it.
        fetchdetail();
        // Integer.parseInt throws NumberFormatException when no point value is stored, since
        // getUser returns null for a missing key, and that would end onCreate here.
        user_point=Integer.parseInt(session_hash.get(SessionManager.SATTAPAGAL_KEY_USER_POINT));
        // Bound before fetchdetail's response can arrive, because Volley delivers callbacks on the
        // main thread after onCreate returns.
        txtBalance=findViewById(R.id.txtBalance);
        txtBalance.setText(""+user_point);
        txtTotalBalance=findViewById(R.id.txtTotalBalance);
        // The activity itself is the watcher; afterTextChanged copies the amount into
        // txtTotalBalance.
        points_to_share.addTextChangedListener(this);
        radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the text of the chosen radio button, not its id.
                paymentmethod = ((RadioButton) findViewById(checkedId)).getText().toString();
            }
        });



        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to MainActivity and finishes, so this screen is not left on the back
                // stack.
                Intent i=new Intent(Sendp.this,MainActivity.class);
                startActivity(i);
                finish();
            }
        });


        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checks run in order and only the first failure is reported. txtTotalBalance is
                // filled by afterTextChanged, so once the user has typed it holds the parsed
                // amount, or "0" for an empty field.
                if (txtTotalBalance.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(Sendp.this, "Please enter mobile number and amount to redeem", Toast.LENGTH_SHORT).show();

                } else if (Integer.parseInt(txtTotalBalance.getText().toString()) > user_point) {
                    Toast.makeText(Sendp.this, "Toatal Input point is greather then your current balance !", Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(txtTotalBalance.getText().toString()) < 100) {
                    Toast.makeText(Sendp.this, "You can not share point less than 100 !", Toast.LENGTH_SHORT).show();
                }

                else if (points_to_share.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(Sendp.this, "Please enter 10 Digit UPI", Toast.LENGTH_SHORT).show();
                } else if (points_to_share.getText().toString().trim().length() < 3) {
                    points_to_share.setError("Please enter min 100 amount to share ");


                }
                else if (et_mobile.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(Sendp.this, "Please enter 10 Digit UPI", Toast.LENGTH_SHORT).show();
                } else if (et_mobile.getText().toString().trim().length() < 10) {
                    et_mobile.setError("Please enter min 10 digit Mobile number  to share amount ");

                }




                else if(paymentmethod == null || paymentmethod.equalsIgnoreCase("")){
                    Toast.makeText(Sendp.this,"Please fill checkbox",Toast.LENGTH_SHORT).show();
                } else {
                    submitdata();
                }
            }
        });




        // Stores the id and name of the selected game; picking the placeholder leaves game_id as
        // "0".
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GameModel gamemodel = (GameModel) parent.getSelectedItem();
                game_id = gamemodel.getId();
                game_name = gamemodel.getName();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The listener is set before any adapter exists, so the first selection event after
        // parse_gamelist sets game_id to the placeholder's "0".
        addGameSpinner();
    }
    private void openactivity_main() {



    }


    /**
     * Plain POST with no parameters. Failures are ignored, which leaves the spinner empty.
     */
    public void addGameSpinner() {
        String current_list = Config.ServerURL + "gamelist.php";
        StringRequest req = new StringRequest(Request.Method.POST, current_list,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        parse_gamelist(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {

        };
        Volley.newRequestQueue(this).add(req);
    }

    /**
     * Adds the placeholder and then one GameModel per array element. gamemodel is never cleared,
     * so every call appends to what is already there. If the response is not an array, the
     * constructor throws before the placeholder is added.
     */
    void parse_gamelist(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            GameModel game_list = new GameModel();
            game_list.setId("0");
            game_list.setName("Select Game");
            gamemodel.add(game_list);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                game_list = new GameModel();
                game_list.setId(jsonObject.getString("id"));
                game_list.setName(jsonObject.getString("name"));
                gamemodel.add(game_list);
            }
        } catch (Exception ex) {
        }
        // The adapter is set even after a parse failure, holding whatever items were added.
        GameAdapter1 adapter = new GameAdapter1(this, R.layout.game_dropdown, gamemodel);
        spinner.setAdapter(adapter);
    }


    /**
     * Fetches the current and next game. Errors are ignored, so the labels keep their layout text.
     */
    public void findCurrentGame() {
        String current_list = Config.ServerURL + "gamelist_current.php";
        StringRequest req = new StringRequest(Request.Method.POST, current_list,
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
                }) {
        };
        Volley.newRequestQueue(this).add(req);

    }
    void parse_currentgame(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            // Every element overwrites the same views, so only the last element's values stay
            // visible.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);


                // The id is kept both as the view tag and in game_current_id; submitdata reads the
                // field.
                txtCurrentGame.setTag(jsonObject.getString("currentgameid"));
                game_current_id=jsonObject.getString("currentgameid");
                txtCurrentGame.setText("Current Game :  " + jsonObject.getString("currentgame"));
                txtNextGame.setText(jsonObject.getString("nextgame"));
                txtCloseTime.setText(jsonObject.getString("nextgametime"));



            }
        } catch (Exception ex) {
        }

    }
    /**
     * Posts user_id to fetch the latest account row and refresh the balance. The spinner blocks
     * input until a reply or error arrives.
     */
    void fetchdetail() {

        final ProgressDialog pd = new ProgressDialog(Sendp.this);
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
                        pd.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        Toast.makeText(Sendp.this, "Server not reachable", Toast.LENGTH_SHORT).show();
                    }
                }) {

            protected Map<String, String> getParams() {

                Map<String, String> Params = new HashMap<String, String>();

                Params.put("user_id", user_id);

                Log.e("Paramas", Params.toString());
                return Params;
            }

        };
        Volley.newRequestQueue(this).add(req);


    }

    /**
     * For each returned object, this rewrites the login session with server values, sets the login
     * flag, and updates the balance text and user_point. A missing key or non-numeric totalpoints
     * jumps to the empty catch. If the failure happens at parseInt, the session and text already
     * hold the new value while user_point keeps the old one.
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
                        jsonObject.getString("totalpoints"));

                txtBalance.setText(jsonObject.getString("totalpoints"));
                user_point=Integer.parseInt(jsonObject.getString("totalpoints"));



            }
        } catch (Exception ex) {
        }
    }

    /**
     * Posts the share request; getParams reads every value from the views at send time.
     */
    void submitdata() {
        final ProgressDialog pd = new ProgressDialog(Sendp.this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();

        StringRequest req = new StringRequest(Request.Method.POST, url_sharepoints,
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
                        Toast.makeText(Sendp.this, "Server not reachable", Toast.LENGTH_SHORT).show();
                    }
                }) {
            protected Map<String, String> getParams() {

                Map<String, String> Params = new HashMap<String, String>();

                Params.put("customer_id", user_id);

                // The total comes from txtTotalBalance, the parsed copy of points_to_share, while
                // share_points sends the raw text.
                Params.put("total_point", txtTotalBalance.getText().toString());

                Params.put("share_points",""+points_to_share.getText().toString());

                Params.put("share_to",""+et_mobile.getText().toString());

                // Falls back to the current game when nothing real is selected. game_current_id
                // may still be null if findCurrentGame has not answered.
                if(game_id == null || game_id.equals("0"))
                {
                    Params.put("game_id", game_current_id);
                }
                else
                {
                    Params.put("game_id", game_id);
                }

                // Repeats the same two values under two more keys, only when non-empty; the submit
                // checks already reject empty fields.
                if (!points_to_share.getText().toString().isEmpty()) {
                    Params.put("txt_andar_odd", points_to_share.getText().toString());
                }
                if (!et_mobile.getText().toString().isEmpty()) {
                    Params.put("txt_andar_even", et_mobile.getText().toString());
                }


                Log.e("Paramas", Params.toString());
                return Params;
            }
        };
        Volley.newRequestQueue(this).add(req);
    }
    /**
     * Reads the "response" key of each element. "success" shows a toast and goes back to
     * MainActivity; any other value shows a failure toast and keeps the form. Parse errors show
     * nothing.
     */
    void parse(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                responses = jsonObject.getString("response");



                if (responses.equals("success")) {
                    Toast.makeText(getApplicationContext(),"odd even jodi play done",Toast.LENGTH_SHORT).show();
                    Intent re=new Intent(Sendp.this,MainActivity.class);
                    startActivity(re);
                    finish();
                } else {

                    Toast.makeText(getApplicationContext(),"Amount kam ya zyada play kre",Toast.LENGTH_SHORT).show();
                }

            }

        } catch (Exception ex) {

        }

    }



    /**
     * Copies the typed amount into txtTotalBalance as an integer, so "0050" shows as 50 and an
     * empty field shows 0. parseInt throws NumberFormatException on text that is not an integer or
     * is beyond int range. mEditing blocks nested calls while the text is being set.
     */
    public synchronized void afterTextChanged(Editable text) {
        if (!mEditing) {
            mEditing = true;


            String digits = text.length() == 0 ? "0" : text.toString();
            txtTotalBalance.setText("" + Integer.parseInt(digits));
        }
        // Cleared outside the if, so the flag is reset after every call, including a nested one.
        mEditing = false;
    }


    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }


    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
