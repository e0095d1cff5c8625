/*
 * Serves as the entry screen: it stores the support contact in shared preferences, then either
 * forwards a user with a saved session straight to home or shows the login form. A login click
 * checks field lengths and posts mobile and password to customer_login.php with Volley. parse then
 * turns the reply into a session through SessionManager and opens MainActivity. The forget and OTP
 * buttons hand off to ForgetPassword and OTPActivity, the latter carrying the typed fields.
 */
package hi1.hi2.hi12;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The launcher: a logged-in user goes straight home, anyone else logs in with mobile and password.
 */
public class Login extends AppCompatActivity {
    EditText editMobile, editPassword;
    Button buttonLogin, buttonForget, buttonOtp;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs on every launch, before the session check, so the support name and mobile are in
        // the preferences even when the form is skipped; commit writes them before the next line
        // runs.
        getSharedPreferences(SessionManager.PREFER_NAME, MODE_PRIVATE).edit()
                .putString(SessionManager.SATTAPAGAL_SUPPORT_NAME, getString(R.string.support_name))
                .putString(SessionManager.SATTAPAGAL_SUPPORT_MOBILE, getString(R.string.support_mobile))
                .commit();
        session = new SessionManager(Login.this);
        // Returning here skips setContentView, so the view fields stay null for this instance and
        // nothing below may run for a logged-in user.
        if (session.isUserLoggedIn()) {
            startActivity(new Intent(Login.this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        editMobile = findViewById(R.id.editMobile);
        editPassword = findViewById(R.id.editPassword);
        buttonLogin = findViewById(R.id.buttonLogin);
        buttonForget = findViewById(R.id.buttonForget);
        buttonOtp = findViewById(R.id.buttonOtp);

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only lengths are checked, the mobile after trimming and the password as typed:
                // "98765" fails the first test, and a ten-digit mobile with "ab" fails the second.
                if (editMobile.getText().toString().trim().length() < 10) {
                    Toast.makeText(Login.this, "Please enter min 10 digit.", Toast.LENGTH_SHORT).show();
                } else if (editPassword.getText().toString().length() < 3) {
                    Toast.makeText(Login.this, "Please enter min 3 digit.", Toast.LENGTH_SHORT).show();
                } else {
                    login();
                }
            }
        });
        buttonForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this, ForgetPassword.class));
            }
        });
        buttonOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These extras are passed untrimmed and without the length checks of the login
                // path.
                Intent i = new Intent(Login.this, OTPActivity.class);
                i.putExtra("mobile", editMobile.getText().toString());
                i.putExtra("password", editPassword.getText().toString());
                startActivity(i);
            }
        });
    }

    void login() {
        final StringRequest req = new StringRequest(Request.Method.POST, Config.ServerURL + "customer_login.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parse(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            // Volley calls this when it builds the form body, so the field texts are read at send
            // time.
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("mobile", editMobile.getText().toString().trim());
                Params.put("password", editPassword.getText().toString());
                return Params;
            }
        };
        // A new request queue is created for every login attempt.
        Volley.newRequestQueue(Login.this).add(req);
    }

    /**
     * The reply must be a JSON array: empty means no account matched; otherwise the first object's
     * id, name, phone and totalpoints become the session. A reply that is not an array, or lacks
     * one of those keys, ends in the catch and leaves the screen as it is.
     */
    void parse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() == 0) {
                Toast.makeText(Login.this, "Wrong mobile or password", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            session.createUserLoginSession(jsonObject.getString("id"), jsonObject.getString("name"), jsonObject.getString("phone"), jsonObject.getString("totalpoints"));
            startActivity(new Intent(Login.this, MainActivity.class));
            // finish drops Login from the back stack, so Back from home does not return to the
            // form.
            finish();
        } catch (Exception e) {
        }
    }
}
