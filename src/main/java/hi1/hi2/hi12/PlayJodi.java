/*
 * Lets a logged-in user spread points over one hundred entry fields numbered 00 to 99, pick a game
 * from a server-fed spinner and post every filled field in one request. onCreate wires the views,
 * starts three independent Volley requests (current game, fresh user details, game list) and gives
 * each field its own TotalTextWatcher, which re-sums all hundred fields into txtTotalBalance after
 * every edit. The submit handler checks, in order, the game choice, the balance, a non-zero total
 * and a per-field minimum of 1, and only then calls submitdata. State is shared through fields:
 * the response callbacks write user_point, game_current_id and the spinner list, and later clicks
 * and request bodies read them.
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

/**
 * An inner class below reads this activity's fields directly, so the views, flags and balance here
 * act as one shared store for the whole form. Volley delivers each response and error callback on
 * the main thread after onCreate has returned. Those callbacks can therefore assume every view
 * field has been assigned, even when the request was queued before the view lookup that assigns
 * it.
 */
public class PlayJodi extends AppCompatActivity {

    /**
     * Built in onCreate from this activity. getUser supplies the logged-in id and the stored point
     * balance. parse_detail later passes the server's user record back into it through
     * createUserLoginSession.
     */
    SessionManager session;
    /**
     * A snapshot map taken once in onCreate and never re-read. After parse_detail refreshes the
     * session, user_point rather than this map holds the balance the form works with.
     */
    HashMap<String, String> session_hash;
    /**
     * Read from the session in onCreate before fetchdetail is queued. fetchdetail sends it as
     * user_id and submitdata sends it as customer_id. Both read it when Volley builds the request
     * body, so its value at that moment is what goes out.
     */
    String user_id;
    /**
     * game_current_id is written only by parse_currentgame. game_id and game_name are written only
     * by the spinner listener. game_id stays null until the spinner reports a selection, which
     * cannot happen before parse_gamelist sets an adapter. So a submit made before the game list
     * arrives stops at the null check in the submit handler.
     */
    String game_current_id, game_id, game_name;
    /**
     * user_point is the balance the submit handler compares the summed total against, and
     * submitdata sends it as current_point. It starts as the session value parsed in onCreate and
     * is replaced by the server's totalpoints in parse_detail, so which value is in force depends
     * on whether fetchdetail has answered yet.
     */
    int user_point, user_input_total = 0;
    /**
     * btnHome leaves for MainActivity. buttonSubmit runs the whole validation chain before
     * submitdata is called.
     */
    Button btnHome, buttonSubmit;
    /**
     * Show the support name and mobile taken from preferences in onCreate. They are looked up by
     * the ids textView4 and textView3.
     */
    TextView textViewSupportName, textViewSupportMobile;
    /**
     * The private preferences file that onCreate reads the two support strings from.
     */
    SharedPreferences pref;
    LinearLayout main_layout;
    SharedPreferences.Editor editor;
    /**
     * Holds Context.MODE_PRIVATE, so the preferences file opened in onCreate is created with
     * access limited to this app.
     */
    int PRIVATE_MODE = MODE_PRIVATE;
    /**
     * Written inside parse with each object's "response" value and compared there. After parse
     * returns, nothing in this class reads it.
     */
    String responses;
    /**
     * txtTotalBalance is display and state at once. TotalTextWatcher writes the integer sum here
     * as text. The submit handler parses it back for the balance and zero checks, and submitdata
     * sends it as total_point, so it must only ever hold plain integer text.
     */
    TextView txtCurrentGame, txtNextGame, txtCloseTime, txtBalance, txtTotalBalance;
    /**
     * flag0 to flag99 pair one-to-one with txt_j_point_0 to txt_j_point_99. A false flag means
     * that field held a value below 1 during the current submit. The submit handler resets all of
     * them to true before checking. submitdata runs only if every flag is still true after the
     * hundred per-field checks.
     */
    boolean flag0 = true;
    boolean flag1 = true;
    boolean flag2 = true;
    boolean flag3 = true;
    boolean flag4 = true;
    boolean flag5 = true;
    boolean flag6 = true;
    boolean flag7 = true;
    boolean flag8 = true;
    boolean flag9 = true;
    boolean flag10 = true;
    boolean flag11 = true;
    boolean flag12 = true;
    boolean flag13 = true;
    boolean flag14 = true;
    boolean flag15 = true;
    boolean flag16 = true;
    boolean flag17 = true;
    boolean flag18 = true;
    boolean flag19 = true;
    boolean flag20 = true;
    boolean flag21 = true;
    boolean flag22 = true;
    boolean flag23 = true;
    boolean flag24 = true;
    boolean flag25 = true;
    boolean flag26 = true;
    boolean flag27 = true;
    boolean flag28 = true;
    boolean flag29 = true;
    boolean flag30 = true;
    boolean flag31 = true;
    boolean flag32 = true;
    boolean flag33 = true;
    boolean flag34 = true;
    boolean flag35 = true;
    boolean flag36 = true;
    boolean flag37 = true;
    boolean flag38 = true;
    boolean flag39 = true;
    boolean flag40 = true;
    boolean flag41 = true;
    boolean flag42 = true;
    boolean flag43 = true;
    boolean flag44 = true;
    boolean flag45 = true;
    boolean flag46 = true;
    boolean flag47 = true;
    boolean flag48 = true;
    boolean flag49 = true;
    boolean flag50 = true;
    boolean flag51 = true;
    boolean flag52 = true;
    boolean flag53 = true;
    boolean flag54 = true;
    boolean flag55 = true;
    boolean flag56 = true;
    boolean flag57 = true;
    boolean flag58 = true;
    boolean flag59 = true;
    boolean flag60 = true;
    boolean flag61 = true;
    boolean flag62 = true;
    boolean flag63 = true;
    boolean flag64 = true;
    boolean flag65 = true;
    boolean flag66 = true;
    boolean flag67 = true;
    boolean flag68 = true;
    boolean flag69 = true;
    boolean flag70 = true;
    boolean flag71 = true;
    boolean flag72 = true;
    boolean flag73 = true;
    boolean flag74 = true;
    boolean flag75 = true;
    boolean flag76 = true;
    boolean flag77 = true;
    boolean flag78 = true;
    boolean flag79 = true;
    boolean flag80 = true;
    boolean flag81 = true;
    boolean flag82 = true;
    boolean flag83 = true;
    boolean flag84 = true;
    boolean flag85 = true;
    boolean flag86 = true;
    boolean flag87 = true;
    boolean flag88 = true;
    boolean flag89 = true;
    boolean flag90 = true;
    boolean flag91 = true;
    boolean flag92 = true;
    boolean flag93 = true;
    boolean flag94 = true;
    boolean flag95 = true;
    boolean flag96 = true;
    boolean flag97 = true;
    boolean flag98 = true;
    boolean flag99 = true;
    /**
     * The game picker. parse_gamelist fills it, and the listener set in onCreate copies the chosen
     * item's id and name into game_id and game_name.
     */
    Spinner spinner;
    /**
     * Backing list for the spinner adapter. parse_gamelist only appends to it. After a good
     * response it holds the "Select Game" placeholder with id "0" at index 0, followed by the
     * server's games in response order. addGameSpinner runs once per onCreate, so the list is
     * filled once.
     */
    ArrayList<GameModel> gamemodel = new ArrayList<>();
    /**
     * Fixed when the activity object is constructed, using Config.ServerURL as it is at that
     * moment. submitdata posts the form here.
     */
    String url_playjodi = Config.ServerURL + "playjodi.php";
    /**
     * One input per two-digit number: the field index is the number, so txt_j_point_7 stands for
     * 07 and txt_j_point_42 for 42. Each field gets its own TotalTextWatcher, is checked against
     * the minimum of 1 on submit and, when it has text, becomes a pair of request parameters in
     * submitdata.
     */
    EditText txt_j_point_0;
    EditText txt_j_point_1;
    EditText txt_j_point_2;
    EditText txt_j_point_3;
    EditText txt_j_point_4;
    EditText txt_j_point_5;
    EditText txt_j_point_6;
    EditText txt_j_point_7;
    EditText txt_j_point_8;
    EditText txt_j_point_9;
    EditText txt_j_point_10;
    EditText txt_j_point_11;
    EditText txt_j_point_12;
    EditText txt_j_point_13;
    EditText txt_j_point_14;
    EditText txt_j_point_15;
    EditText txt_j_point_16;
    EditText txt_j_point_17;
    EditText txt_j_point_18;
    EditText txt_j_point_19;
    EditText txt_j_point_20;
    EditText txt_j_point_21;
    EditText txt_j_point_22;
    EditText txt_j_point_23;
    EditText txt_j_point_24;
    EditText txt_j_point_25;
    EditText txt_j_point_26;
    EditText txt_j_point_27;
    EditText txt_j_point_28;
    EditText txt_j_point_29;
    EditText txt_j_point_30;
    EditText txt_j_point_31;
    EditText txt_j_point_32;
    EditText txt_j_point_33;
    EditText txt_j_point_34;
    EditText txt_j_point_35;
    EditText txt_j_point_36;
    EditText txt_j_point_37;
    EditText txt_j_point_38;
    EditText txt_j_point_39;
    EditText txt_j_point_40;
    EditText txt_j_point_41;
    EditText txt_j_point_42;
    EditText txt_j_point_43;
    EditText txt_j_point_44;
    EditText txt_j_point_45;
    EditText txt_j_point_46;
    EditText txt_j_point_47;
    EditText txt_j_point_48;
    EditText txt_j_point_49;
    EditText txt_j_point_50;
    EditText txt_j_point_51;
    EditText txt_j_point_52;
    EditText txt_j_point_53;
    EditText txt_j_point_54;
    EditText txt_j_point_55;
    EditText txt_j_point_56;
    EditText txt_j_point_57;
    EditText txt_j_point_58;
    EditText txt_j_point_59;
    EditText txt_j_point_60;
    EditText txt_j_point_61;
    EditText txt_j_point_62;
    EditText txt_j_point_63;
    EditText txt_j_point_64;
    EditText txt_j_point_65;
    EditText txt_j_point_66;
    EditText txt_j_point_67;
    EditText txt_j_point_68;
    EditText txt_j_point_69;
    EditText txt_j_point_70;
    EditText txt_j_point_71;
    EditText txt_j_point_72;
    EditText txt_j_point_73;
    EditText txt_j_point_74;
    EditText txt_j_point_75;
    EditText txt_j_point_76;
    EditText txt_j_point_77;
    EditText txt_j_point_78;
    EditText txt_j_point_79;
    EditText txt_j_point_80;
    EditText txt_j_point_81;
    EditText txt_j_point_82;
    EditText txt_j_point_83;
    EditText txt_j_point_84;
    EditText txt_j_point_85;
    EditText txt_j_point_86;
    EditText txt_j_point_87;
    EditText txt_j_point_88;
    EditText txt_j_point_89;
    EditText txt_j_point_90;
    EditText txt_j_point_91;
    EditText txt_j_point_92;
    EditText txt_j_point_93;
    EditText txt_j_point_94;
    EditText txt_j_point_95;
    EditText txt_j_point_96;
    EditText txt_j_point_97;
    EditText txt_j_point_98;
    EditText txt_j_point_99;

    /**
     * Builds the screen in a fixed order: layout and colours, support contact, current-game
     * request, field lookups and watchers, session and user-detail request, balance, listeners,
     * then the game-list request. The three requests can finish in any order. Each callback
     * touches only fields that are assigned by the time onCreate returns, because responses cannot
     * be delivered before this method ends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. The framework throws if a window feature is requested
        // after content has been added, so moving this line below the next one breaks onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_playzodi);
        main_layout = findViewById(R.id.main_layout);
        // Config.bg_play_jodi must be a colour string that Color.parseColor accepts, such as
        // "#RRGGBB" or a known colour name. Any other text makes parseColor throw
        // IllegalArgumentException and onCreate stops here.
        main_layout.setBackgroundColor(Color.parseColor(Config.bg_play_jodi));
        btnHome = findViewById(R.id.btnHome);
        buttonSubmit = findViewById(R.id.buttonSubmit);
        txtCurrentGame = findViewById(R.id.txtCurrentGame);
        txtNextGame = findViewById(R.id.txtNextGame);
        txtCloseTime = findViewById(R.id.txtCloseTime);
        // Both support strings default to "" when their key is absent from this file. The two
        // TextViews then simply show nothing and the rest of onCreate is unaffected.
        pref = getSharedPreferences("SATTAWINAPPPref1", PRIVATE_MODE);
        editor = pref.edit();
        String support_name = pref.getString("SATTAPAGAL_SUPPORT_NAME", "");
        String support_mobile = pref.getString("SATTAPAGAL_SUPPORT_MOBILE", "");
        textViewSupportName = findViewById(R.id.textView4);
        textViewSupportMobile = findViewById(R.id.textView3);
        textViewSupportName.setText(support_name);
        textViewSupportMobile.setText(support_mobile);
        // Queued before most views are looked up. Its response is delivered on the main thread
        // only after onCreate returns, so parse_currentgame always finds txtNextGame and
        // txtCloseTime assigned.
        findCurrentGame();
        spinner = findViewById(R.id.spinner);
        // Field 00 is found through the id editText00, while every other field N uses editTextN,
        // so index 0 is the only irregular lookup. If the layout lacks any of these ids,
        // findViewById returns null and the matching addTextChangedListener call below throws
        // NullPointerException.
        txt_j_point_0 = findViewById(R.id.editText00);
        txt_j_point_1 = findViewById(R.id.editText1);
        txt_j_point_2 = findViewById(R.id.editText2);
        txt_j_point_3 = findViewById(R.id.editText3);
        txt_j_point_4 = findViewById(R.id.editText4);
        txt_j_point_5 = findViewById(R.id.editText5);
        txt_j_point_6 = findViewById(R.id.editText6);
        txt_j_point_7 = findViewById(R.id.editText7);
        txt_j_point_8 = findViewById(R.id.editText8);
        txt_j_point_9 = findViewById(R.id.editText9);
        txt_j_point_10 = findViewById(R.id.editText10);
        txt_j_point_11 = findViewById(R.id.editText11);
        txt_j_point_12 = findViewById(R.id.editText12);
        txt_j_point_13 = findViewById(R.id.editText13);
        txt_j_point_14 = findViewById(R.id.editText14);
        txt_j_point_15 = findViewById(R.id.editText15);
        txt_j_point_16 = findViewById(R.id.editText16);
        txt_j_point_17 = findViewById(R.id.editText17);
        txt_j_point_18 = findViewById(R.id.editText18);
        txt_j_point_19 = findViewById(R.id.editText19);
        txt_j_point_20 = findViewById(R.id.editText20);
        txt_j_point_21 = findViewById(R.id.editText21);
        txt_j_point_22 = findViewById(R.id.editText22);
        txt_j_point_23 = findViewById(R.id.editText23);
        txt_j_point_24 = findViewById(R.id.editText24);
        txt_j_point_25 = findViewById(R.id.editText25);
        txt_j_point_26 = findViewById(R.id.editText26);
        txt_j_point_27 = findViewById(R.id.editText27);
        txt_j_point_28 = findViewById(R.id.editText28);
        txt_j_point_29 = findViewById(R.id.editText29);
        txt_j_point_30 = findViewById(R.id.editText30);
        txt_j_point_31 = findViewById(R.id.editText31);
        txt_j_point_32 = findViewById(R.id.editText32);
        txt_j_point_33 = findViewById(R.id.editText33);
        txt_j_point_34 = findViewById(R.id.editText34);
        txt_j_point_35 = findViewById(R.id.editText35);
        txt_j_point_36 = findViewById(R.id.editText36);
        txt_j_point_37 = findViewById(R.id.editText37);
        txt_j_point_38 = findViewById(R.id.editText38);
        txt_j_point_39 = findViewById(R.id.editText39);
        txt_j_point_40 = findViewById(R.id.editText40);
        txt_j_point_41 = findViewById(R.id.editText41);
        txt_j_point_42 = findViewById(R.id.editText42);
        txt_j_point_43 = findViewById(R.id.editText43);
        txt_j_point_44 = findViewById(R.id.editText44);
        txt_j_point_45 = findViewById(R.id.editText45);
        txt_j_point_46 = findViewById(R.id.editText46);
        txt_j_point_47 = findViewById(R.id.editText47);
        txt_j_point_48 = findViewById(R.id.editText48);
        txt_j_point_49 = findViewById(R.id.editText49);
        txt_j_point_50 = findViewById(R.id.editText50);
        txt_j_point_51 = findViewById(R.id.editText51);
        txt_j_point_52 = findViewById(R.id.editText52);
        txt_j_point_53 = findViewById(R.id.editText53);
        txt_j_point_54 = findViewById(R.id.editText54);
        txt_j_point_55 = findViewById(R.id.editText55);
        txt_j_point_56 = findViewById(R.id.editText56);
        txt_j_point_57 = findViewById(R.id.editText57);
        txt_j_point_58 = findViewById(R.id.editText58);
        txt_j_point_59 = findViewById(R.id.editText59);
        txt_j_point_60 = findViewById(R.id.editText60);
        txt_j_point_61 = findViewById(R.id.editText61);
        txt_j_point_62 = findViewById(R.id.editText62);
        txt_j_point_63 = findViewById(R.id.editText63);
        txt_j_point_64 = findViewById(R.id.editText64);
        txt_j_point_65 = findViewById(R.id.editText65);
        txt_j_point_66 = findViewById(R.id.editText66);
        txt_j_point_67 = findViewById(R.id.editText67);
        txt_j_point_68 = findViewById(R.id.editText68);
        txt_j_point_69 = findViewById(R.id.editText69);
        txt_j_point_70 = findViewById(R.id.editText70);
        txt_j_point_71 = findViewById(R.id.editText71);
        txt_j_point_72 = findViewById(R.id.editText72);
        txt_j_point_73 = findViewById(R.id.editText73);
        txt_j_point_74 = findViewById(R.id.editText74);
        txt_j_point_75 = findViewById(R.id.editText75);
        txt_j_point_76 = findViewById(R.id.editText76);
        txt_j_point_77 = findViewById(R.id.editText77);
        txt_j_point_78 = findViewById(R.id.editText78);
        txt_j_point_79 = findViewById(R.id.editText79);
        txt_j_point_80 = findViewById(R.id.editText80);
        txt_j_point_81 = findViewById(R.id.editText81);
        txt_j_point_82 = findViewById(R.id.editText82);
        txt_j_point_83 = findViewById(R.id.editText83);
        txt_j_point_84 = findViewById(R.id.editText84);
        txt_j_point_85 = findViewById(R.id.editText85);
        txt_j_point_86 = findViewById(R.id.editText86);
        txt_j_point_87 = findViewById(R.id.editText87);
        txt_j_point_88 = findViewById(R.id.editText88);
        txt_j_point_89 = findViewById(R.id.editText89);
        txt_j_point_90 = findViewById(R.id.editText90);
        txt_j_point_91 = findViewById(R.id.editText91);
        txt_j_point_92 = findViewById(R.id.editText92);
        txt_j_point_93 = findViewById(R.id.editText93);
        txt_j_point_94 = findViewById(R.id.editText94);
        txt_j_point_95 = findViewById(R.id.editText95);
        txt_j_point_96 = findViewById(R.id.editText96);
        txt_j_point_97 = findViewById(R.id.editText97);
        txt_j_point_98 = findViewById(R.id.editText98);
        txt_j_point_99 = findViewById(R.id.editText99);
        // Every field gets a separate watcher instance with its own mEditing flag. All instances
        // compute the same full-grid sum, so an edit in any field gives the same txtTotalBalance
        // value whichever watcher ran. No sum is computed until the first edit, so txtTotalBalance
        // shows its layout text until then.
        txt_j_point_0.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_1.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_2.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_3.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_4.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_5.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_6.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_7.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_8.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_9.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_10.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_11.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_12.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_13.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_14.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_15.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_16.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_17.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_18.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_19.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_20.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_21.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_22.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_23.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_24.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_25.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_26.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_27.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_28.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_29.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_30.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_31.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_32.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_33.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_34.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_35.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_36.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_37.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_38.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_39.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_40.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_41.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_42.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_43.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_44.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_45.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_46.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_47.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_48.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_49.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_50.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_51.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_52.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_53.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_54.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_55.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_56.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_57.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_58.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_59.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_60.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_61.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_62.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_63.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_64.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_65.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_66.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_67.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_68.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_69.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_70.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_71.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_72.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_73.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_74.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_75.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_76.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_77.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_78.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_79.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_80.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_81.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_82.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_83.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_84.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_85.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_86.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_87.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_88.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_89.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_90.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_91.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_92.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_93.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_94.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_95.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_96.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_97.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_98.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        txt_j_point_99.addTextChangedListener(new PlayJodi.TotalTextWatcher());
        // The session is read only after the watchers are attached but before fetchdetail. This
        // matters because fetchdetail's parameters use user_id and parse_detail writes back
        // through session, both assigned here.
        session = new SessionManager(PlayJodi.this);
        session_hash = session.getUser();
        user_id = session_hash.get("SATTAPAGAL_LOGGED_ID");
        // Shows a blocking dialog and asks the server for this user's current record. When the
        // reply arrives it replaces user_point and the text of txtBalance. Until then the session
        // value parsed on the next line is the balance the form uses.
        fetchdetail();
        // The stored point string must be integer text. A missing key or any other text makes
        // Integer.parseInt throw NumberFormatException and onCreate stops here. Example: a stored
        // "250" makes user_point 250, and a total of 300 is then refused on submit.
        user_point = Integer.parseInt(session_hash.get("SATTAPAGAL_LOGGED_USER_POINT"));
        txtBalance = findViewById(R.id.txtBalance);
        // txtBalance is assigned after fetchdetail was queued. This works only because that
        // request's response comes later, on the main thread. The "" concatenation turns the int
        // into text, because setText given a bare int would look it up as a string resource id
        // instead of showing the number.
        txtBalance.setText("" + user_point);
        txtTotalBalance = findViewById(R.id.txtTotalBalance);
        // Opens MainActivity and finishes this screen, so it leaves the back stack and every
        // amount typed into the grid is discarded.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PlayJodi.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: game, balance, non-zero total, per-field
                // minimum. The first one that fails shows a toast and nothing is sent. game_id is
                // null before the spinner has reported any selection, and "0" while the "Select
                // Game" placeholder is chosen, so both cases stop here.
                if (game_id == null || game_id.equals("0")) {
                    Toast.makeText(PlayJodi.this, "Please Select Any Game", Toast.LENGTH_SHORT).show();
                } else {
                    // Compares the last sum TotalTextWatcher wrote with user_point. Example:
                    // fields holding 40 and 25 show 65, and against a balance of 50 this toast
                    // appears and the click ends. Integer.parseInt needs txtTotalBalance to hold
                    // integer text, which the watcher ensures once any field has been edited.
                    if (Integer.parseInt(txtTotalBalance.getText().toString()) > user_point) {
                        Toast.makeText(PlayJodi.this, "Toatal Input point is greather then your current balance !", Toast.LENGTH_SHORT).show();
                    } else {
                        // Compares the text with "0" rather than testing the number. A sum of 0,
                        // such as every field empty or cleared, goes to the else branch toast. Any
                        // other integer text continues to the per-field minimum checks.
                        if (!txtTotalBalance.getText().toString().equals("0")) {
                            // Every flag goes back to true before checking. A field that failed on
                            // an earlier click but has since been corrected or cleared no longer
                            // blocks this one; only this click's checks decide whether submitdata
                            // runs.
                            flag0 = flag1 = flag2 = flag3 = flag4 = flag5 = flag6 = flag7 = flag8 = flag9 = flag10 = flag11 = flag12 = flag13 = flag14 = flag15 = flag16 = flag17 = flag18 = flag19 = flag20 = flag21 = flag22 = flag23 = flag24 = flag25 = flag26 = flag27 = flag28 = flag29 = flag30 = flag31 = flag32 = flag33 = flag34 = flag35 = flag36 = flag37 = flag38 = flag39 = flag40 = flag41 = flag42 = flag43 = flag44 = flag45 = flag46 = flag47 = flag48 = flag49 = flag50 = flag51 = flag52 = flag53 = flag54 = flag55 = flag56 = flag57 = flag58 = flag59 = flag60 = flag61 = flag62 = flag63 = flag64 = flag65 = flag66 = flag67 = flag68 = flag69 = flag70 = flag71 = flag72 = flag73 = flag74 = flag75 = flag76 = flag77 = flag78 = flag79 = flag80 = flag81 = flag82 = flag83 = flag84 = flag85 = flag86 = flag87 = flag88 = flag89 = flag90 = flag91 = flag92 = flag93 = flag94 = flag95 = flag96 = flag97 = flag98 = flag99 = true;
                            // An empty field is skipped here and is also left out by submitdata. A
                            // value below 1 sets its flag false, shows an error labelled with the
                            // two-digit number and toasts. Checking continues afterwards, so all
                            // offending fields are marked in one pass. Example: "0" in field 00
                            // sets flag0 false and labels the field "00".
                            if (!txt_j_point_0.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_0.getText().toString()) < 1) {
                                    flag0 = false;
                                    txt_j_point_0.setError("00");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    // A value of 1 or more keeps the field valid. Field 00 is then
                                    // sent by submitdata as txt_j_point_0 along with txt_jodi_0.
                                    flag0 = true;
                                }
                            }
                            // The text is not trimmed before parsing. It must be digits,
                            // optionally with a leading sign, for Integer.parseInt to accept it.
                            // Example: "-3" in field 01 parses to -3, which is below 1, so flag1
                            // is set false and the field is labelled "01".
                            if (!txt_j_point_1.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_1.getText().toString()) < 1) {
                                    flag1 = false;
                                    txt_j_point_1.setError("01");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag1 = true;
                                }
                            }
                            if (!txt_j_point_2.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_2.getText().toString()) < 1) {
                                    flag2 = false;
                                    txt_j_point_2.setError("02");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag2 = true;
                                }
                            }
                            if (!txt_j_point_3.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_3.getText().toString()) < 1) {
                                    flag3 = false;
                                    txt_j_point_3.setError("03");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag3 = true;
                                }
                            }
                            if (!txt_j_point_4.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_4.getText().toString()) < 1) {
                                    flag4 = false;
                                    txt_j_point_4.setError("04");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag4 = true;
                                }
                            }
                            if (!txt_j_point_5.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_5.getText().toString()) < 1) {
                                    flag5 = false;
                                    txt_j_point_5.setError("05");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag5 = true;
                                }
                            }
                            if (!txt_j_point_6.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_6.getText().toString()) < 1) {
                                    flag6 = false;
                                    txt_j_point_6.setError("06");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag6 = true;
                                }
                            }
                            if (!txt_j_point_7.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_7.getText().toString()) < 1) {
                                    flag7 = false;
                                    txt_j_point_7.setError("07");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag7 = true;
                                }
                            }
                            if (!txt_j_point_8.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_8.getText().toString()) < 1) {
                                    flag8 = false;
                                    txt_j_point_8.setError("08");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag8 = true;
                                }
                            }
                            // Field 09 is the last one labelled with a leading zero. Fields 0 to 9
                            // use labels "00" to "09" so every error label reads as two digits,
                            // matching the grid's numbering.
                            if (!txt_j_point_9.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_9.getText().toString()) < 1) {
                                    flag9 = false;
                                    txt_j_point_9.setError("09");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag9 = true;
                                }
                            }
                            // From field 10 on, the error label is the index itself, since it
                            // already has two digits. Field 10 holding "0" is labelled "10".
                            if (!txt_j_point_10.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_10.getText().toString()) < 1) {
                                    flag10 = false;
                                    txt_j_point_10.setError("10");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag10 = true;
                                }
                            }
                            if (!txt_j_point_11.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_11.getText().toString()) < 1) {
                                    flag11 = false;
                                    txt_j_point_11.setError("11");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag11 = true;
                                }
                            }
                            if (!txt_j_point_12.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_12.getText().toString()) < 1) {
                                    flag12 = false;
                                    txt_j_point_12.setError("12");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag12 = true;
                                }
                            }
                            if (!txt_j_point_13.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_13.getText().toString()) < 1) {
                                    flag13 = false;
                                    txt_j_point_13.setError("13");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag13 = true;
                                }
                            }
                            if (!txt_j_point_14.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_14.getText().toString()) < 1) {
                                    flag14 = false;
                                    txt_j_point_14.setError("14");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag14 = true;
                                }
                            }
                            if (!txt_j_point_15.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_15.getText().toString()) < 1) {
                                    flag15 = false;
                                    txt_j_point_15.setError("15");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag15 = true;
                                }
                            }
                            if (!txt_j_point_16.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_16.getText().toString()) < 1) {
                                    flag16 = false;
                                    txt_j_point_16.setError("16");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag16 = true;
                                }
                            }
                            if (!txt_j_point_17.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_17.getText().toString()) < 1) {
                                    flag17 = false;
                                    txt_j_point_17.setError("17");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag17 = true;
                                }
                            }
                            if (!txt_j_point_18.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_18.getText().toString()) < 1) {
                                    flag18 = false;
                                    txt_j_point_18.setError("18");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag18 = true;
                                }
                            }
                            if (!txt_j_point_19.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_19.getText().toString()) < 1) {
                                    flag19 = false;
                                    txt_j_point_19.setError("19");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag19 = true;
                                }
                            }
                            if (!txt_j_point_20.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_20.getText().toString()) < 1) {
                                    flag20 = false;
                                    txt_j_point_20.setError("20");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag20 = true;
                                }
                            }
                            if (!txt_j_point_21.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_21.getText().toString()) < 1) {
                                    flag21 = false;
                                    txt_j_point_21.setError("21");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag21 = true;
                                }
                            }
                            if (!txt_j_point_22.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_22.getText().toString()) < 1) {
                                    flag22 = false;
                                    txt_j_point_22.setError("22");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag22 = true;
                                }
                            }
                            if (!txt_j_point_23.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_23.getText().toString()) < 1) {
                                    flag23 = false;
                                    txt_j_point_23.setError("23");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag23 = true;
                                }
                            }
                            if (!txt_j_point_24.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_24.getText().toString()) < 1) {
                                    flag24 = false;
                                    txt_j_point_24.setError("24");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag24 = true;
                                }
                            }
                            if (!txt_j_point_25.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_25.getText().toString()) < 1) {
                                    flag25 = false;
                                    txt_j_point_25.setError("25");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag25 = true;
                                }
                            }
                            if (!txt_j_point_26.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_26.getText().toString()) < 1) {
                                    flag26 = false;
                                    txt_j_point_26.setError("26");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag26 = true;
                                }
                            }
                            if (!txt_j_point_27.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_27.getText().toString()) < 1) {
                                    flag27 = false;
                                    txt_j_point_27.setError("27");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag27 = true;
                                }
                            }
                            if (!txt_j_point_28.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_28.getText().toString()) < 1) {
                                    flag28 = false;
                                    txt_j_point_28.setError("28");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag28 = true;
                                }
                            }
                            if (!txt_j_point_29.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_29.getText().toString()) < 1) {
                                    flag29 = false;
                                    txt_j_point_29.setError("29");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag29 = true;
                                }
                            }
                            if (!txt_j_point_30.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_30.getText().toString()) < 1) {
                                    flag30 = false;
                                    txt_j_point_30.setError("30");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag30 = true;
                                }
                            }
                            if (!txt_j_point_31.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_31.getText().toString()) < 1) {
                                    flag31 = false;
                                    txt_j_point_31.setError("31");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag31 = true;
                                }
                            }
                            if (!txt_j_point_32.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_32.getText().toString()) < 1) {
                                    flag32 = false;
                                    txt_j_point_32.setError("32");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag32 = true;
                                }
                            }
                            if (!txt_j_point_33.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_33.getText().toString()) < 1) {
                                    flag33 = false;
                                    txt_j_point_33.setError("33");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag33 = true;
                                }
                            }
                            if (!txt_j_point_34.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_34.getText().toString()) < 1) {
                                    flag34 = false;
                                    txt_j_point_34.setError("34");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag34 = true;
                                }
                            }
                            if (!txt_j_point_35.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_35.getText().toString()) < 1) {
                                    flag35 = false;
                                    txt_j_point_35.setError("35");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag35 = true;
                                }
                            }
                            if (!txt_j_point_36.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_36.getText().toString()) < 1) {
                                    flag36 = false;
                                    txt_j_point_36.setError("36");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag36 = true;
                                }
                            }
                            if (!txt_j_point_37.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_37.getText().toString()) < 1) {
                                    flag37 = false;
                                    txt_j_point_37.setError("37");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag37 = true;
                                }
                            }
                            if (!txt_j_point_38.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_38.getText().toString()) < 1) {
                                    flag38 = false;
                                    txt_j_point_38.setError("38");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag38 = true;
                                }
                            }
                            if (!txt_j_point_39.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_39.getText().toString()) < 1) {
                                    flag39 = false;
                                    txt_j_point_39.setError("39");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag39 = true;
                                }
                            }
                            if (!txt_j_point_40.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_40.getText().toString()) < 1) {
                                    flag40 = false;
                                    txt_j_point_40.setError("40");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag40 = true;
                                }
                            }
                            if (!txt_j_point_41.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_41.getText().toString()) < 1) {
                                    flag41 = false;
                                    txt_j_point_41.setError("41");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag41 = true;
                                }
                            }
                            if (!txt_j_point_42.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_42.getText().toString()) < 1) {
                                    flag42 = false;
                                    txt_j_point_42.setError("42");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag42 = true;
                                }
                            }
                            if (!txt_j_point_43.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_43.getText().toString()) < 1) {
                                    flag43 = false;
                                    txt_j_point_43.setError("43");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag43 = true;
                                }
                            }
                            if (!txt_j_point_44.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_44.getText().toString()) < 1) {
                                    flag44 = false;
                                    txt_j_point_44.setError("44");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag44 = true;
                                }
                            }
                            if (!txt_j_point_45.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_45.getText().toString()) < 1) {
                                    flag45 = false;
                                    txt_j_point_45.setError("45");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag45 = true;
                                }
                            }
                            if (!txt_j_point_46.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_46.getText().toString()) < 1) {
                                    flag46 = false;
                                    txt_j_point_46.setError("46");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag46 = true;
                                }
                            }
                            if (!txt_j_point_47.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_47.getText().toString()) < 1) {
                                    flag47 = false;
                                    txt_j_point_47.setError("47");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag47 = true;
                                }
                            }
                            if (!txt_j_point_48.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_48.getText().toString()) < 1) {
                                    flag48 = false;
                                    txt_j_point_48.setError("48");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag48 = true;
                                }
                            }
                            if (!txt_j_point_49.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_49.getText().toString()) < 1) {
                                    flag49 = false;
                                    txt_j_point_49.setError("49");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag49 = true;
                                }
                            }
                            if (!txt_j_point_50.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_50.getText().toString()) < 1) {
                                    flag50 = false;
                                    txt_j_point_50.setError("50");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag50 = true;
                                }
                            }
                            if (!txt_j_point_51.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_51.getText().toString()) < 1) {
                                    flag51 = false;
                                    txt_j_point_51.setError("51");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag51 = true;
                                }
                            }
                            if (!txt_j_point_52.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_52.getText().toString()) < 1) {
                                    flag52 = false;
                                    txt_j_point_52.setError("52");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag52 = true;
                                }
                            }
                            if (!txt_j_point_53.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_53.getText().toString()) < 1) {
                                    flag53 = false;
                                    txt_j_point_53.setError("53");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag53 = true;
                                }
                            }
                            if (!txt_j_point_54.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_54.getText().toString()) < 1) {
                                    flag54 = false;
                                    txt_j_point_54.setError("54");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag54 = true;
                                }
                            }
                            if (!txt_j_point_55.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_55.getText().toString()) < 1) {
                                    flag55 = false;
                                    txt_j_point_55.setError("55");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag55 = true;
                                }
                            }

                            // Each failing field queues its own identical toast. Three fields
                            // holding "0" produce three messages shown one after another, while
                            // all three fields show their own error label at once.
                            if (!txt_j_point_56.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_56.getText().toString()) < 1) {
                                    flag56 = false;
                                    txt_j_point_56.setError("56");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag56 = true;
                                }
                            }
                            if (!txt_j_point_57.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_57.getText().toString()) < 1) {
                                    flag57 = false;
                                    txt_j_point_57.setError("57");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag57 = true;
                                }
                            }
                            if (!txt_j_point_58.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_58.getText().toString()) < 1) {
                                    flag58 = false;
                                    txt_j_point_58.setError("58");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag58 = true;
                                }
                            }
                            if (!txt_j_point_59.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_59.getText().toString()) < 1) {
                                    flag59 = false;
                                    txt_j_point_59.setError("59");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag59 = true;
                                }
                            }
                            if (!txt_j_point_60.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_60.getText().toString()) < 1) {
                                    flag60 = false;
                                    txt_j_point_60.setError("60");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag60 = true;
                                }
                            }

                            // Only the minimum is checked per field; no single field is compared
                            // with the balance. That limit applies to the total alone, so one
                            // field holding the full balance passes both checks.
                            if (!txt_j_point_61.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_61.getText().toString()) < 1) {
                                    flag61 = false;
                                    txt_j_point_61.setError("61");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag61 = true;
                                }
                            }
                            if (!txt_j_point_62.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_62.getText().toString()) < 1) {
                                    flag62 = false;
                                    txt_j_point_62.setError("62");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag62 = true;
                                }
                            }
                            if (!txt_j_point_63.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_63.getText().toString()) < 1) {
                                    flag63 = false;
                                    txt_j_point_63.setError("63");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag63 = true;
                                }
                            }
                            if (!txt_j_point_64.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_64.getText().toString()) < 1) {
                                    flag64 = false;
                                    txt_j_point_64.setError("64");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag64 = true;
                                }
                            }
                            if (!txt_j_point_65.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_65.getText().toString()) < 1) {
                                    flag65 = false;
                                    txt_j_point_65.setError("65");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag65 = true;
                                }
                            }
                            if (!txt_j_point_66.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_66.getText().toString()) < 1) {
                                    flag66 = false;
                                    txt_j_point_66.setError("66");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag66 = true;
                                }
                            }
                            if (!txt_j_point_67.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_67.getText().toString()) < 1) {
                                    flag67 = false;
                                    txt_j_point_67.setError("67");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag67 = true;
                                }
                            }
                            if (!txt_j_point_68.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_68.getText().toString()) < 1) {
                                    flag68 = false;
                                    txt_j_point_68.setError("68");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag68 = true;
                                }
                            }
                            if (!txt_j_point_69.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_69.getText().toString()) < 1) {
                                    flag69 = false;
                                    txt_j_point_69.setError("69");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag69 = true;
                                }
                            }
                            if (!txt_j_point_70.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_70.getText().toString()) < 1) {
                                    flag70 = false;
                                    txt_j_point_70.setError("70");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag70 = true;
                                }
                            }
                            if (!txt_j_point_71.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_71.getText().toString()) < 1) {
                                    flag71 = false;
                                    txt_j_point_71.setError("71");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag71 = true;
                                }
                            }
                            if (!txt_j_point_72.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_72.getText().toString()) < 1) {
                                    flag72 = false;
                                    txt_j_point_72.setError("72");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag72 = true;
                                }
                            }
                            if (!txt_j_point_73.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_73.getText().toString()) < 1) {
                                    flag73 = false;
                                    txt_j_point_73.setError("73");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag73 = true;
                                }
                            }
                            if (!txt_j_point_74.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_74.getText().toString()) < 1) {
                                    flag74 = false;
                                    txt_j_point_74.setError("74");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag74 = true;
                                }
                            }
                            if (!txt_j_point_75.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_75.getText().toString()) < 1) {
                                    flag75 = false;
                                    txt_j_point_75.setError("75");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag75 = true;
                                }
                            }
                            if (!txt_j_point_76.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_76.getText().toString()) < 1) {
                                    flag76 = false;
                                    txt_j_point_76.setError("76");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag76 = true;
                                }
                            }
                            if (!txt_j_point_77.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_77.getText().toString()) < 1) {
                                    flag77 = false;
                                    txt_j_point_77.setError("77");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag77 = true;
                                }
                            }
                            if (!txt_j_point_78.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_78.getText().toString()) < 1) {
                                    flag78 = false;
                                    txt_j_point_78.setError("78");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag78 = true;
                                }
                            }
                            if (!txt_j_point_79.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_79.getText().toString()) < 1) {
                                    flag79 = false;
                                    txt_j_point_79.setError("79");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag79 = true;
                                }
                            }
                            if (!txt_j_point_80.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_80.getText().toString()) < 1) {
                                    flag80 = false;
                                    txt_j_point_80.setError("80");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag80 = true;
                                }
                            }
                            if (!txt_j_point_81.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_81.getText().toString()) < 1) {
                                    flag81 = false;
                                    txt_j_point_81.setError("81");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag81 = true;
                                }
                            }
                            if (!txt_j_point_82.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_82.getText().toString()) < 1) {
                                    flag82 = false;
                                    txt_j_point_82.setError("82");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag82 = true;
                                }
                            }
                            if (!txt_j_point_83.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_83.getText().toString()) < 1) {
                                    flag83 = false;
                                    txt_j_point_83.setError("83");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag83 = true;
                                }
                            }
                            if (!txt_j_point_84.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_84.getText().toString()) < 1) {
                                    flag84 = false;
                                    txt_j_point_84.setError("84");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag84 = true;
                                }
                            }
                            if (!txt_j_point_85.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_85.getText().toString()) < 1) {
                                    flag85 = false;
                                    txt_j_point_85.setError("85");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag85 = true;
                                }
                            }
                            if (!txt_j_point_86.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_86.getText().toString()) < 1) {
                                    flag86 = false;
                                    txt_j_point_86.setError("86");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag86 = true;
                                }
                            }
                            if (!txt_j_point_87.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_87.getText().toString()) < 1) {
                                    flag87 = false;
                                    txt_j_point_87.setError("87");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag87 = true;
                                }
                            }
                            if (!txt_j_point_88.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_88.getText().toString()) < 1) {
                                    flag88 = false;
                                    txt_j_point_88.setError("88");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag88 = true;
                                }
                            }
                            if (!txt_j_point_89.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_89.getText().toString()) < 1) {
                                    flag89 = false;
                                    txt_j_point_89.setError("89");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag89 = true;
                                }
                            }
                            if (!txt_j_point_90.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_90.getText().toString()) < 1) {
                                    flag90 = false;
                                    txt_j_point_90.setError("90");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag90 = true;
                                }
                            }
                            if (!txt_j_point_91.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_91.getText().toString()) < 1) {
                                    flag91 = false;
                                    txt_j_point_91.setError("91");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag91 = true;
                                }
                            }
                            if (!txt_j_point_92.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_92.getText().toString()) < 1) {
                                    flag92 = false;
                                    txt_j_point_92.setError("92");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag92 = true;
                                }
                            }
                            if (!txt_j_point_93.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_93.getText().toString()) < 1) {
                                    flag93 = false;
                                    txt_j_point_93.setError("93");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag93 = true;
                                }
                            }
                            if (!txt_j_point_94.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_94.getText().toString()) < 1) {
                                    flag94 = false;
                                    txt_j_point_94.setError("94");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag94 = true;
                                }
                            }
                            if (!txt_j_point_95.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_95.getText().toString()) < 1) {
                                    flag95 = false;
                                    txt_j_point_95.setError("95");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag95 = true;
                                }
                            }

                            if (!txt_j_point_96.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_96.getText().toString()) < 1) {
                                    flag96 = false;
                                    txt_j_point_96.setError("96");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag96 = true;
                                }
                            }
                            if (!txt_j_point_97.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_97.getText().toString()) < 1) {
                                    flag97 = false;
                                    txt_j_point_97.setError("97");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag97 = true;
                                }
                            }
                            if (!txt_j_point_98.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_98.getText().toString()) < 1) {
                                    flag98 = false;
                                    txt_j_point_98.setError("98");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag98 = true;
                                }
                            }
                            // Field 99 is the last check. After it, every flag describes this
                            // click only. For example, with fields 12 and 99 both holding "0",
                            // flag12 and flag99 are false and all other flags stay true.
                            if (!txt_j_point_99.getText().toString().isEmpty()) {
                                if (Integer.parseInt(txt_j_point_99.getText().toString()) < 1) {
                                    flag99 = false;
                                    txt_j_point_99.setError("99");
                                    Toast.makeText(PlayJodi.this, "Less than 1 is not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    flag99 = true;
                                }
                            }
                            // All hundred flags must be true. flag0 sits among the others rather
                            // than first, which makes no difference to the result. When any flag
                            // is false nothing is sent and the marked fields keep their error
                            // labels, so the user can correct them and tap again.
                            if (flag1 && flag2 && flag3 && flag4 && flag5 && flag6 && flag7 && flag8 && flag9 && flag10 && flag11 && flag12 && flag13 && flag14 && flag15 && flag16 && flag17 && flag18 && flag19 && flag20 && flag21 && flag22 && flag23 && flag24 && flag25 && flag26 && flag27 && flag28 && flag29 && flag30 && flag31 && flag32 && flag33 && flag34 && flag35 && flag36 && flag37 && flag38 && flag39 && flag40 && flag41 && flag42 && flag43 && flag44 && flag45 && flag46 && flag47 && flag48 && flag49 && flag50 && flag51 && flag52 && flag53 && flag54 && flag55 && flag56 && flag57 && flag58 && flag59 && flag60 && flag61 && flag62 && flag63 && flag64 && flag65 && flag66 && flag67 && flag68 && flag69 && flag70 && flag0 && flag71 && flag72 && flag73 && flag74 && flag75 && flag76 && flag77 && flag78 && flag79 && flag80 && flag81 && flag82 && flag83 && flag84 && flag85 && flag86 && flag87 && flag88 && flag89 && flag90 && flag91 && flag92 && flag93 && flag94 && flag95 && flag96 && flag97 && flag98 && flag99) {
                                // Reached only with a real game chosen, a non-zero total no larger
                                // than user_point, and every non-empty field at least 1.
                                submitdata();
                            }
                        } else {
                            // Reached when the summed text is exactly "0", for example every field
                            // empty, or every field cleared after being edited.
                            Toast.makeText(PlayJodi.this, "Total must be grather than 0", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // Fires once parse_gamelist sets the adapter, normally for position 0, the placeholder
        // with id "0". game_id then becomes "0", and submit keeps refusing until a real game is
        // picked. Choosing a game replaces game_id and game_name, and going back to the
        // placeholder puts "0" back.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                // The local variable shares its name with the list field but refers only to the
                // selected element. The cast relies on GameAdapter exposing GameModel items taken
                // from that list.
                GameModel gamemodel = (GameModel) parent.getSelectedItem();
                game_id = gamemodel.getId();
                game_name = gamemodel.getName();
            }

            // Left empty, so game_id and game_name keep their last values if the spinner reports
            // no selection.
            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });
        // Queued last. Until it answers, the spinner has no adapter and game_id stays null, so
        // submit shows the select-game toast.
        addGameSpinner();
    }

    /**
     * Posts with no parameters to the game-list endpoint and passes the body to parse_gamelist.
     * The error listener does nothing. After a network failure the spinner never gets an adapter
     * and no message appears, and submit keeps reporting that no game is selected. A new request
     * queue is created for this call.
     */
    public void addGameSpinner() {
        String current_list = Config.ServerURL + "gamelist.php";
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
        RequestQueue queue = Volley.newRequestQueue(PlayJodi.this);
        queue.add(req);
    }

    /**
     * Expects a JSON array of objects, each with "id" and "name". The placeholder is added only
     * after the body parses as an array. A non-array body therefore leaves the list empty and the
     * spinner with nothing to select. The catch ends the loop at the first bad element while
     * keeping earlier ones: if the third object lacks "name", the placeholder and the first two
     * games are shown.
     */
    void parse_gamelist(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Index 0 is this placeholder with id "0". The submit handler treats that id as "no
            // game chosen", so placing a real game first here would let it be submitted without an
            // explicit choice.
            GameModel game_list = new GameModel();
            game_list.setId("0");
            game_list.setName("Select Game");
            gamemodel.add(game_list);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                game_list = new GameModel();
                // org.json's getString turns a numeric JSON value into its text, so an id sent as
                // 7 or as "7" both become "7" here.
                game_list.setId(jsonObject.getString("id"));
                game_list.setName(jsonObject.getString("name"));
                gamemodel.add(game_list);
            }
        } catch (Exception e) {
        }
        // Set outside the try, so once any response arrives the spinner always gets an adapter
        // holding whatever was parsed. Setting it selects the first position, which fires
        // onItemSelected.
        GameAdapter adapter = new GameAdapter(PlayJodi.this, R.layout.game_dropdown, gamemodel);
        spinner.setAdapter(adapter);
    }

    /**
     * Posts user_id to the login endpoint and passes the reply to parse_detail. The dialog cannot
     * be cancelled and is dismissed on both success and error, so it blocks the screen only for
     * the request's lifetime. On error a toast appears and user_point keeps the session value from
     * onCreate.
     */
    private void fetchdetail() {
        // The dialog is shown before the request is queued, so the form is covered from the start.
        // Neither back nor an outside touch closes it; only the two callbacks below do.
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
                // The raw body is logged at error level under the tag "response" before parsing.
                Log.e("response", response);
                parse_detail(response);
                // Dismissal comes after parse_detail. parse_detail catches every exception itself,
                // so a malformed body cannot skip this line.
                pd.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Toast.makeText(PlayJodi.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls this when it builds the POST body, not when the request object is
            // created, so user_id is read at that moment. The map has the single entry user_id and
            // is form-encoded into the body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("user_id", user_id);
                Log.e("Paramas", Params.toString());
                return Params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(req);
    }

    /**
     * Expects a JSON array of user objects with "id", "name", "phone" and "totalpoints". For each
     * object it passes the four values to createUserLoginSession, shows the points and updates
     * user_point; with several objects the last one wins. An exception stops processing where it
     * happens: a non-numeric totalpoints still reaches the session and txtBalance, while
     * user_point keeps its previous value.
     */
    void parse_detail(String response) {
        try {
            // A body that is not a JSON array throws here and goes straight to the catch, so
            // neither the session, txtBalance nor user_point changes.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                session.createUserLoginSession(jsonObject.getString("id"), jsonObject.getString("name"), jsonObject.getString("phone"), jsonObject.getString("totalpoints"));
                txtBalance.setText(jsonObject.getString("totalpoints"));
                // From here on the submit handler compares against the server's figure. Example: a
                // session value of 250 and a server value of 120 mean a total of 200 that was
                // allowed before this response is refused after it.
                user_point = Integer.parseInt(jsonObject.getString("totalpoints"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts the form to url_playjodi behind a blocking dialog and passes the reply to parse. The
     * parameters are built lazily in getParams and include only fields with text. Two filled
     * fields give four per-field entries on top of customer_id, total_point, current_point and
     * game_id. On error the form is left as entered, so the same submit can be tried again.
     */
    void submitdata() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Neither back nor an outside touch closes the dialog. Once it is showing, the fields and
        // the submit button beneath it take no input until a callback dismisses it.
        pd.setCancelable(false);
        pd.show();
        StringRequest req = new StringRequest(Request.Method.POST, url_playjodi, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                // parse catches its own exceptions, so this dismissal always runs, even after
                // parse has called finish on a success.
                parse(response);
                pd.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Toast.makeText(PlayJodi.this, "Server not reachable", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Runs when Volley serialises the body, after submitdata has returned. The fields and
            // txtTotalBalance are read at that moment. The blocking dialog shown earlier keeps the
            // user from changing them in between, so the values sent match the ones just checked.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("customer_id", user_id);
                // Sends the watcher's last sum as text; it is not recomputed here. It matches the
                // fields because every edit to any field re-runs the full sum.
                Params.put("total_point", txtTotalBalance.getText().toString());
                // The balance as this client knows it at submit time, taken from parse_detail if
                // that request has answered and from the session otherwise.
                Params.put("current_point", user_point + "");
                // Sends the spinner's game id. When that id is "0", the id recorded by
                // parse_currentgame is sent instead.
                if (game_id.equals("0")) {
                    Params.put("game_id", game_current_id);
                } else {
                    Params.put("game_id", game_id);
                }
                // Each non-empty field adds two entries: txt_j_point_N with the text as typed and
                // txt_jodi_N with N as a plain number. The shared suffix lets the receiver pair
                // them. Empty fields add nothing, so the request names only the numbers that hold
                // an amount. Field 00 sends txt_jodi_0 = "0", not "00".
                if (!txt_j_point_0.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_0", txt_j_point_0.getText().toString());
                    Params.put("txt_jodi_0", "0");
                }
                // The amount goes exactly as typed. "007" in field 01 is sent as txt_j_point_1 =
                // "007", even though the watcher counted it as 7 in total_point.
                if (!txt_j_point_1.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_1", txt_j_point_1.getText().toString());
                    Params.put("txt_jodi_1", "1");
                }
                if (!txt_j_point_2.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_2", txt_j_point_2.getText().toString());
                    Params.put("txt_jodi_2", "2");
                }
                if (!txt_j_point_3.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_3", txt_j_point_3.getText().toString());
                    Params.put("txt_jodi_3", "3");
                }
                if (!txt_j_point_4.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_4", txt_j_point_4.getText().toString());
                    Params.put("txt_jodi_4", "4");
                }
                if (!txt_j_point_5.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_5", txt_j_point_5.getText().toString());
                    Params.put("txt_jodi_5", "5");
                }
                if (!txt_j_point_6.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_6", txt_j_point_6.getText().toString());
                    Params.put("txt_jodi_6", "6");
                }
                if (!txt_j_point_7.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_7", txt_j_point_7.getText().toString());
                    Params.put("txt_jodi_7", "7");
                }
                if (!txt_j_point_8.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_8", txt_j_point_8.getText().toString());
                    Params.put("txt_jodi_8", "8");
                }
                // Unlike the error labels, these number values have no leading zero. Field 09
                // sends txt_jodi_9 = "9", while its error label is "09".
                if (!txt_j_point_9.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_9", txt_j_point_9.getText().toString());
                    Params.put("txt_jodi_9", "9");
                }
                // From 10 upward, the key suffix, the number value and the error label all match.
                // Field 42 sends txt_j_point_42 and txt_jodi_42 = "42" and is labelled "42".
                if (!txt_j_point_10.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_10", txt_j_point_10.getText().toString());
                    Params.put("txt_jodi_10", "10");
                }
                if (!txt_j_point_11.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_11", txt_j_point_11.getText().toString());
                    Params.put("txt_jodi_11", "11");
                }
                if (!txt_j_point_12.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_12", txt_j_point_12.getText().toString());
                    Params.put("txt_jodi_12", "12");
                }
                if (!txt_j_point_13.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_13", txt_j_point_13.getText().toString());
                    Params.put("txt_jodi_13", "13");
                }
                if (!txt_j_point_14.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_14", txt_j_point_14.getText().toString());
                    Params.put("txt_jodi_14", "14");
                }
                if (!txt_j_point_15.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_15", txt_j_point_15.getText().toString());
                    Params.put("txt_jodi_15", "15");
                }
                if (!txt_j_point_16.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_16", txt_j_point_16.getText().toString());
                    Params.put("txt_jodi_16", "16");
                }
                if (!txt_j_point_17.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_17", txt_j_point_17.getText().toString());
                    Params.put("txt_jodi_17", "17");
                }
                if (!txt_j_point_18.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_18", txt_j_point_18.getText().toString());
                    Params.put("txt_jodi_18", "18");
                }
                if (!txt_j_point_19.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_19", txt_j_point_19.getText().toString());
                    Params.put("txt_jodi_19", "19");
                }
                if (!txt_j_point_20.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_20", txt_j_point_20.getText().toString());
                    Params.put("txt_jodi_20", "20");
                }
                if (!txt_j_point_21.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_21", txt_j_point_21.getText().toString());
                    Params.put("txt_jodi_21", "21");
                }
                if (!txt_j_point_22.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_22", txt_j_point_22.getText().toString());
                    Params.put("txt_jodi_22", "22");
                }
                if (!txt_j_point_23.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_23", txt_j_point_23.getText().toString());
                    Params.put("txt_jodi_23", "23");
                }
                if (!txt_j_point_24.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_24", txt_j_point_24.getText().toString());
                    Params.put("txt_jodi_24", "24");
                }
                if (!txt_j_point_25.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_25", txt_j_point_25.getText().toString());
                    Params.put("txt_jodi_25", "25");
                }
                if (!txt_j_point_26.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_26", txt_j_point_26.getText().toString());
                    Params.put("txt_jodi_26", "26");
                }
                if (!txt_j_point_27.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_27", txt_j_point_27.getText().toString());
                    Params.put("txt_jodi_27", "27");
                }
                if (!txt_j_point_28.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_28", txt_j_point_28.getText().toString());
                    Params.put("txt_jodi_28", "28");
                }
                if (!txt_j_point_29.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_29", txt_j_point_29.getText().toString());
                    Params.put("txt_jodi_29", "29");
                }
                if (!txt_j_point_30.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_30", txt_j_point_30.getText().toString());
                    Params.put("txt_jodi_30", "30");
                }
                if (!txt_j_point_31.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_31", txt_j_point_31.getText().toString());
                    Params.put("txt_jodi_31", "31");
                }
                if (!txt_j_point_32.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_32", txt_j_point_32.getText().toString());
                    Params.put("txt_jodi_32", "32");
                }
                if (!txt_j_point_33.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_33", txt_j_point_33.getText().toString());
                    Params.put("txt_jodi_33", "33");
                }
                if (!txt_j_point_34.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_34", txt_j_point_34.getText().toString());
                    Params.put("txt_jodi_34", "34");
                }
                if (!txt_j_point_35.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_35", txt_j_point_35.getText().toString());
                    Params.put("txt_jodi_35", "35");
                }
                if (!txt_j_point_36.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_36", txt_j_point_36.getText().toString());
                    Params.put("txt_jodi_36", "36");
                }
                if (!txt_j_point_37.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_37", txt_j_point_37.getText().toString());
                    Params.put("txt_jodi_37", "37");
                }
                if (!txt_j_point_38.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_38", txt_j_point_38.getText().toString());
                    Params.put("txt_jodi_38", "38");
                }
                if (!txt_j_point_39.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_39", txt_j_point_39.getText().toString());
                    Params.put("txt_jodi_39", "39");
                }
                // Amounts are not limited per field. Field 40 holding 90 with a balance of 100 is
                // sent unchanged, since only the total was compared with the balance.
                if (!txt_j_point_40.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_40", txt_j_point_40.getText().toString());
                    Params.put("txt_jodi_40", "40");
                }
                if (!txt_j_point_41.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_41", txt_j_point_41.getText().toString());
                    Params.put("txt_jodi_41", "41");
                }
                if (!txt_j_point_42.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_42", txt_j_point_42.getText().toString());
                    Params.put("txt_jodi_42", "42");
                }
                if (!txt_j_point_43.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_43", txt_j_point_43.getText().toString());
                    Params.put("txt_jodi_43", "43");
                }
                if (!txt_j_point_44.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_44", txt_j_point_44.getText().toString());
                    Params.put("txt_jodi_44", "44");
                }
                if (!txt_j_point_45.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_45", txt_j_point_45.getText().toString());
                    Params.put("txt_jodi_45", "45");
                }
                if (!txt_j_point_46.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_46", txt_j_point_46.getText().toString());
                    Params.put("txt_jodi_46", "46");
                }
                if (!txt_j_point_47.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_47", txt_j_point_47.getText().toString());
                    Params.put("txt_jodi_47", "47");
                }
                if (!txt_j_point_48.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_48", txt_j_point_48.getText().toString());
                    Params.put("txt_jodi_48", "48");
                }
                if (!txt_j_point_49.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_49", txt_j_point_49.getText().toString());
                    Params.put("txt_jodi_49", "49");
                }
                if (!txt_j_point_50.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_50", txt_j_point_50.getText().toString());
                    Params.put("txt_jodi_50", "50");
                }
                if (!txt_j_point_51.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_51", txt_j_point_51.getText().toString());
                    Params.put("txt_jodi_51", "51");
                }
                if (!txt_j_point_52.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_52", txt_j_point_52.getText().toString());
                    Params.put("txt_jodi_52", "52");
                }
                if (!txt_j_point_53.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_53", txt_j_point_53.getText().toString());
                    Params.put("txt_jodi_53", "53");
                }
                if (!txt_j_point_54.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_54", txt_j_point_54.getText().toString());
                    Params.put("txt_jodi_54", "54");
                }
                if (!txt_j_point_55.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_55", txt_j_point_55.getText().toString());
                    Params.put("txt_jodi_55", "55");
                }
                if (!txt_j_point_56.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_56", txt_j_point_56.getText().toString());
                    Params.put("txt_jodi_56", "56");
                }
                if (!txt_j_point_57.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_57", txt_j_point_57.getText().toString());
                    Params.put("txt_jodi_57", "57");
                }
                if (!txt_j_point_58.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_58", txt_j_point_58.getText().toString());
                    Params.put("txt_jodi_58", "58");
                }
                if (!txt_j_point_59.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_59", txt_j_point_59.getText().toString());
                    Params.put("txt_jodi_59", "59");
                }
                if (!txt_j_point_60.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_60", txt_j_point_60.getText().toString());
                    Params.put("txt_jodi_60", "60");
                }
                if (!txt_j_point_61.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_61", txt_j_point_61.getText().toString());
                    Params.put("txt_jodi_61", "61");
                }
                if (!txt_j_point_62.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_62", txt_j_point_62.getText().toString());
                    Params.put("txt_jodi_62", "62");
                }
                if (!txt_j_point_63.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_63", txt_j_point_63.getText().toString());
                    Params.put("txt_jodi_63", "63");
                }
                if (!txt_j_point_64.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_64", txt_j_point_64.getText().toString());
                    Params.put("txt_jodi_64", "64");
                }
                if (!txt_j_point_65.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_65", txt_j_point_65.getText().toString());
                    Params.put("txt_jodi_65", "65");
                }
                if (!txt_j_point_66.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_66", txt_j_point_66.getText().toString());
                    Params.put("txt_jodi_66", "66");
                }
                if (!txt_j_point_67.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_67", txt_j_point_67.getText().toString());
                    Params.put("txt_jodi_67", "67");
                }
                if (!txt_j_point_68.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_68", txt_j_point_68.getText().toString());
                    Params.put("txt_jodi_68", "68");
                }
                if (!txt_j_point_69.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_69", txt_j_point_69.getText().toString());
                    Params.put("txt_jodi_69", "69");
                }
                if (!txt_j_point_70.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_70", txt_j_point_70.getText().toString());
                    Params.put("txt_jodi_70", "70");
                }
                if (!txt_j_point_71.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_71", txt_j_point_71.getText().toString());
                    Params.put("txt_jodi_71", "71");
                }
                if (!txt_j_point_72.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_72", txt_j_point_72.getText().toString());
                    Params.put("txt_jodi_72", "72");
                }
                if (!txt_j_point_73.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_73", txt_j_point_73.getText().toString());
                    Params.put("txt_jodi_73", "73");
                }
                if (!txt_j_point_74.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_74", txt_j_point_74.getText().toString());
                    Params.put("txt_jodi_74", "74");
                }
                if (!txt_j_point_75.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_75", txt_j_point_75.getText().toString());
                    Params.put("txt_jodi_75", "75");
                }
                if (!txt_j_point_76.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_76", txt_j_point_76.getText().toString());
                    Params.put("txt_jodi_76", "76");
                }
                if (!txt_j_point_77.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_77", txt_j_point_77.getText().toString());
                    Params.put("txt_jodi_77", "77");
                }
                if (!txt_j_point_78.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_78", txt_j_point_78.getText().toString());
                    Params.put("txt_jodi_78", "78");
                }
                if (!txt_j_point_79.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_79", txt_j_point_79.getText().toString());
                    Params.put("txt_jodi_79", "79");
                }
                if (!txt_j_point_80.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_80", txt_j_point_80.getText().toString());
                    Params.put("txt_jodi_80", "80");
                }
                if (!txt_j_point_81.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_81", txt_j_point_81.getText().toString());
                    Params.put("txt_jodi_81", "81");
                }
                if (!txt_j_point_82.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_82", txt_j_point_82.getText().toString());
                    Params.put("txt_jodi_82", "82");
                }
                if (!txt_j_point_83.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_83", txt_j_point_83.getText().toString());
                    Params.put("txt_jodi_83", "83");
                }
                if (!txt_j_point_84.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_84", txt_j_point_84.getText().toString());
                    Params.put("txt_jodi_84", "84");
                }
                if (!txt_j_point_85.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_85", txt_j_point_85.getText().toString());
                    Params.put("txt_jodi_85", "85");
                }
                if (!txt_j_point_86.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_86", txt_j_point_86.getText().toString());
                    Params.put("txt_jodi_86", "86");
                }
                if (!txt_j_point_87.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_87", txt_j_point_87.getText().toString());
                    Params.put("txt_jodi_87", "87");
                }
                if (!txt_j_point_88.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_88", txt_j_point_88.getText().toString());
                    Params.put("txt_jodi_88", "88");
                }
                if (!txt_j_point_89.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_89", txt_j_point_89.getText().toString());
                    Params.put("txt_jodi_89", "89");
                }
                if (!txt_j_point_90.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_90", txt_j_point_90.getText().toString());
                    Params.put("txt_jodi_90", "90");
                }
                if (!txt_j_point_91.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_91", txt_j_point_91.getText().toString());
                    Params.put("txt_jodi_91", "91");
                }
                if (!txt_j_point_92.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_92", txt_j_point_92.getText().toString());
                    Params.put("txt_jodi_92", "92");
                }
                if (!txt_j_point_93.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_93", txt_j_point_93.getText().toString());
                    Params.put("txt_jodi_93", "93");
                }
                if (!txt_j_point_94.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_94", txt_j_point_94.getText().toString());
                    Params.put("txt_jodi_94", "94");
                }
                if (!txt_j_point_95.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_95", txt_j_point_95.getText().toString());
                    Params.put("txt_jodi_95", "95");
                }
                if (!txt_j_point_96.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_96", txt_j_point_96.getText().toString());
                    Params.put("txt_jodi_96", "96");
                }
                if (!txt_j_point_97.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_97", txt_j_point_97.getText().toString());
                    Params.put("txt_jodi_97", "97");
                }
                if (!txt_j_point_98.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_98", txt_j_point_98.getText().toString());
                    Params.put("txt_jodi_98", "98");
                }
                // Field 99 is the last pair. Since Params is a HashMap, its entries are encoded in
                // hash order, so the body does not list fields in grid order.
                if (!txt_j_point_99.getText().toString().isEmpty()) {
                    Params.put("txt_j_point_99", txt_j_point_99.getText().toString());
                    Params.put("txt_jodi_99", "99");
                }
                // The whole parameter map, including customer_id and every amount, is written to
                // the log before being returned.
                Log.e("Paramas", Params.toString());
                return Params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(req);
    }

    /**
     * Expects a JSON array of objects with a "response" string. "success" shows a confirmation,
     * opens MainActivity and finishes this screen. Any other value leaves the form open with a
     * toast. A body that is not a JSON array is ignored without a message, and the dialog is still
     * dismissed by the caller.
     */
    void parse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                responses = jsonObject.getString("response");
                // An exact, case-sensitive match. "Success" or "success " with a trailing space
                // takes the else branch and the form stays open.
                if (responses.equals("success")) {
                    Toast.makeText(getApplicationContext(), "jodi play done", Toast.LENGTH_SHORT).show();
                    // Started from this activity's own context, so the framework adds no new-task
                    // requirement. The finish that follows removes this screen from the back
                    // stack.
                    Intent re = new Intent(this, MainActivity.class);
                    startActivity(re);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "all ready played this game", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts with no parameters to the current-game endpoint and passes the body to
     * parse_currentgame. The error listener does nothing, so after a failure game_current_id stays
     * null and the next-game labels keep their layout text.
     */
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
        RequestQueue queue = Volley.newRequestQueue(PlayJodi.this);
        queue.add(req);
    }

    /**
     * Expects a JSON array of objects with "currentgameid", "nextgame" and "nextgametime"; with
     * several objects the last one wins. A missing key stops processing after the values already
     * set. Without "nextgametime", game_current_id and txtNextGame are updated but txtCloseTime
     * keeps its old text.
     */
    void parse_currentgame(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Stored before the labels are touched, so it is set even when a later key in the
                // same object is missing.
                game_current_id = jsonObject.getString("currentgameid");
                txtNextGame.setText(jsonObject.getString("nextgame"));
                txtCloseTime.setText(jsonObject.getString("nextgametime"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * An inner class, so it reads the activity's fields directly. Only afterTextChanged does any
     * work. It re-reads all hundred fields and writes their sum into txtTotalBalance, so the total
     * never depends on which field changed or on the order of edits.
     */
    class TotalTextWatcher implements TextWatcher {

        /**
         * A guard for each instance: true only while this instance is recomputing. A change that
         * calls back into the same watcher during the update returns at once instead of recursing.
         */
        boolean mEditing;

        public TotalTextWatcher() {
            mEditing = false;
        }

        /**
         * synchronized locks only this watcher instance. The hundred instances share no lock, and
         * these callbacks arrive on the main thread. The Editable argument is ignored because
         * every field is re-read anyway.
         */
        public synchronized void afterTextChanged(Editable s) {
            if (!mEditing) {
                mEditing = true;

                // The local names follow the grid. The word gives the units digit (one is 0, two
                // is 1, through ten is 9), and the suffix gives the tens digit, with no suffix
                // meaning 0. So four3 holds field 33, one1 holds field 10 and ten9 holds field 99.
                int one, two, tree, four, five, six, seven, eight, nine, ten;
                int one1, two1, tree1, four1, five1, six1, seven1, eight1, nine1, ten1;
                int one2, two2, tree2, four2, five2, six2, seven2, eight2, nine2, ten2;
                int one3, two3, tree3, four3, five3, six3, seven3, eight3, nine3, ten3;
                int one4, two4, tree4, four4, five4, six4, seven4, eight4, nine4, ten4;
                int one5, two5, tree5, four5, five5, six5, seven5, eight5, nine5, ten5;
                int one6, two6, tree6, four6, five6, six6, seven6, eight6, nine6, ten6;
                int one7, two7, tree7, four7, five7, six7, seven7, eight7, nine7, ten7;
                int one8, two8, tree8, four8, five8, six8, seven8, eight8, nine8, ten8;
                int one9, two9, tree9, four9, five9, six9, seven9, eight9, nine9, ten9;

                // An empty field counts as 0, so a partly filled grid still sums. Any other text
                // must be integer text for Integer.parseInt. Example: field 00 holding "10" and
                // field 37 holding "25", with everything else empty, gives 35.
                if (txt_j_point_0.getText().toString().equals("")) {
                    one = 0;
                } else {
                    one = Integer.parseInt(txt_j_point_0.getText().toString());
                }
                // The same empty-means-zero rule repeats for each field. A field cleared with
                // backspace drops out of the total on the very edit that empties it.
                if (txt_j_point_1.getText().toString().equals("")) {
                    two = 0;
                } else {
                    two = Integer.parseInt(txt_j_point_1.getText().toString());
                }
                if (txt_j_point_2.getText().toString().equals("")) {
                    tree = 0;
                } else {
                    tree = Integer.parseInt(txt_j_point_2.getText().toString());
                }
                if (txt_j_point_3.getText().toString().equals("")) {
                    four = 0;
                } else {
                    four = Integer.parseInt(txt_j_point_3.getText().toString());
                }
                if (txt_j_point_4.getText().toString().equals("")) {
                    five = 0;
                } else {
                    five = Integer.parseInt(txt_j_point_4.getText().toString());
                }
                if (txt_j_point_5.getText().toString().equals("")) {
                    six = 0;
                } else {
                    six = Integer.parseInt(txt_j_point_5.getText().toString());
                }
                if (txt_j_point_6.getText().toString().equals("")) {
                    seven = 0;
                } else {
                    seven = Integer.parseInt(txt_j_point_6.getText().toString());
                }
                if (txt_j_point_7.getText().toString().equals("")) {
                    eight = 0;
                } else {
                    eight = Integer.parseInt(txt_j_point_7.getText().toString());
                }
                if (txt_j_point_8.getText().toString().equals("")) {
                    nine = 0;
                } else {
                    nine = Integer.parseInt(txt_j_point_8.getText().toString());
                }
                if (txt_j_point_9.getText().toString().equals("")) {
                    ten = 0;
                } else {
                    ten = Integer.parseInt(txt_j_point_9.getText().toString());
                }

                //row 2

                if (txt_j_point_10.getText().toString().equals("")) {
                    // one1 is 0 while field 10 is empty. Row locals carry their tens digit as a
                    // suffix, so this row covers fields 10 to 19.
                    one1 = 0;
                } else {
                    one1 = Integer.parseInt(txt_j_point_10.getText().toString());
                }
                if (txt_j_point_11.getText().toString().equals("")) {
                    two1 = 0;
                } else {
                    two1 = Integer.parseInt(txt_j_point_11.getText().toString());
                }
                if (txt_j_point_12.getText().toString().equals("")) {
                    tree1 = 0;
                } else {
                    tree1 = Integer.parseInt(txt_j_point_12.getText().toString());
                }
                if (txt_j_point_13.getText().toString().equals("")) {
                    four1 = 0;
                } else {
                    four1 = Integer.parseInt(txt_j_point_13.getText().toString());
                }
                if (txt_j_point_14.getText().toString().equals("")) {
                    five1 = 0;
                } else {
                    five1 = Integer.parseInt(txt_j_point_14.getText().toString());
                }
                if (txt_j_point_15.getText().toString().equals("")) {
                    six1 = 0;
                } else {
                    six1 = Integer.parseInt(txt_j_point_15.getText().toString());
                }
                if (txt_j_point_16.getText().toString().equals("")) {
                    seven1 = 0;
                } else {
                    seven1 = Integer.parseInt(txt_j_point_16.getText().toString());
                }
                if (txt_j_point_17.getText().toString().equals("")) {
                    eight1 = 0;
                } else {
                    eight1 = Integer.parseInt(txt_j_point_17.getText().toString());
                }
                if (txt_j_point_18.getText().toString().equals("")) {
                    nine1 = 0;
                } else {
                    nine1 = Integer.parseInt(txt_j_point_18.getText().toString());
                }
                if (txt_j_point_19.getText().toString().equals("")) {
                    ten1 = 0;
                } else {
                    ten1 = Integer.parseInt(txt_j_point_19.getText().toString());
                }

                //row 3

                if (txt_j_point_20.getText().toString().equals("")) {
                    // one2 stands for field 20, the first of the row whose tens digit is 2.
                    one2 = 0;
                } else {
                    one2 = Integer.parseInt(txt_j_point_20.getText().toString());
                }
                if (txt_j_point_21.getText().toString().equals("")) {
                    two2 = 0;
                } else {
                    two2 = Integer.parseInt(txt_j_point_21.getText().toString());
                }
                if (txt_j_point_22.getText().toString().equals("")) {
                    tree2 = 0;
                } else {
                    tree2 = Integer.parseInt(txt_j_point_22.getText().toString());
                }
                if (txt_j_point_23.getText().toString().equals("")) {
                    four2 = 0;
                } else {
                    four2 = Integer.parseInt(txt_j_point_23.getText().toString());
                }
                if (txt_j_point_24.getText().toString().equals("")) {
                    five2 = 0;
                } else {
                    five2 = Integer.parseInt(txt_j_point_24.getText().toString());
                }
                if (txt_j_point_25.getText().toString().equals("")) {
                    six2 = 0;
                } else {
                    six2 = Integer.parseInt(txt_j_point_25.getText().toString());
                }
                if (txt_j_point_26.getText().toString().equals("")) {
                    seven2 = 0;
                } else {
                    seven2 = Integer.parseInt(txt_j_point_26.getText().toString());
                }
                if (txt_j_point_27.getText().toString().equals("")) {
                    eight2 = 0;
                } else {
                    eight2 = Integer.parseInt(txt_j_point_27.getText().toString());
                }
                if (txt_j_point_28.getText().toString().equals("")) {
                    nine2 = 0;
                } else {
                    nine2 = Integer.parseInt(txt_j_point_28.getText().toString());
                }
                if (txt_j_point_29.getText().toString().equals("")) {
                    ten2 = 0;
                } else {
                    ten2 = Integer.parseInt(txt_j_point_29.getText().toString());
                }

                //row four


                if (txt_j_point_30.getText().toString().equals("")) {
                    // one3 stands for field 30. In this row, four3 holds field 33 and ten3 holds
                    // field 39.
                    one3 = 0;
                } else {
                    one3 = Integer.parseInt(txt_j_point_30.getText().toString());
                }

                if (txt_j_point_31.getText().toString().equals("")) {
                    two3 = 0;
                } else {
                    two3 = Integer.parseInt(txt_j_point_31.getText().toString());
                }

                if (txt_j_point_32.getText().toString().equals("")) {
                    tree3 = 0;
                } else {
                    tree3 = Integer.parseInt(txt_j_point_32.getText().toString());
                }
                if (txt_j_point_33.getText().toString().equals("")) {
                    four3 = 0;
                } else {
                    four3 = Integer.parseInt(txt_j_point_33.getText().toString());
                }
                if (txt_j_point_34.getText().toString().equals("")) {
                    five3 = 0;
                } else {
                    five3 = Integer.parseInt(txt_j_point_34.getText().toString());
                }
                if (txt_j_point_35.getText().toString().equals("")) {
                    six3 = 0;
                } else {
                    six3 = Integer.parseInt(txt_j_point_35.getText().toString());
                }

                if (txt_j_point_36.getText().toString().equals("")) {
                    seven3 = 0;
                } else {
                    seven3 = Integer.parseInt(txt_j_point_36.getText().toString());
                }
                if (txt_j_point_37.getText().toString().equals("")) {
                    eight3 = 0;
                } else {
                    eight3 = Integer.parseInt(txt_j_point_37.getText().toString());
                }
                if (txt_j_point_38.getText().toString().equals("")) {
                    nine3 = 0;
                } else {
                    nine3 = Integer.parseInt(txt_j_point_38.getText().toString());
                }
                if (txt_j_point_39.getText().toString().equals("")) {
                    ten3 = 0;
                } else {
                    ten3 = Integer.parseInt(txt_j_point_39.getText().toString());
                }

                //row five




                if (txt_j_point_40.getText().toString().equals("")) {
                    // one4 stands for field 40. Rows of ten keep the grid order used by the submit
                    // checks and the request parameters.
                    one4 = 0;
                } else {
                    one4 = Integer.parseInt(txt_j_point_40.getText().toString());
                }
                if (txt_j_point_41.getText().toString().equals("")) {
                    two4 = 0;
                } else {
                    two4 = Integer.parseInt(txt_j_point_41.getText().toString());
                }
                if (txt_j_point_42.getText().toString().equals("")) {
                    tree4 = 0;
                } else {
                    tree4 = Integer.parseInt(txt_j_point_42.getText().toString());
                }
                if (txt_j_point_43.getText().toString().equals("")) {
                    four4 = 0;
                } else {
                    four4 = Integer.parseInt(txt_j_point_43.getText().toString());
                }
                if (txt_j_point_44.getText().toString().equals("")) {
                    five4 = 0;
                } else {
                    five4 = Integer.parseInt(txt_j_point_44.getText().toString());
                }
                if (txt_j_point_45.getText().toString().equals("")) {
                    six4 = 0;
                } else {
                    six4 = Integer.parseInt(txt_j_point_45.getText().toString());
                }
                if (txt_j_point_46.getText().toString().equals("")) {
                    seven4 = 0;
                } else {
                    seven4 = Integer.parseInt(txt_j_point_46.getText().toString());
                }
                if (txt_j_point_47.getText().toString().equals("")) {
                    eight4 = 0;
                } else {
                    eight4 = Integer.parseInt(txt_j_point_47.getText().toString());
                }
                if (txt_j_point_48.getText().toString().equals("")) {
                    nine4 = 0;
                } else {
                    nine4 = Integer.parseInt(txt_j_point_48.getText().toString());
                }
                if (txt_j_point_49.getText().toString().equals("")) {
                    ten4 = 0;
                } else {
                    ten4 = Integer.parseInt(txt_j_point_49.getText().toString());
                }

                //row 6

                if (txt_j_point_50.getText().toString().equals("")) {
                    // one5 stands for field 50, and six5 for field 55.
                    one5 = 0;
                } else {
                    one5 = Integer.parseInt(txt_j_point_50.getText().toString());
                }
                if (txt_j_point_51.getText().toString().equals("")) {
                    two5 = 0;
                } else {
                    two5 = Integer.parseInt(txt_j_point_51.getText().toString());
                }
                if (txt_j_point_52.getText().toString().equals("")) {
                    tree5 = 0;
                } else {
                    tree5 = Integer.parseInt(txt_j_point_52.getText().toString());
                }
                if (txt_j_point_53.getText().toString().equals("")) {
                    four5 = 0;
                } else {
                    four5 = Integer.parseInt(txt_j_point_53.getText().toString());
                }
                if (txt_j_point_54.getText().toString().equals("")) {
                    five5 = 0;
                } else {
                    five5 = Integer.parseInt(txt_j_point_54.getText().toString());
                }
                if (txt_j_point_55.getText().toString().equals("")) {
                    six5 = 0;
                } else {
                    six5 = Integer.parseInt(txt_j_point_55.getText().toString());
                }
                if (txt_j_point_56.getText().toString().equals("")) {
                    seven5 = 0;
                } else {
                    seven5 = Integer.parseInt(txt_j_point_56.getText().toString());
                }
                if (txt_j_point_57.getText().toString().equals("")) {
                    eight5 = 0;
                } else {
                    eight5 = Integer.parseInt(txt_j_point_57.getText().toString());
                }
                if (txt_j_point_58.getText().toString().equals("")) {
                    nine5 = 0;
                } else {
                    nine5 = Integer.parseInt(txt_j_point_58.getText().toString());
                }
                if (txt_j_point_59.getText().toString().equals("")) {
                    ten5 = 0;
                } else {
                    ten5 = Integer.parseInt(txt_j_point_59.getText().toString());
                }

                //row 7

                if (txt_j_point_60.getText().toString().equals("")) {
                    // one6 stands for field 60, and ten6 for field 69.
                    one6 = 0;
                } else {
                    one6 = Integer.parseInt(txt_j_point_60.getText().toString());
                }
                if (txt_j_point_61.getText().toString().equals("")) {
                    two6 = 0;
                } else {
                    two6 = Integer.parseInt(txt_j_point_61.getText().toString());
                }
                if (txt_j_point_62.getText().toString().equals("")) {
                    tree6 = 0;
                } else {
                    tree6 = Integer.parseInt(txt_j_point_62.getText().toString());
                }
                if (txt_j_point_63.getText().toString().equals("")) {
                    four6 = 0;
                } else {
                    four6 = Integer.parseInt(txt_j_point_63.getText().toString());
                }
                if (txt_j_point_64.getText().toString().equals("")) {
                    five6 = 0;
                } else {
                    five6 = Integer.parseInt(txt_j_point_64.getText().toString());
                }
                if (txt_j_point_65.getText().toString().equals("")) {
                    six6 = 0;
                } else {
                    six6 = Integer.parseInt(txt_j_point_65.getText().toString());
                }

                if (txt_j_point_66.getText().toString().equals("")) {
                    seven6 = 0;
                } else {
                    seven6 = Integer.parseInt(txt_j_point_66.getText().toString());
                }
                if (txt_j_point_67.getText().toString().equals("")) {
                    eight6 = 0;
                } else {
                    eight6 = Integer.parseInt(txt_j_point_67.getText().toString());
                }
                if (txt_j_point_68.getText().toString().equals("")) {
                    nine6 = 0;
                } else {
                    nine6 = Integer.parseInt(txt_j_point_68.getText().toString());
                }
                if (txt_j_point_69.getText().toString().equals("")) {
                    ten6 = 0;
                } else {
                    ten6 = Integer.parseInt(txt_j_point_69.getText().toString());
                }

                //row 8
                if (txt_j_point_70.getText().toString().equals("")) {
                    // one7 stands for field 70, and tree7 for field 72.
                    one7 = 0;
                } else {
                    one7 = Integer.parseInt(txt_j_point_70.getText().toString());
                }

                if (txt_j_point_71.getText().toString().equals("")) {
                    two7 = 0;
                } else {
                    two7 = Integer.parseInt(txt_j_point_71.getText().toString());
                }

                if (txt_j_point_72.getText().toString().equals("")) {
                    tree7 = 0;
                } else {
                    tree7 = Integer.parseInt(txt_j_point_72.getText().toString());
                }
                if (txt_j_point_73.getText().toString().equals("")) {
                    four7 = 0;
                } else {
                    four7 = Integer.parseInt(txt_j_point_73.getText().toString());
                }
                if (txt_j_point_74.getText().toString().equals("")) {
                    five7 = 0;
                } else {
                    five7 = Integer.parseInt(txt_j_point_74.getText().toString());
                }
                if (txt_j_point_75.getText().toString().equals("")) {
                    six7 = 0;
                } else {
                    six7 = Integer.parseInt(txt_j_point_75.getText().toString());
                }

                if (txt_j_point_76.getText().toString().equals("")) {
                    seven7 = 0;
                } else {
                    seven7 = Integer.parseInt(txt_j_point_76.getText().toString());
                }
                if (txt_j_point_77.getText().toString().equals("")) {
                    eight7 = 0;
                } else {
                    eight7 = Integer.parseInt(txt_j_point_77.getText().toString());
                }
                if (txt_j_point_78.getText().toString().equals("")) {
                    nine7 = 0;
                } else {
                    nine7 = Integer.parseInt(txt_j_point_78.getText().toString());
                }
                if (txt_j_point_79.getText().toString().equals("")) {
                    ten7 = 0;
                } else {
                    ten7 = Integer.parseInt(txt_j_point_79.getText().toString());
                }

                //row 9

                if (txt_j_point_80.getText().toString().equals("")) {
                    // one8 stands for field 80, and nine8 for field 88.
                    one8 = 0;
                } else {
                    one8 = Integer.parseInt(txt_j_point_80.getText().toString());
                }
                if (txt_j_point_81.getText().toString().equals("")) {
                    two8 = 0;
                } else {
                    two8 = Integer.parseInt(txt_j_point_81.getText().toString());
                }
                if (txt_j_point_82.getText().toString().equals("")) {
                    tree8 = 0;
                } else {
                    tree8 = Integer.parseInt(txt_j_point_82.getText().toString());
                }
                if (txt_j_point_83.getText().toString().equals("")) {
                    four8 = 0;
                } else {
                    four8 = Integer.parseInt(txt_j_point_83.getText().toString());
                }
                if (txt_j_point_84.getText().toString().equals("")) {
                    five8 = 0;
                } else {
                    five8 = Integer.parseInt(txt_j_point_84.getText().toString());
                }
                if (txt_j_point_85.getText().toString().equals("")) {
                    six8 = 0;
                } else {
                    six8 = Integer.parseInt(txt_j_point_85.getText().toString());
                }
                if (txt_j_point_86.getText().toString().equals("")) {
                    seven8 = 0;
                } else {
                    seven8 = Integer.parseInt(txt_j_point_86.getText().toString());
                }
                if (txt_j_point_87.getText().toString().equals("")) {
                    eight8 = 0;
                } else {
                    eight8 = Integer.parseInt(txt_j_point_87.getText().toString());
                }
                if (txt_j_point_88.getText().toString().equals("")) {
                    nine8 = 0;
                } else {
                    nine8 = Integer.parseInt(txt_j_point_88.getText().toString());
                }
                if (txt_j_point_89.getText().toString().equals("")) {
                    ten8 = 0;
                } else {
                    ten8 = Integer.parseInt(txt_j_point_89.getText().toString());
                }

                //row 10

                if (txt_j_point_90.getText().toString().equals("")) {
                    // one9 stands for field 90, the start of the last row, which ends with ten9
                    // for field 99.
                    one9 = 0;
                } else {
                    one9 = Integer.parseInt(txt_j_point_90.getText().toString());
                }
                if (txt_j_point_91.getText().toString().equals("")) {
                    two9 = 0;
                } else {
                    two9 = Integer.parseInt(txt_j_point_91.getText().toString());
                }
                if (txt_j_point_92.getText().toString().equals("")) {
                    tree9 = 0;
                } else {
                    tree9 = Integer.parseInt(txt_j_point_92.getText().toString());
                }
                if (txt_j_point_93.getText().toString().equals("")) {
                    four9 = 0;
                } else {
                    four9 = Integer.parseInt(txt_j_point_93.getText().toString());
                }
                if (txt_j_point_94.getText().toString().equals("")) {
                    five9 = 0;
                } else {
                    five9 = Integer.parseInt(txt_j_point_94.getText().toString());
                }
                if (txt_j_point_95.getText().toString().equals("")) {
                    six9 = 0;
                } else {
                    six9 = Integer.parseInt(txt_j_point_95.getText().toString());
                }
                if (txt_j_point_96.getText().toString().equals("")) {
                    seven9 = 0;
                } else {
                    seven9 = Integer.parseInt(txt_j_point_96.getText().toString());
                }
                if (txt_j_point_97.getText().toString().equals("")) {
                    eight9 = 0;
                } else {
                    eight9 = Integer.parseInt(txt_j_point_97.getText().toString());
                }
                if (txt_j_point_98.getText().toString().equals("")) {
                    nine9 = 0;
                } else {
                    nine9 = Integer.parseInt(txt_j_point_98.getText().toString());
                }
                if (txt_j_point_99.getText().toString().equals("")) {
                    ten9 = 0;
                } else {
                    ten9 = Integer.parseInt(txt_j_point_99.getText().toString());
                }


                // A single int sum over all hundred locals. String.valueOf is needed because
                // setText with a bare int would be read as a resource id. The submit handler
                // parses this text back, so it must stay plain integer text. Example: fields 05 =
                // 10, 50 = 20 and 99 = 5 show 35.
                txtTotalBalance.setText(String.valueOf(one + two + tree +
                        four + five + six + seven + eight + nine + ten +
                        one1 + two1 + tree1 + four1 + five1 + six1 + seven1 + eight1 + nine1 + ten1 +
                        one2 + two2 + tree2 + four2 + five2 + six2 + seven2 + eight2 + nine2 + ten2 +
                        one3 + two3 + tree3 + four3 + five3 + six3 + seven3 + eight3 + nine3 + ten3 +
                        one4 + two4 + tree4 + four4 + five4 + six4 + seven4 + eight4 + nine4 + ten4 +
                        one5 + two5 + tree5 + four5 + five5 + six5 + seven5 + eight5 + nine5 + ten5 +
                        one6 + two6 + tree6 + four6 + five6 + six6 + seven6 + eight6 + nine6 + ten6 +
                        one7 + two7 + tree7 + four7 + five7 + six7 + seven7 + eight7 + nine7 + ten7 +
                        one8 + two8 + tree8 + four8 + five8 + six8 + seven8 + eight8 + nine8 + ten8 +
                        one9 + two9 + tree9 + four9 + five9 + six9 + seven9 + eight9 + nine9 + ten9));

                // Cleared only after the total has been written, so the next change to this field
                // recomputes as usual.
                mEditing = false;
            }
        }

        /**
         * Unused because the total depends only on the final text, which afterTextChanged reads in
         * full.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Also left empty. Reading the fields in afterTextChanged already sees the completed edit,
         * so nothing per keystroke is needed here.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }


}
