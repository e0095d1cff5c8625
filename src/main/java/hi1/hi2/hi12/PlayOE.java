/*
 * Screen for placing odd and even stakes on a game. onCreate wires the views, starts three Volley
 * POSTs (current game, user detail for the balance, game list) and installs listeners.
 * TotalTextWatcher keeps txtTotalBalance in step with the two count fields. Submit requires a
 * selected game, a nonzero total no larger than user_point, and at least 1 in each filled field,
 * then submitdata posts the stake and parse returns to MainActivity on "success". user_point
 * starts from the session and is replaced when the server's totalpoints arrives.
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

import hi1.hi2.hi12.Adapter.GameAdapter;
import hi1.hi2.hi12.Model.GameModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayOE extends AppCompatActivity {
    /**
     * Set only by spinner selection; the placeholder entry gives "0".
     */
    String game_id;
    String game_name;
    /**
     * Placeholder plus server games; parse_gamelist appends, so a second load would add
     * duplicates.
     */
    ArrayList<GameModel> gamemodel = new ArrayList<>();
    Spinner spinner;
    TextView txtCurrentGame,txtNextGame,txtCloseTime,txtBalance,txtTotalBalance;
    Button btnHome,buttonSubmit;
    EditText txt_andar_odd, txt_andar_even;
    String user_id;
    /**
     * Compared with the total at submit and sent as current_point, so it must reflect the latest
     * balance.
     */
    int user_point = 0;
    int user_input_total = 0;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Endpoint receiving the stake in submitdata.
     */
    String url_playoddeven = Config.ServerURL + "playodd_even.php";
    int isvalid = 0;

    LinearLayout main_layout;
    // Shared pref mode
    int PRIVATE_MODE = MODE_PRIVATE;

    String responses;


    TextView textViewSupportName,textViewSupportMobile;
    /**
     * Id of the game in progress, from parse_currentgame; submitdata falls back to it when game_id
     * is "0".
     */
    String game_current_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.activity_play_oe);
        btnHome = findViewById(R.id.btnHome);
        buttonSubmit = findViewById(R.id.buttonSubmit);

        txtCurrentGame = findViewById(R.id.txtCurrentGame);
        txtNextGame = findViewById(R.id.txtNextGame);
        txtCloseTime = findViewById(R.id.txtCloseTime);

        main_layout = findViewById(R.id.main_layout);
        // Color.parseColor throws IllegalArgumentException if the configured value is not a colour
        // string.
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_oddeven));


        // Read here only for the support name and mobile; missing keys show as empty text.
        pref = getSharedPreferences("SATTAWINAPPPref1", PRIVATE_MODE);
        editor = pref.edit();

        String support_name = pref.getString("SATTAPAGAL_SUPPORT_NAME", "");
        String support_mobile = pref.getString("SATTAPAGAL_SUPPORT_MOBILE", "");

        textViewSupportName = findViewById(R.id.textView41);
        textViewSupportMobile = findViewById(R.id.textView31);

        textViewSupportName.setText(support_name);
        textViewSupportMobile.setText(support_mobile);


        spinner = findViewById(R.id.spinner);
        // Started before the remaining views are looked up; its response is handled later on the
        // main thread, after onCreate has finished.
        findCurrentGame();
        txt_andar_odd = findViewById(R.id.txt_odd_value);
        txt_andar_even= findViewById(R.id.txt_even_value);

        // The session must exist before fetchdetail, since parse_detail writes the returned user
        // back into it.
        session = new SessionManager(this);
        session_hash = session.getUser();

        // Read before fetchdetail because its getParams sends this id.
        user_id = session_hash.get("SATTAPAGAL_LOGGED_ID");
        fetchdetail();
        // Shows the cached balance while fetchdetail is still pending; the session must hold a
        // numeric string here, or parseInt throws and onCreate fails.
        user_point = Integer.parseInt(session_hash.get("SATTAPAGAL_LOGGED_USER_POINT"));
        txtBalance= findViewById(R.id.txtBalance);
        txtBalance.setText(user_point + "");
        txtTotalBalance= findViewById(R.id.txtTotalBalance);

        // Each field has its own watcher instance, but each recomputes the total from both fields.
        txt_andar_odd.addTextChangedListener(new TotalTextWatcher());
        txt_andar_even.addTextChangedListener(new TotalTextWatcher());
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PlayOE.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null means nothing was selected yet; "0" is the placeholder entry.
                if (game_id == null || game_id.equals("0")) {
                    Toast.makeText(PlayOE.this, "Please Select Any Game", Toast.LENGTH_SHORT).show();
                }  else if (Integer.parseInt(txtTotalBalance.getText().toString()) > user_point) {
                    Toast.makeText(PlayOE.this, "Toatal Input point is greather then your current balance !", Toast.LENGTH_SHORT).show();
                } else if(!txtTotalBalance.getText().toString().equals("0"))
                    {
                    // Reset on every click so a rejection from an earlier click does not block
                    // this one.
                    flagander_even = flagander_odd = true;
                    // An empty field is skipped and counts as no stake, matching the watcher.
                    if (!(txt_andar_even.getText().toString().isEmpty())) {
                        if (Integer.parseInt(txt_andar_even.getText().toString()) < 1) {
                            flagander_even = false;
                            txt_andar_even.setError("Enter min 1");
                            Toast.makeText(PlayOE.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                        } else {
                            flagander_even = true;
                        }
                    }


                    if (!(txt_andar_odd.getText().toString().isEmpty())) {
                        if (Integer.parseInt(txt_andar_odd.getText().toString()) < 1) {
                            flagander_odd = false;
                            txt_andar_odd.setError("Enter min 1");
                            Toast.makeText(PlayOE.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                        } else {
                            flagander_odd = true;
                        }
                    }


                    // Only submits when every filled field is at least 1.
                    if (flagander_even && flagander_odd) {
                        submitdata();
                    }
                }
            }
        });


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                GameModel gamemodel = (GameModel) parent.getSelectedItem();

                // Choosing the placeholder sets game_id to "0", which the submit check rejects.
                game_id = gamemodel.getId();
                game_name = gamemodel.getName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        addGameSpinner();

    }


    //fetch data from local database
    SessionManager session;
    /**
     * Filled from session.getUser in onCreate; holds the logged user's id and point balance.
     */
    HashMap<String, String> session_hash;
    boolean flag = true;
    /**
     * Validation results for the odd and even fields, recomputed on every submit click.
     */
    boolean flagander_odd = true;
    boolean flagander_even= true;

    // loads the game list into the spinner
    public void addGameSpinner() {
        String current_list = Config.ServerURL + "gamelist.php";

        // The error listener is empty, so on a network failure the spinner never receives an
        // adapter and no message appears.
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
        Volley.newRequestQueue(this).add(req);

    }

    /**
     * Puts a placeholder with id "0" at index 0, then one entry per server object.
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

        // Set after the try block, so a malformed reply still yields the placeholder plus any
        // entries parsed before the error.
        GameAdapter adapter = new GameAdapter(PlayOE.this, R.layout.game_dropdown, gamemodel);
        spinner.setAdapter(adapter);
    }



    //for current game
    public void findCurrentGame() {
        String current_list = Config.ServerURL + "gamelist_current.php";

        StringRequest req = new StringRequest(Request.Method.POST, current_list, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                parse_currentgame(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        Volley.newRequestQueue(this).add(req);

    }

    /**
     * Every entry overwrites the same views, so with several entries the last one wins. The id
     * goes both into the view's tag and into game_current_id.
     */
    void parse_currentgame(String response) {

        try {

            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                txtCurrentGame.setTag(jsonObject.getString("currentgameid"));
                game_current_id = jsonObject.getString("currentgameid");
                txtCurrentGame.setText("Current Game :  "+jsonObject.getString("currentgame"));
                txtNextGame.setText(jsonObject.getString("nextgame"));
                txtCloseTime.setText(jsonObject.getString("nextgametime"));
            }

        } catch (Exception ex) {
        }
    }




    /**
     * Shows a non-cancellable dialog that both listeners dismiss, so the screen is blocked until
     * the request ends.
     */
    void fetchdetail() {

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();

        String url_login = Config.ServerURL + "customer_login.php";

        StringRequest req = new StringRequest(Request.Method.POST, url_login, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                parse_detail(response);

                pd.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Toast.makeText(PlayOE.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls this when it builds the body, so user_id is read at send time.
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
     * Each entry rewrites the session with id, name, phone and totalpoints, then updates the shown
     * balance and user_point; any exception is swallowed.
     */
    void parse_detail(String response) {

        try {

            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                session.createUserLoginSession(jsonObject.getString("id"), jsonObject.getString("name"), jsonObject.getString("phone"),jsonObject.getString("totalpoints"));
                txtBalance.setText(jsonObject.getString("totalpoints"));
                user_point = Integer.parseInt(jsonObject.getString("totalpoints"));

            }

        } catch (Exception ex) {
        }
    }




    /**
     * Posts the stake behind a blocking dialog; all values are read in getParams at send time, so
     * edits made after the click but before sending are included.
     */
    void submitdata() {

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();


        StringRequest req = new StringRequest(Request.Method.POST, url_playoddeven, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                parse(response);
                pd.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Toast.makeText(PlayOE.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        }) {
            protected Map<String, String> getParams() {

                Map<String, String> Params = new HashMap<>();

                Params.put("customer_id", user_id);
                // Sends the displayed total, e.g. "250" for 3 odd and 2 even units.
                Params.put("total_point", txtTotalBalance.getText().toString());
                Params.put("current_point", user_point + "");

                // "0" means the placeholder, in which case the current game's id is sent instead.
                if (game_id.equals("0")) {
                    Params.put("game_id", game_current_id);
                } else {
                    Params.put("game_id", game_id);
                }


                // Empty fields are left out of the request rather than sent as empty strings.
                if (!txt_andar_odd.getText().toString().isEmpty()) {
                    Params.put("txt_andar_odd", txt_andar_odd.getText().toString());
                }
                if (!txt_andar_even.getText().toString().isEmpty()) {
                    Params.put("txt_andar_even", txt_andar_even.getText().toString());
                }

                Log.e("Paramas", Params.toString());
                return Params;
            }
        };
        Volley.newRequestQueue(this).add(req);

    }

    /**
     * Reads the response value of each entry; only the exact text "success" leads back to
     * MainActivity, any other value shows a toast and keeps this screen open so the stake can be
     * changed.
     */
    void parse(String response) {

        try {

            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                responses = jsonObject.getString("response");

                if (responses.equals("success")) {
                    Toast.makeText(getApplicationContext(), "odd even jodi play done", Toast.LENGTH_SHORT).show();
                    Intent re = new Intent(PlayOE.this, MainActivity.class);
                    startActivity(re);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Amount kam ya zyada play kre", Toast.LENGTH_SHORT).show();
                }

            }

        } catch (Exception ex) {
        }
    }


    // recomputes the total stake (50 points per unit) when either input changes
    class TotalTextWatcher implements TextWatcher {

        /**
         * Per-instance guard: set while recomputing and cleared after, so a nested call on the
         * same watcher skips.
         */
        boolean mEditing;

        public TotalTextWatcher() {
            mEditing = false;
        }

        @Override
        public synchronized void afterTextChanged(Editable s) {

            if(!mEditing) {
                mEditing = true;

                int odd,even;
                // An empty field counts as 0, e.g. odd "3" with even empty gives 150.
                if(txt_andar_odd.getText().toString().equals(""))
                {
                    odd=0;
                }
                else {
                    odd=Integer.parseInt(txt_andar_odd.getText().toString());
                }

                if(txt_andar_even.getText().toString().equals(""))
                {
                    even=0;
                }
                else {
                    even=Integer.parseInt(txt_andar_even.getText().toString());
                }

                // E.g. odd 3 and even 2 give 150 + 100 = 250.
                txtTotalBalance.setText(String.valueOf((odd*50)+(even*50)));
                mEditing = false;
            }

        }

        public void onTextChanged (CharSequence s, int start, int before, int count){
        }
        @Override
        public void beforeTextChanged (CharSequence s,int start, int count, int after){
        }

    }

}
