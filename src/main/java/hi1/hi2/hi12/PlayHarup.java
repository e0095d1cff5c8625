/*
 * Builds a screen where the user types point amounts into twenty numeric fields, ten andar and ten
 * bahar, picks a game from a spinner and posts the entries to the server. On creation it starts
 * three independent Volley POSTs: one fills the current and next game labels, one refreshes the
 * balance from the server and rewrites the session, and one fills the spinner. Each field has its
 * own TotalTextWatcher, which re-sums all twenty fields into txtTotalBalance on every edit. The
 * submit button checks that total against user_point and checks a minimum of 10 for each filled
 * field before submitdata sends only the non-empty fields. State shared between the callbacks
 * lives in fields: game_id from the spinner, game_current_id from the current-game reply, and
 * user_point from the session and later the server.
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
import com.android.volley.RequestQueue;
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

public class PlayHarup extends AppCompatActivity {
    Button btnHome;
    Button buttonSubmit;
    TextView txtCurrentGame;
    TextView txtNextGame;
    TextView txtCloseTime;
    /**
     * Session store; onCreate reads the logged-in id and the point balance from the map it
     * returns, and parse_detail writes fresh values back into it.
     */
    SessionManager session;
    HashMap<String, String> session_hash;
    String user_id;
    TextView txtBalance;
    TextView txtTotalBalance;
    /**
     * Twenty input fields numbered 0 to 9 on each side; their view ids, the keys sent by
     * submitdata and the order summed by TotalTextWatcher all follow this same numbering.
     */
    EditText txt_andar_0;
    EditText txt_andar_1;
    EditText txt_andar_2;
    EditText txt_andar_3;
    EditText txt_andar_4;
    EditText txt_andar_5;
    EditText txt_andar_6;
    EditText txt_andar_7;
    EditText txt_andar_8;
    EditText txt_andar_9;
    EditText txt_bahar_0;
    EditText txt_bahar_1;
    EditText txt_bahar_2;
    EditText txt_bahar_3;
    EditText txt_bahar_4;
    EditText txt_bahar_5;
    EditText txt_bahar_6;
    EditText txt_bahar_7;
    EditText txt_bahar_8;
    EditText txt_bahar_9;


    /**
     * Id of the game reported by gamelist_current.php, kept so submitdata can fall back to it when
     * the spinner id is the placeholder "0"; it stays null until that reply arrives.
     */
    String game_current_id;
    /**
     * Balance the submit check compares against; seeded from the session in onCreate, replaced by
     * the server value in parse_detail, and sent as current_point.
     */
    int user_point = 0;
    int user_input_total = 0;
    /**
     * Built once when the activity object is constructed, so it uses whatever Config.ServerURL
     * holds at that moment.
     */
    String url_playharup = Config.ServerURL + "playharup.php";
    int isvalid = 0;
    TextView textViewSupportMobile;
    TextView textViewSupportName;
    SharedPreferences pref;
    /**
     * Mode for the preference file opened in onCreate; MODE_PRIVATE limits the file to this app.
     */
    int PRIVATE_MODE = MODE_PRIVATE;
    SharedPreferences.Editor editor;
    String responses;
    LinearLayout main_layout;
    /**
     * One pass/fail flag per input field for the current submit click; the click handler resets
     * them all to true before checking, so a failure from an earlier click never blocks a later
     * one.
     */
    boolean flagtxt_ander_0 = true;
    boolean flagtxt_ander_1 = true;
    boolean flagtxt_ander_2 = true;
    boolean flagtxt_ander_3 = true;
    boolean flagtxt_ander_4 = true;
    boolean flagtxt_ander_5 = true;
    boolean flagtxt_ander_6 = true;
    boolean flagtxt_ander_7 = true;
    boolean flagtxt_ander_8 = true;
    boolean flagtxt_ander_9 = true;
    boolean flagtxt_baher_0 = true;
    boolean flagtxt_baher_1 = true;
    boolean flagtxt_baher_2 = true;
    boolean flagtxt_baher_3 = true;
    boolean flagtxt_baher_4 = true;
    boolean flagtxt_baher_5 = true;
    boolean flagtxt_baher_6 = true;
    boolean flagtxt_baher_7 = true;
    boolean flagtxt_baher_8 = true;
    boolean flagtxt_baher_9 = true;

    /**
     * Backing list for the spinner adapter; parse_gamelist appends to it rather than replacing it,
     * so every call adds another placeholder row and a fresh copy of the games.
     */
    ArrayList<GameModel> gamemodel = new ArrayList<GameModel>();
    /**
     * Id of the spinner's selected GameModel; null until the spinner first reports a selection,
     * and "0" while the placeholder row is chosen.
     */
    String game_id;

    String game_name;
    Spinner spinner;
    /**
     * Wires the screen. The first two network calls start before the input fields and txtBalance
     * are looked up. This works because Volley delivers responses on the main thread, which
     * happens only after onCreate has returned and every view field used by the parse methods is
     * assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; Android rejects a window feature request once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_play_harup);
        btnHome = findViewById(R.id.btnHome);
        buttonSubmit = findViewById(R.id.buttonSubmit);
        txtCurrentGame = findViewById(R.id.txtCurrentGame);
        txtNextGame = findViewById(R.id.txtNextGame);
        txtCloseTime = findViewById(R.id.txtCloseTime);

        main_layout= findViewById(R.id.main_layout);
        // Config.bg_play_harup must be a colour string that Color.parseColor accepts, such as
        // "#RRGGBB"; any other value throws here and the activity fails to start.
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_harup));

        // Support name and phone come from a private preference file; a missing key shows as an
        // empty label because of the "" defaults.
        pref=this.getSharedPreferences("SATTAWINAPPPref1", PRIVATE_MODE);
        editor = pref.edit();
        String support_name = pref.getString("SATTAPAGAL_SUPPORT_NAME","");
        String support_mobile = pref.getString("SATTAPAGAL_SUPPORT_MOBILE","");
        textViewSupportName = findViewById(R.id.textView4);
        textViewSupportMobile = findViewById(R.id.textView3);
        textViewSupportName.setText(support_name);
        textViewSupportMobile.setText(support_mobile);
        spinner = findViewById(R.id.spinner);
        // Starts the current-game request; its reply fills the three header labels and
        // game_current_id.
        findCurrentGame();


        txt_andar_0 = findViewById(R.id.txt_andar_0);
        txt_andar_1 = findViewById(R.id.txt_andar_1);
        txt_andar_2 = findViewById(R.id.txt_andar_2);
        txt_andar_3 = findViewById(R.id.txt_andar_3);
        txt_andar_4 = findViewById(R.id.txt_andar_4);
        txt_andar_5 = findViewById(R.id.txt_andar_5);
        txt_andar_6 = findViewById(R.id.txt_andar_6);
        txt_andar_7 = findViewById(R.id.txt_andar_7);
        txt_andar_8 = findViewById(R.id.txt_andar_8);
        txt_andar_9 = findViewById(R.id.txt_andar_9);
        txt_bahar_0 = findViewById(R.id.txt_bahar_0);
        txt_bahar_1 = findViewById(R.id.txt_bahar_1);
        txt_bahar_2 = findViewById(R.id.txt_bahar_2);
        txt_bahar_3 = findViewById(R.id.txt_bahar_3);
        txt_bahar_4 = findViewById(R.id.txt_bahar_4);
        txt_bahar_5 = findViewById(R.id.txt_bahar_5);
        txt_bahar_6 = findViewById(R.id.txt_bahar_6);
        txt_bahar_7 = findViewById(R.id.txt_bahar_7);
        txt_bahar_8 = findViewById(R.id.txt_bahar_8);
        txt_bahar_9 = findViewById(R.id.txt_bahar_9);
        // The session map must hold the logged-in id; it is read once here and then used by
        // fetchdetail and submitdata.
        session = new SessionManager(PlayHarup.this);
        session_hash = session.getUser();
        user_id = session_hash.get("SATTAPAGAL_LOGGED_ID");
        // Asks the server for the latest account data; until it answers, the balance shown and
        // checked is the session value parsed on the next line.
        fetchdetail();
        // Integer.parseInt throws on a missing or non-numeric stored balance, so the session must
        // already hold a whole number at this point.
        user_point = Integer.parseInt(session_hash.get("SATTAPAGAL_LOGGED_USER_POINT"));
        // Shows the session balance at first; parse_detail overwrites the text when the server
        // replies.
        txtBalance = findViewById(R.id.txtBalance);
        txtBalance.setText(user_point+"");
txtTotalBalance=findViewById(R.id.txtTotalBalance);
        // Each field gets its own watcher instance, so the mEditing guard of one field never
        // blocks the total update started by another field.
        txt_andar_0.addTextChangedListener(new TotalTextWatcher());
        txt_andar_1.addTextChangedListener(new TotalTextWatcher());
        txt_andar_2.addTextChangedListener(new TotalTextWatcher());
        txt_andar_3.addTextChangedListener(new TotalTextWatcher());
        txt_andar_4.addTextChangedListener(new TotalTextWatcher());
        txt_andar_5.addTextChangedListener(new TotalTextWatcher());
        txt_andar_6.addTextChangedListener(new TotalTextWatcher());
        txt_andar_7.addTextChangedListener(new TotalTextWatcher());
        txt_andar_8.addTextChangedListener(new TotalTextWatcher());
        txt_andar_9.addTextChangedListener(new TotalTextWatcher());

        txt_bahar_0.addTextChangedListener(new TotalTextWatcher());
        txt_bahar_1.addTextChangedListener(new TotalTextWatcher());
        txt_bahar_2.addTextChangedListener(new TotalTextWatcher());
        txt_bahar_3.addTextChangedListener(new TotalTextWatcher());
        txt_bahar_4.addTextChangedListener(new TotalTextWatcher());
        txt_bahar_5.addTextChangedListener(new TotalTextWatcher());
        txt_bahar_6.addTextChangedListener(new TotalTextWatcher());
        txt_bahar_7.addTextChangedListener(new TotalTextWatcher());
        txt_bahar_8.addTextChangedListener(new TotalTextWatcher());
        txt_bahar_9.addTextChangedListener(new TotalTextWatcher());


        // Opens MainActivity and finishes this screen, so Back does not return to the filled form.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PlayHarup.this,MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        // Checks run in a fixed order and stop at the first failure: a game must be chosen, the
        // summed total must not exceed user_point, and the total must not be "0". Only after these
        // pass are the individual fields checked.
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Id "0" is the placeholder row that parse_gamelist puts at the top of the spinner,
               // so choosing it counts as no game; null means the game list never loaded.
               if(game_id == null || game_id.equals("0")){
                   Toast.makeText(PlayHarup.this, "Please Select Any Game", Toast.LENGTH_SHORT).show();
               }else if(Integer.parseInt(txtTotalBalance.getText().toString()) > user_point){
                   Toast.makeText(PlayHarup.this, "Toatal Input point is greather then your current balance !", Toast.LENGTH_SHORT).show();
               }else if(txtTotalBalance.getText().toString().equals("0")){
                   Toast.makeText(PlayHarup.this, "Please enter valid point", Toast.LENGTH_SHORT).show();
               }else{
                   // Resetting all flags first makes each click judge only the entries present
                   // now.
                   flagtxt_ander_0 = flagtxt_ander_1 = flagtxt_ander_2 = flagtxt_ander_3 = flagtxt_ander_4 =
                           flagtxt_ander_5 = flagtxt_ander_6 = flagtxt_ander_7 = flagtxt_ander_8 = flagtxt_ander_9 =
                           flagtxt_baher_0 = flagtxt_baher_1 = flagtxt_baher_2 = flagtxt_baher_3 = flagtxt_baher_4 =
                           flagtxt_baher_5 = flagtxt_baher_6 = flagtxt_baher_7 = flagtxt_baher_8 = flagtxt_baher_9 = true;
                   // Empty fields are skipped and need not meet the minimum; a filled field below
                   // 10 gets an error marker and clears its flag. Example: "5" fails, "10" passes.
                   if(!txt_andar_0.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_0.getText().toString()) < 10){
                           flagtxt_ander_0 = false;
                           txt_andar_0.setError("Enter min 10");
                           // Each failing field shows its own toast, so three short fields produce
                           // three toasts in a row.
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_0 = true;
                       }


                   }

                   if(!txt_andar_1.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_1.getText().toString()) < 10){
                           flagtxt_ander_1 = false;
                           txt_andar_1.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_1 = true;
                       }


                   }
                   if(!txt_andar_2.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_2.getText().toString()) < 10){
                           flagtxt_ander_2 = false;
                           txt_andar_2.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_2 = true;
                       }


                   }
                   if(!txt_andar_3.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_3.getText().toString()) < 10){
                           flagtxt_ander_3 = false;
                           txt_andar_3.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_3 = true;
                       }


                   }
                   if(!txt_andar_4.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_4.getText().toString()) < 10){
                           flagtxt_ander_4 = false;
                           txt_andar_4.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_4 = true;
                       }


                   }

                   if(!txt_andar_5.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_5.getText().toString()) < 10){
                           flagtxt_ander_5 = false;
                           txt_andar_5.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_5 = true;
                       }


                   }
                   if(!txt_andar_6.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_6.getText().toString()) < 10){
                           flagtxt_ander_6 = false;
                           txt_andar_6.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_6 = true;
                       }


                   }
                   if(!txt_andar_7.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_7.getText().toString()) < 10){
                           flagtxt_ander_7 = false;
                           txt_andar_7.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_7 = true;
                       }


                   }
                   if(!txt_andar_8.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_8.getText().toString()) < 10){
                           flagtxt_ander_8 = false;
                           txt_andar_8.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_8 = true;
                       }


                   }
                   if(!txt_andar_9.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_andar_9.getText().toString()) < 10){
                           flagtxt_ander_9 = false;
                           txt_andar_9.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_ander_9 = true;
                       }


                   }
                   // The ten bahar fields follow the same minimum rule as the andar fields, each
                   // setting its own flag.
                   if(!txt_bahar_0.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_0.getText().toString()) < 10){
                           flagtxt_baher_0 = false;
                           txt_bahar_0.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_0 = true;
                       }


                   }
                   if(!txt_bahar_1.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_1.getText().toString()) < 10){
                           flagtxt_baher_1 = false;
                           txt_bahar_1.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_1 = true;
                       }


                   }
                   if(!txt_bahar_2.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_2.getText().toString()) < 10){
                           flagtxt_baher_2 = false;
                           txt_bahar_2.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_2 = true;
                       }


                   }
                   if(!txt_bahar_3.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_3.getText().toString()) < 10){
                           flagtxt_baher_3 = false;
                           txt_bahar_3.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_3 = true;
                       }


                   }
                   if(!txt_bahar_4.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_4.getText().toString()) < 10){
                           flagtxt_baher_4 = false;
                           txt_bahar_4.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_4 = true;
                       }
                   }
                   if(!txt_bahar_5.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_5.getText().toString()) < 10){
                           flagtxt_baher_5 = false;
                           txt_bahar_5.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_5 = true;
                       }
                   }

                   if(!txt_bahar_6.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_6.getText().toString()) < 10){
                           flagtxt_baher_6 = false;
                           txt_bahar_6.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_6 = true;
                       }
                   }

                   if(!txt_bahar_7.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_7.getText().toString()) < 10){
                           flagtxt_baher_7 = false;
                           txt_bahar_7.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_7 = true;
                       }
                   }

                   if(!txt_bahar_8.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_8.getText().toString()) < 10){
                           flagtxt_baher_8 = false;
                           txt_bahar_8.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_8 = true;
                       }
                   }
                   if(!txt_bahar_9.getText().toString().isEmpty()){
                       if(Integer.parseInt(txt_bahar_9.getText().toString()) < 10){
                           flagtxt_baher_9 = false;
                           txt_bahar_9.setError("Enter min 10");
                           Toast.makeText(PlayHarup.this, "Less than 10 is not allowed", Toast.LENGTH_SHORT).show();
                       }else{
                           flagtxt_baher_9 = true;
                       }
                   }

                   // All twenty flags must still be true; a single field under 10 stops the
                   // request, and the error markers stay on the failing fields for the user to
                   // correct.
                   if(flagtxt_ander_0 && flagtxt_ander_1 && flagtxt_ander_2 && flagtxt_ander_3 && flagtxt_ander_4
                           && flagtxt_ander_5 && flagtxt_ander_6 && flagtxt_ander_7 && flagtxt_ander_8 && flagtxt_ander_9 &&
                           flagtxt_baher_0 && flagtxt_baher_1 && flagtxt_baher_2 && flagtxt_baher_3 && flagtxt_baher_4 &&
                           flagtxt_baher_5 && flagtxt_baher_6 && flagtxt_baher_7 && flagtxt_baher_8 && flagtxt_baher_9){
                       // Sends the request; the game, balance and minimum checks are not repeated
                       // inside submitdata.
                       submitdata();
                   }


               }
            }
        });

        // Keeps game_id and game_name in step with the spinner; the placeholder row sets game_id
        // to "0", which the submit check rejects.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This local gamemodel hides the list field of the same name; here it is only the
                // selected row.
                GameModel gamemodel = (GameModel)parent.getSelectedItem();
                game_id = gamemodel.getId();
                game_name = gamemodel.getName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts the game-list request last; the spinner shows nothing until parse_gamelist
        // attaches an adapter.
        addGameSpinner();
    }


    /**
     * Posts to gamelist.php with no parameters and hands the body to parse_gamelist. A network
     * error is ignored, which leaves the spinner without an adapter and game_id null, so the
     * submit button keeps asking for a game.
     */
    public void addGameSpinner(){
        String current_list = Config.ServerURL + "gamelist.php";
        StringRequest req = new StringRequest(Request.Method.POST, current_list,
                new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        parse_gamelist(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // A new request queue is created for each call, as in the other request methods of this
        // screen.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(req);
    }


    /**
     * Expects a JSON array of objects with "id" and "name", placing the placeholder first so
     * position 0 is "Select Game" with id "0". Example: a reply listing two games yields three
     * rows, and the spinner's initial selection of position 0 makes game_id "0".
     */
    void parse_gamelist(String response){
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Parsing json
            GameModel game_list = new GameModel();
            game_list.setId("0");
            game_list.setName("Select Game");
            gamemodel.add(game_list);
            // If an entry lacks a key, getString throws and the loop stops; the rows added so far
            // still appear because the adapter is attached after the catch.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                game_list = new GameModel();
                game_list.setId(jsonObject.getString("id"));
                game_list.setName(jsonObject.getString("name"));

                gamemodel.add(game_list);
            }
        }
        catch (Exception ex){
        }
        // Runs even after a parse failure; if the reply was not an array, the constructor threw
        // before the placeholder was added, so the list may be empty.
        GameAdapter adapter = new GameAdapter(this,R.layout.game_dropdown,gamemodel);
        spinner.setAdapter(adapter);
    }
    /**
     * Posts to gamelist_current.php without parameters; errors are ignored, leaving the header
     * labels and game_current_id unset.
     */
    public void findCurrentGame(){
        String current_list = Config.ServerURL + "gamelist_current.php";
        // No getParams override here, so the POST carries an empty body.
        StringRequest req = new StringRequest(Request.Method.POST, current_list,
                new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        parse_currentgame(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(req);
    }

    /**
     * Each object in the array overwrites the same labels and game_current_id, so with several
     * entries the last one wins; an empty array leaves everything unchanged.
     */
    void parse_currentgame(String response){
        try {
            JSONArray jsonArray = new JSONArray(response);

            // Parsing json
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The id is kept both as the label's tag and in game_current_id; submitdata reads
                // only the field.
                txtCurrentGame.setTag(jsonObject.getString("currentgameid"));
                game_current_id = jsonObject.getString("currentgameid");
                txtCurrentGame.setText("Current Game :  " + jsonObject.getString("currentgame"));
                txtNextGame.setText(jsonObject.getString("nextgame"));
                txtCloseTime.setText(jsonObject.getString("nextgametime"));
            }
        }
        catch (Exception ex){

        }
    }

    /**
     * Shows a non-cancellable spinner dialog while posting user_id to customer_login.php. Both the
     * success and the error path dismiss the dialog, and they are the only way it closes.
     */
    void fetchdetail(){
        final ProgressDialog pd = new ProgressDialog(this);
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
                        // Parsing before dismissing means the balance label is already updated
                        // when the dialog goes away.
                        parse_detail(response);
                        pd.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the balance from the session stays in effect for the submit check.
                pd.dismiss();
                Toast.makeText(PlayHarup.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls this when it builds the POST body; user_id was read from the session in
            // onCreate before this request was queued.
            @Override
            protected Map<String, String> getParams() {
                final Map<String, String> Params = new HashMap<String, String>();
                Params.put("user_id", user_id);
                Log.e("Paramas", Params.toString());
                return Params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(req);
    }

    /**
     * For each account object it rewrites the session with id, name, phone and totalpoints, then
     * shows and stores the new balance, which the submit check and submitdata use from then on.
     */
    void parse_detail(String response){
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Parsing json
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                session.createUserLoginSession(jsonObject.getString("id"), jsonObject.getString("name"), jsonObject.getString("phone"), jsonObject.getString("totalpoints"));
                // The label is set before parsing, so a non-numeric totalpoints still appears on
                // screen while user_point keeps its earlier value and the exception is swallowed
                // below.
                txtBalance.setText(jsonObject.getString("totalpoints"));
                user_point = Integer.parseInt(jsonObject.getString("totalpoints"));
            }
        }
        catch (Exception ex){

        }
    }



    /**
     * Sends one request carrying the customer, total, balance, game and every non-empty field,
     * behind a non-cancellable dialog that closes on reply or on error; parse decides what happens
     * next.
     */
    void submitdata(){
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();
        // url_playharup was built from Config.ServerURL when the activity was constructed.
        StringRequest req = new StringRequest(Request.Method.POST, url_playharup,
                new Response.Listener<String>() {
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
                // On failure the form stays filled and nothing changes locally, so the user can
                // press submit again.
                Toast.makeText(PlayHarup.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Field text is read when Volley builds the body, so the values sent are those in the
            // form at that moment rather than when submitdata was called.
            @Override
            protected Map<String, String> getParams() {
                final Map<String, String> Params = new HashMap<String, String>();
                Params.put("customer_id", user_id);
                // total_point is the watcher's sum sent as displayed text; current_point is the
                // balance the client last knew.
                Params.put("total_point", txtTotalBalance.getText().toString());
                Params.put("current_point", user_point+"");
                // A placeholder selection falls back to the id from the current-game reply; any
                // other selection sends the spinner's id.
                if(game_id.equals("0")){
                    Params.put("game_id", game_current_id);
                }else {
                    Params.put("game_id", game_id);
                }

                // Only filled fields are sent, each keyed by its view name. Example: andar 3 at 20
                // and bahar 7 at 15 add just txt_andar_3=20 and txt_bahar_7=15 to the fixed keys.
                if(!txt_andar_0.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_0", txt_andar_0.getText().toString());
                }
                if(!txt_andar_1.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_1", txt_andar_1.getText().toString());
                }
                if(!txt_andar_2.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_2", txt_andar_2.getText().toString());
                }
                if(!txt_andar_3.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_3", txt_andar_3.getText().toString());
                }
                if(!txt_andar_4.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_4", txt_andar_4.getText().toString());
                }
                if(!txt_andar_5.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_5", txt_andar_5.getText().toString());
                }
                if(!txt_andar_6.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_6", txt_andar_6.getText().toString());
                }
                if(!txt_andar_7.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_7", txt_andar_7.getText().toString());
                }
                if(!txt_andar_8.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_8", txt_andar_8.getText().toString());
                }
                if(!txt_andar_9.getText().toString().isEmpty())
                {
                    Params.put("txt_andar_9", txt_andar_9.getText().toString());
                }

                if(!txt_bahar_0.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_0", txt_bahar_0.getText().toString());
                }
                if(!txt_bahar_1.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_1", txt_bahar_1.getText().toString());
                }
                if(!txt_bahar_2.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_2", txt_bahar_2.getText().toString());
                }
                if(!txt_bahar_3.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_3", txt_bahar_3.getText().toString());
                }
                if(!txt_bahar_4.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_4", txt_bahar_4.getText().toString());
                }
                if(!txt_bahar_5.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_5", txt_bahar_5.getText().toString());
                }
                if(!txt_bahar_6.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_6", txt_bahar_6.getText().toString());
                }
                if(!txt_bahar_7.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_7", txt_bahar_7.getText().toString());
                }
                if(!txt_bahar_8.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_8", txt_bahar_8.getText().toString());
                }
                if(!txt_bahar_9.getText().toString().isEmpty())
                {
                    Params.put("txt_bahar_9", txt_bahar_9.getText().toString());
                }
                Log.e("Paramas", Params.toString());
                return Params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(req);
    }

    /**
     * Reads the "response" key of each object. "success" shows a confirmation, opens MainActivity
     * and finishes this screen; any other value shows a different message and leaves the form
     * filled.
     */
    void parse(String response){
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Parsing json
            for (int i = 0; i < jsonArray.length(); i++) {
                // A malformed reply is swallowed by the catch below, so the user only sees the
                // dialog close.
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                responses= jsonObject.getString("response");
                if(responses.equals("success")) {
                    Toast.makeText(getApplicationContext(), "harup play done", Toast.LENGTH_SHORT).show();
                    Intent re=new Intent(PlayHarup.this,MainActivity.class);
                    startActivity(re);
                    finish();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "all ready play this game", Toast.LENGTH_SHORT).show();
                }

            }
        }
        catch (Exception ex){

        }
    }
    /**
     * Recomputes the grand total from all twenty fields whenever any one changes instead of
     * tracking differences, so the result is correct whichever field was edited or cleared.
     */
    class TotalTextWatcher implements TextWatcher {
        /**
         * True only while a sum is being computed by this watcher instance.
         */
        boolean mEditing;
        public TotalTextWatcher() {
            mEditing = false;
        }
        public synchronized void afterTextChanged(Editable s)
        {
            // While a sum is in progress, a nested callback on the same watcher returns at once
            // instead of starting a second pass.
            if(!mEditing) {

                mEditing = true;

                int andar_one = 0, andar_two = 0,andar_tree = 0,andar_four = 0,andar_five = 0,andar_six = 0,andar_seven = 0,andar_eight = 0,andar_nine = 0,
                        andar_ten = 0, bahar_one =0,bahar_two=0,bahar_tree=0,bahar_four=0,bahar_five=0,bahar_six=0,bahar_seven=0,bahar_eight=0,bahar_nine=0,bahar_ten=0;

                // An empty field counts as 0; any other text is parsed as an integer.
                if(txt_andar_0.getText().toString().equals("")){
                    andar_one = 0;
                }else{
                    andar_one = Integer.parseInt(txt_andar_0.getText().toString());
                }
                if(txt_andar_1.getText().toString().equals("")){
                    andar_two = 0;
                }else{
                    andar_two = Integer.parseInt(txt_andar_1.getText().toString());
                }
                if(txt_andar_2.getText().toString().equals("")){
                    andar_tree = 0;
                }else{
                    andar_tree = Integer.parseInt(txt_andar_2.getText().toString());
                }
                if(txt_andar_3.getText().toString().equals("")){
                    andar_four = 0;
                }else{
                    andar_four = Integer.parseInt(txt_andar_3.getText().toString());
                }
                if(txt_andar_4.getText().toString().equals("")){
                    andar_five = 0;
                }else{
                    andar_five = Integer.parseInt(txt_andar_4.getText().toString());
                }
                if(txt_andar_5.getText().toString().equals("")){
                    andar_six = 0;
                }else{
                    andar_six = Integer.parseInt(txt_andar_5.getText().toString());
                }
                if(txt_andar_6.getText().toString().equals("")){
                    andar_seven = 0;
                }else{
                    andar_seven = Integer.parseInt(txt_andar_6.getText().toString());
                }
                if(txt_andar_7.getText().toString().equals("")){
                    andar_eight = 0;
                }else{
                    andar_eight = Integer.parseInt(txt_andar_7.getText().toString());
                }
                if(txt_andar_8.getText().toString().equals("")){
                    andar_nine = 0;

                }else{
                    andar_nine = Integer.parseInt(txt_andar_8.getText().toString());
                }
                if(txt_andar_9.getText().toString().equals("")){
                    andar_ten = 0;
                }else{
                    andar_ten = Integer.parseInt(txt_andar_9.getText().toString());
                }

                //bahar txt value

                if(txt_bahar_0.getText().toString().equals("")){
                    bahar_one = 0;
                }else{
                    bahar_one = Integer.parseInt(txt_bahar_0.getText().toString());
                }

                if(txt_bahar_1.getText().toString().equals("")){
                    bahar_two = 0;
                }else{
                    bahar_two = Integer.parseInt(txt_bahar_1.getText().toString());
                }

                if(txt_bahar_2.getText().toString().equals("")){
                    bahar_tree = 0;
                }else{
                    bahar_tree = Integer.parseInt(txt_bahar_2.getText().toString());
                }

                if(txt_bahar_3.getText().toString().equals("")){
                    bahar_four = 0;
                }else{
                    bahar_four = Integer.parseInt(txt_bahar_3.getText().toString());
                }

                if(txt_bahar_4.getText().toString().equals("")){
                    bahar_five = 0;
                }else{
                    bahar_five = Integer.parseInt(txt_bahar_4.getText().toString());
                }

                if(txt_bahar_5.getText().toString().equals("")){
                    bahar_six = 0;
                }else{
                    bahar_six = Integer.parseInt(txt_bahar_5.getText().toString());
                }

                if(txt_bahar_6.getText().toString().equals("")){
                    bahar_seven = 0;
                }else{
                    bahar_seven = Integer.parseInt(txt_bahar_6.getText().toString());
                }

                if(txt_bahar_7.getText().toString().equals("")){
                    bahar_eight = 0;
                }else{
                    bahar_eight = Integer.parseInt(txt_bahar_7.getText().toString());
                }

                if(txt_bahar_8.getText().toString().equals("")){
                    bahar_nine = 0;
                }else{
                    bahar_nine = Integer.parseInt(txt_bahar_8.getText().toString());
                }

                if(txt_bahar_9.getText().toString().equals("")){
                    bahar_ten = 0;
                }else{
                    bahar_ten = Integer.parseInt(txt_bahar_9.getText().toString());
                }

                // Example: andar 0 at 20, bahar 5 at 15 and the rest empty give "35", which the
                // submit check then compares with user_point.
                txtTotalBalance.setText(String.valueOf(andar_one + andar_two + andar_tree + andar_four + andar_five + andar_six + andar_seven + andar_eight + andar_nine + andar_ten + bahar_one + bahar_two +bahar_tree + bahar_four + bahar_five + bahar_six + bahar_seven + bahar_eight + bahar_nine + bahar_ten));



                // Cleared only after the total is written, so the next edit can sum again.
                mEditing = false;
            }
        }
        /**
         * Only afterTextChanged does work; the other two callbacks are required by the TextWatcher
         * interface.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {};
        public void onTextChanged(CharSequence s, int start, int before, int count) {};
    }
}
