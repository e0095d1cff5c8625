/*
 * On start, reads the mobile and password passed in the launching intent, makes a random
 * four-digit code, registers it with the server through saveOTP and texts it to that number. The
 * code field can be typed by hand or filled by the listener bound to SmsReceiver. The verify
 * button posts mobile, password and the typed code; when the server's first product reports
 * success "1", an SMS with the returned mobile and password is sent and the user moves to Login,
 * otherwise ForgetPassword opens. All network results arrive later through asynchronous Retrofit
 * callbacks.
 */
package hi1.hi2.hi12;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import hi1.hi2.hi12.resetpasswordresponse.ResetPasswordResponse;
import hi1.hi2.hi12.retrofit.ApiService;
import hi1.hi2.hi12.retrofit.RetrofitClientInstance;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends AppCompatActivity {

    OtpEditText otpEditText;
    Button buttonVerify;
    /**
     * Set only when the intent carries extras; without them all three stay null and the verify
     * click sends null mobile and password.
     */
    String mobile,password,otpcode;
    /**
     * Must be created before sendSMS runs, because sendSMS calls saveOTP, which uses this service.
     */
    private ApiService mAPIService;
    private static final String TAG = "OTPActivity";


    public void showResponse(String response) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_otp);

        // Placed before the code is sent below, since sending depends on this service through
        // saveOTP.
        mAPIService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);


        otpEditText = findViewById(R.id.et_otp);
        buttonVerify = findViewById(R.id.buttonVerify);

        Bundle bundle = getIntent().getExtras();
        // With no extras no code is made or sent, yet the verify button still works with null
        // values.
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            password = bundle.getString("password");

            // four-digit code from 1000 to 9999
            otpcode = "" + (new SecureRandom().nextInt(9000) + 1000);

            // The text is the fixed label joined directly to the code, e.g. code 4821 gives "Your
            // OTP Code:4821".
            String smsText = "Your OTP Code:"+otpcode;
            sendSMS(mobile, otpcode,smsText);

        }
        buttonVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the typed code at click time, while mobile and password come from the
                // fields set in onCreate.
                verifyResetPassword(mobile,password,otpEditText.getText().toString());

            }
        });


        // The listener is handed to SmsReceiver's static bindListener; whatever text it later
        // receives replaces the whole content of the code field.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                otpEditText.setText(messageText);
            }
        });

    }



    /**
     * Enqueues the server save before sending the SMS, so the code is registered even if sending
     * throws. Any exception from SmsManager only shows its message as a toast and prints the stack
     * trace; nothing is retried.
     */
    public void sendSMS(String phoneNo, String otpcode, String msg) {
        try {


            // Uses the mobile field rather than phoneNo; both hold the same value when called from
            // onCreate.
            saveOTP(mobile,otpcode);

            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
            Toast.makeText(getApplicationContext(), "Message Sent",
                    Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(),
                    Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }








    public void saveOTP(String mobile,String code) {
        try {
            // The call is asynchronous: this method returns at once and the result is only logged.
            // A non-successful HTTP status is ignored without any message.
            mAPIService.saveOTP(mobile,code).enqueue(new Callback<OTPResponse>() {
                @Override
                public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {

                    if (response.isSuccessful()) {
                        showResponse(response.body().toString());
                        Log.i(TAG, "post submitted to API." + response.body().toString());

                    }
                }

                @Override
                public void onFailure(Call<OTPResponse> call, Throwable t) {
                    Log.e(TAG, "Unable to submit post to API." + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();


        }

    }


    /**
     * Posts the three values; on a successful reply, only the first entry of products is read. It
     * is turned back into JSON with Gson and then into a JSONObject so its fields can be read by
     * name.
     */
    public void verifyResetPassword(String mobile,String password,String otpcode) {
        try {
            mAPIService.verifyResetPassword(mobile,password,otpcode).enqueue(new Callback<ResetPasswordResponse>() {
                @Override
                public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {

                    if (response.isSuccessful()) {

                        String jsonString = new Gson().toJson(response.body().products.get(0));

                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);

                            // success is compared as text, ignoring case, so any value other than
                            // "1" (e.g. "0") takes the ForgetPassword branch.
                            if (jsonObject.getString("success").equalsIgnoreCase("1")) {

                                try {
                                    SmsManager smsManager = SmsManager.getDefault();
                                    // Both the message and its recipient come from the server's
                                    // reply, not from the fields of this activity.
                                    String msg = "Your username: " +jsonObject.getString("mobile")+ "and password is:" +jsonObject.getString("password");
                                    smsManager.sendTextMessage(jsonObject.getString("mobile"), null, msg, null, null);
                                    Toast.makeText(getApplicationContext(), "Message Sent",
                                            Toast.LENGTH_LONG).show();
                                } catch (Exception ex) {
                                    Toast.makeText(getApplicationContext(), ex.getMessage(),
                                            Toast.LENGTH_LONG).show();
                                    ex.printStackTrace();
                                }

                                // Reached even when sending the SMS failed, since that catch only
                                // shows a toast; finish removes this screen from the back stack.
                                Intent intent = new Intent(OTPActivity.this, Login.class);
                                startActivity(intent);
                                finish();

                            }else{
                                // No finish here, so this screen stays underneath ForgetPassword.
                                Intent intent = new Intent(OTPActivity.this, ForgetPassword.class);
                                startActivity(intent);
                            }

                            // Logged after either branch, once the reply was parsed.
                            Log.i(TAG, "post submitted to API." + response.body().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                    Log.e(TAG, "Unable to submit post to API." + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();


        }

    }


}
