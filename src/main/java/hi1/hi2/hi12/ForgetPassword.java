/*
 * Resets a forgotten password in two network steps keyed by mobile number. The button handler
 * checks the inputs, and submitdetail posts the mobile number, new password and device id through
 * Volley. If any reply element says "success", parse passes the same values to the Retrofit
 * ApiService reset call. A reset reply whose first product has success "1" returns to Login. Any
 * other value opens a fresh copy of this screen.
 */
package hi1.hi2.hi12;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.google.gson.Gson;

import hi1.hi2.hi12.resetpasswordresponse.ResetPasswordResponse;
import hi1.hi2.hi12.retrofit.ApiService;
import hi1.hi2.hi12.retrofit.RetrofitClientInstance;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*Make Activity to allow user to set new password if he forgets with mobile number as user id
 * */
public class ForgetPassword extends AppCompatActivity {
    private static final String TAG = "ForgetActivity";
    Button btnHome, buttonChange;
    EditText editMobile, editTextReNew;
    /**
     * The device's Settings.Secure.ANDROID_ID. It is sent as deviceid in the check request and as
     * the code argument of the reset call.
     */
    String android_id;
    private ApiService mAPIService;
    /**
     * Holds the response value of the last array element parse has read.
     */
    String responses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        setContentView(R.layout.activity_forget_password);
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // use RetrofitClientInstance class to make instance of retrofit
        mAPIService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        btnHome = findViewById(R.id.btnHome);
        buttonChange = findViewById(R.id.buttonChange);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ForgetPassword.this, Login.class);
                startActivity(i);
                finish();
            }
        });
        editMobile = findViewById(R.id.editMobile);
        editTextReNew = findViewById(R.id.editTextReNew);
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Live hint only: it flags fewer than 10 characters while typing. The button
                // handler enforces the same minimum.
                if (editMobile.getText().toString().length() < 10) {
                    editMobile.setError("Enter valid mobile number");
                } else {
                    editMobile.setError(null);
                }
            }
        });

        editTextReNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Flags two characters or fewer, which matches the button's rule of at least 3
                // characters.
                if (editTextReNew.getText().toString().length() <= 2) {
                    editTextReNew.setError("Password Should be greater than 3 or more");
                } else {
                    editTextReNew.setError(null);
                }
            }
        });
        buttonChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each failed check shows a toast and stops; submitdetail runs only with a mobile
                // number of at least 10 characters and a password of at least 3.
                if (editMobile.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(ForgetPassword.this, "Please enter min 10 digit.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (editMobile.getText().toString().length() < 10) {
                        Toast.makeText(ForgetPassword.this, "Please enter min 10 digit.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (editTextReNew.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(ForgetPassword.this, "Please enter min 10 digit.", Toast.LENGTH_SHORT).show();
                } else {
                    if (editTextReNew.getText().toString().length() < 3) {
                        Toast.makeText(ForgetPassword.this, "Please enter min 3 digit.", Toast.LENGTH_SHORT).show();
                    } else {
                        submitdetail();
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether the user exists; the progress dialog covers only this request.
     */
    void submitdetail() {
        final ProgressDialog pd = new ProgressDialog(ForgetPassword.this);
        pd.setMessage("Please Wait..");
        pd.setIndeterminate(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.show();
        String url_check_user = Config.ServerURL + "customer_check_user.php";
        final StringRequest req = new StringRequest(Request.Method.POST, url_check_user,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        parse(response);
                        // parse only enqueues the Retrofit call, so the dialog closes before the
                        // reset result arrives.
                        pd.dismiss();
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        Toast.makeText(ForgetPassword.this, "Server not reachable", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> Params = new HashMap<String, String>();
                // the POST parameters:
                Params.put("mobile", editMobile.getText().toString());
                Params.put("password", editTextReNew.getText().toString());
                Params.put("deviceid", android_id);
                return Params;
            }
        };
        Volley.newRequestQueue(ForgetPassword.this).add(req);

    }

    /**
     * Each element whose response is "success" starts one reset call. An unparseable reply is
     * dropped without any message.
     */
    void parse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                responses = jsonArray.getJSONObject(i).getString("response");
                if (responses.equals("success")) {
                    // user exists: send the new password to the reset API
                    verifyResetPassword(editMobile.getText().toString(), editTextReNew.getText().toString(), android_id);
                }
            }
        } catch (Exception e) {

        }
    }

    /*Sends the new password to the server through the retrofit APIService,
     * queued asynchronously with enqueue
     * */
    public void verifyResetPassword(String mobile, String password, String code) {
        try {
            // enqueue runs the call asynchronously and delivers the result to the callback. This
            // try therefore covers only building and queueing the call, not the callback body.
            mAPIService.verifyResetPassword(mobile, password, code).enqueue(new Callback<ResetPasswordResponse>() {

                @Override
                public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                    String jsonString;
                    // A non-2xx HTTP reply is ignored, with no message or navigation.
                    if (response.isSuccessful()) {
                        // Only the first product is examined; it is serialized with Gson and read
                        // back as a JSONObject so that its success field can be read by name.
                        jsonString = new Gson().toJson(response.body().products.get(0));

                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(jsonString);
                            if (obj.getString("success").equalsIgnoreCase("1")) {
                                try {
                                    Toast.makeText(getApplicationContext(), "Password Reset Sucessfully", Toast.LENGTH_LONG).show();
                                } catch (Exception ex) {
                                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                                    ex.printStackTrace();
                                }
                                Intent intent = new Intent(ForgetPassword.this, Login.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // The current instance is not finished, so it stays on the back
                                // stack under the new one.
                                Intent intent = new Intent(ForgetPassword.this, ForgetPassword.class);
                                startActivity(intent);
                            }
                            Log.i(TAG, "post submitted to API." + response.body().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                    // Network failures are only logged; the user sees no message.
                    Log.e(TAG, "Unable to submit post to API." + t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
