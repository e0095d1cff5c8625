/*
 * Runs a screen where the user picks a game, enters two digit strings and a stake, and submits a
 * crossing bet to the server. onCreate wires the views and starts four Volley POSTs: the current
 * game, the user's latest details and balance, and the game list for the spinner; the fourth, the
 * bet itself, is sent only when the submit button passes its checks. TotalTextWatcher keeps
 * txtTotalBalance equal to the stake times both input lengths. The submit check and the request
 * parameters read that total, user_point, game_id and isdoubly as shared state. Volley delivers
 * every callback on the main thread after onCreate has returned, so all views are assigned before
 * any response handler touches them.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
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

/**
 * Activity state shared between the listeners and the Volley callbacks; game_id and game_name come
 * from the spinner, and user_point is first read from the session and later replaced by the server
 * value.
 */
public class CrossPlay extends AppCompatActivity {
    TextView txtBalance, txtTotalBalance;
    Button buttonSubmit;
    String game_name;
    String game_id;
    String game_current_id;
    Button btnHome;
    TextView textViewSupportName;
    TextView textViewSupportMobile;
    CheckBox checkBoxDoubly;
    String user_id;
    ArrayList<GameModel> gamemodel = new ArrayList<>();
    Spinner spinner;
    /**
     * Sent to the server as the literal text "true" or "false", not as a boolean.
     */
    String isdoubly = "false";
    TextView txtCurrentGame, txtNextGame, txtCloseTime;
    LinearLayout main_layout;
    /**
     * Endpoint that receives the bet; submitdata posts to it.
     */
    String url_playcross = Config.ServerURL + "playcross.php";
    SessionManager session;
    HashMap<String, String> session_hash;
    /**
     * Balance used to reject totals that exceed it, and sent as current_point.
     */
    int user_point = 0;
    int user_input_total = 0;
    EditText txt_bet, txt_andar, txt_bahar;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = MODE_PRIVATE;
    String responses;
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cross_play);

        btnHome = findViewById(R.id.btnHome);
        buttonSubmit = findViewById(R.id.buttonSubmit);
        checkBoxDoubly = findViewById(R.id.checkBoxDoubly);

        // Starts as "true" whatever state the checkbox has in the layout; only checkbox_clicked
        // changes it afterwards.
        isdoubly = "true";

        txtCurrentGame = findViewById(R.id.txtCurrentGame);
        txtNextGame = findViewById(R.id.txtNextGame);
        txtCloseTime = findViewById(R.id.txtCloseTime);
        main_layout = findViewById(R.id.main_layout);
        // Config.bg_play_crosing must be a colour string that Color.parseColor accepts, otherwise
        // it throws IllegalArgumentException.
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_crosing));
        pref = getSharedPreferences("SATTAWINAPPPref1", PRIVATE_MODE);
        editor = pref.edit();
        String support_name = pref.getString("SATTAPAGAL_SUPPORT_NAME", "");
        String support_mobile = pref.getString("SATTAPAGAL_SUPPORT_MOBILE", "");
        textViewSupportName = findViewById(R.id.textView4);
        textViewSupportMobile = findViewById(R.id.textView3);
        textViewSupportName.setText(support_name);
        textViewSupportMobile.setText(support_mobile);

        // Asynchronous: the labels are filled later by parse_currentgame.
        findCurrentGame();


        spinner = findViewById(R.id.spinner);

        txt_andar = findViewById(R.id.txt_andar);
        txt_bahar = findViewById(R.id.txt_bahar);
        txt_bet = findViewById(R.id.txt_bet);

        // Each field gets its own watcher instance, so each has its own mEditing guard. Any change
        // in any of the three recomputes the same total.
        txt_andar.addTextChangedListener(new TotalTextWatcher());
        txt_bahar.addTextChangedListener(new TotalTextWatcher());
        txt_bet.addTextChangedListener(new TotalTextWatcher());

        session = new SessionManager(CrossPlay.this);
        session_hash = session.getUser();
        user_id = session_hash.get("SATTAPAGAL_LOGGED_ID");
        // Runs before txtBalance is found two lines below; the response arrives only after
        // onCreate returns, so parse_detail still sees a non-null view.
        fetchdetail();
        // The session value must be a decimal integer string; Integer.parseInt throws on null or
        // any other text, and that would stop onCreate.
        user_point = Integer.parseInt(session_hash.get("SATTAPAGAL_LOGGED_USER_POINT"));
        txtBalance = findViewById(R.id.txtBalance);
        txtBalance.setText("" + user_point);
        txtTotalBalance = findViewById(R.id.txtTotalBalance);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CrossPlay.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failing one reports. Index 0 of the
                // spinner is the placeholder with id "0", so a missing or placeholder choice is
                // rejected first.
                if (game_id == null || game_id.equals("0")) {
                    Toast.makeText(CrossPlay.this, "Please Select Any Game", Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(txtTotalBalance.getText().toString()) > user_point) {
                    Toast.makeText(CrossPlay.this, "Toatal Input point is greather then your current balance !", Toast.LENGTH_SHORT).show();
                } else if (txtTotalBalance.getText().toString().equals("0")) {
                    // nothing to submit
                } else if (txt_andar.getText().toString().trim().length() < 2) {
                    txt_andar.setError("Please enter min 2 digit");
                } else if (txt_bahar.getText().toString().trim().length() < 2) {
                    txt_bahar.setError("Please enter min 2 digit");
                } else if (Integer.parseInt(txt_bet.getText().toString()) < 1) {
                    txt_bet.setError("Please enter min 1 amount");
                } else {
                    submitdata();
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Reads the item through the adapter, so it is a GameModel built by
                // parse_gamelist.
                GameModel gamemodel = (GameModel) (adapterView.getSelectedItem());
                game_id = gamemodel.getId();
                game_name = gamemodel.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Started after the selection listener is set, so the first selection made when the
        // adapter is installed sets game_id to "0".
        addGameSpinner();

        // Shows or clears the error only when focus leaves the field; submit repeats the same
        // length checks.
        txt_andar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (txt_andar.getText().toString().trim().length() < 2) {
                        txt_andar.setError("Please enter min 2 digit");
                    } else {
                        txt_andar.setError(null);
                    }
                }
            }
        });

        txt_bahar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (txt_bahar.getText().toString().trim().length() < 2) {
                        txt_bahar.setError("Please enter min 2 digit");
                    } else {
                        txt_bahar.setError(null);
                    }
                }
            }
        });

        txt_bet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (txt_bet.getText().toString().trim().length() < 1) {
                        txt_bet.setError("Please enter min 1 digit");
                    } else {
                        txt_bet.setError(null);
                    }
                }
            }
        });

    }

    /**
     * Needs to be bound as the checkbox's click handler in the layout, because no listener is set
     * in code.
     */
    public void checkbox_clicked(View v) {
        if (checkBoxDoubly.isChecked()) {
            isdoubly = "true";
        } else {
            isdoubly = "false";
        }
    }

    /**
     * Fetches the game list and hands it to parse_gamelist; on a network error the spinner is left
     * with no adapter, so game_id stays null and submit asks the user to select a game.
     */
    public void addGameSpinner() {
        String current_list = Config.ServerURL + "gamelist.php";

        final StringRequest req = new StringRequest(Request.Method.POST, current_list,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parse_gamelist(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        Volley.newRequestQueue(CrossPlay.this).add(req);
    }

    /**
     * Always puts the "Select Game" placeholder with id "0" first, then one entry per array
     * element. If parsing fails part way, the entries added so far are still shown. The list is
     * appended to and never cleared, so a second call would duplicate entries.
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
        } catch (Exception e) {
        }

        GameAdapter adapter = new GameAdapter(CrossPlay.this, R.layout.game_dropdown, gamemodel);
        spinner.setAdapter(adapter);
    }

    /**
     * Re-fetches the user's record by user_id so the balance shown is the server's, not the stored
     * one. The dialog cannot be cancelled and closes on either response or error.
     */
    private void fetchdetail() {
        final ProgressDialog pd = new ProgressDialog(CrossPlay.this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();
        String url_login = Config.ServerURL + "customer_login.php";
        final StringRequest req = new StringRequest(Request.Method.POST, url_login,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        // parse_detail catches its own exceptions, so the dismiss below always
                        // runs.
                        parse_detail(response);
                        pd.dismiss();

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        Toast.makeText(CrossPlay.this, "Server not reachable", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();
                // the POST parameters:
                Params.put("user_id", user_id);

                Log.e("Paramas", Params.toString());
                return Params;
            }
        };
        Volley.newRequestQueue(CrossPlay.this).add(req);
    }

    /**
     * For each element it rewrites the login session and replaces the displayed and local balance,
     * so if there are several elements the last one wins. A missing key or a non-integer
     * totalpoints stops the loop where it fails, and the exception is discarded.
     */
    void parse_detail(String response) {
        try {

            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                session.createUserLoginSession(jsonObject.getString("id"), jsonObject.getString("name"), jsonObject.getString("phone"), jsonObject.getString("totalpoints"));
                txtBalance.setText(jsonObject.getString("totalpoints"));
                user_point = Integer.parseInt(jsonObject.getString("totalpoints"));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Posts the bet and blocks the screen with a non-cancellable dialog until the server answers
     * or fails.
     */
    void submitdata() {
        final ProgressDialog pd = new ProgressDialog(CrossPlay.this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();
        final StringRequest req = new StringRequest(Request.Method.POST, url_playcross,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        parse(response);
                        pd.dismiss();

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        Toast.makeText(CrossPlay.this, "Server not reachable", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // Volley calls this when it builds the request body, so the values are read from the
            // fields at send time, not when submitdata was called.
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();
                // the POST parameters:
                Params.put("customer_id", user_id);
                // The client-computed total, for example 60 for inputs of length 3 and 2 with a
                // stake of 10.
                Params.put("total_point", txtTotalBalance.getText().toString());
                Params.put("current_point", "" + user_point);

                Params.put("txt_andar", txt_andar.getText().toString());
                Params.put("txt_bahar", txt_bahar.getText().toString());
                Params.put("txt_bet", txt_bet.getText().toString());
                Params.put("isdoubly", "" + isdoubly);
                Params.put("game_id", game_id);
                Log.e("Paramas", Params.toString());
                return Params;
            }
        };
        Volley.newRequestQueue(CrossPlay.this).add(req);
    }

    /**
     * Every array element is checked. On "success" it returns to MainActivity and finishes;
     * anything else shows a toast and keeps the screen open. A reply that is not a JSON array does
     * nothing.
     */
    void parse(String response) {
        try {

            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                responses = jsonArray.getJSONObject(i).getString("response");
                if (responses.equals("success")) {
                    Toast.makeText(getApplicationContext(), "crossing play  done", Toast.LENGTH_SHORT).show();
                    Intent re = new Intent(CrossPlay.this, MainActivity.class);
                    startActivity(re);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Input", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the current and next game for the header labels; errors are ignored and the labels
     * keep their layout text.
     */
    public void findCurrentGame() {
        String current_list = Config.ServerURL + "gamelist_current.php";

        final StringRequest req = new StringRequest(Request.Method.POST, current_list,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parse_currentgame(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );

        Volley.newRequestQueue(CrossPlay.this).add(req);
    }

    void parse_currentgame(String response) {
        try {

            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The current game id is kept both as the view tag and in game_current_id; the id
                // actually submitted is the spinner's game_id.
                txtCurrentGame.setTag(jsonObject.getString("currentgameid"));
                game_current_id = jsonObject.getString("currentgameid");
                txtCurrentGame.setText("Current Game :  " + jsonObject.getString("currentgame"));
                txtNextGame.setText(jsonObject.getString("nextgame"));
                txtCloseTime.setText(jsonObject.getString("nextgametime"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Recomputes the total cost from the three inputs. mEditing skips any nested call that arrives
     * while a recompute is running.
     */
    class TotalTextWatcher implements TextWatcher {
        boolean mEditing = false;

        public TotalTextWatcher() {
        }

        public synchronized void afterTextChanged(Editable s) {
            if (!mEditing) {
                mEditing = true;
                // Any empty field makes the total "0", which the submit handler treats as nothing
                // to send.
                if ((txt_andar.getText().toString().equals("")) || (txt_bahar.getText().toString().equals("")) || (txt_bet.getText().toString().equals(""))) {
                    txtTotalBalance.setText("0");
                } else {

                    // Uses character counts, not numeric values. For andar "123", bahar "45" and a
                    // stake of 10, the total is 3 × 2 × 10 = 60.
                    int length1 = txt_andar.getText().toString().length();
                    int length2 = txt_bahar.getText().toString().length();
                    txtTotalBalance.setText(String.valueOf((length1 * length2) * Integer.parseInt(txt_bet.getText().toString())));
                }
                mEditing = false;
            }
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

}
