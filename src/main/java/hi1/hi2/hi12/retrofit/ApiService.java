/*
 * Declares the Retrofit endpoints the app posts to: each method sends form-encoded fields to a PHP
 * script resolved against the base URL and returns a Call that runs only when executed or
 * enqueued.
 */
package hi1.hi2.hi12.retrofit;

import hi1.hi2.hi12.OTPResponse;
import hi1.hi2.hi12.resetpasswordresponse.ResetPasswordResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * This and the next two calls parse the reply as an untyped Object, so callers must inspect
     * its structure themselves.
     */
    @FormUrlEncoded
    @POST("fcmregistration.php")
    Call<Object> fcmRegistration(@Field("user_id") final String user_id, @Field("fcm_token") final String fcm_token, @Field("deviceid") final String deviceid);

    @FormUrlEncoded
    @POST("share_points.php")
    Call<Object> sharePoints(@Field("user_id") final String user_id, @Field("phone") final String phone, @Field("share_point") final String share_point, @Field("to_mobile") final String to_mobile);

    @FormUrlEncoded
    @POST("redeem_points.php")
    Call<Object> redeemPoints(@Field("user_id") final String user_id, @Field("phone") final String phone, @Field("redeem_point") final String redeem_point, @Field("upi_type") final String upi_type, @Field("upi") final String upi);

    @FormUrlEncoded
    @POST("otp.php")
    Call<OTPResponse> saveOTP(@Field("mobile") final String mobile, @Field("code") final String code);


    /**
     * Sends mobile, password and code together and parses the reply into ResetPasswordResponse.
     */
    @FormUrlEncoded
    @POST("customer_forget_password.php")
    Call<ResetPasswordResponse> verifyResetPassword(@Field("mobile") final String mobile, @Field("password") final String password, @Field("code") final String code);
}
