/*
 * Declares a Retrofit endpoint that form-posts Paytm order fields and gets back a Checksum.
 */
package hi1.hi2.hi12;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    /**
     * Computed once when Api initializes, so Config.ServerURL must already be set by then.
     */
    String BASE_URL = Config.ServerURL+"paytm/";

    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> getChecksum(
            @Field("MID") String mid,
            @Field("ORDER_ID") String orderId,
            @Field("CUST_ID") String CUST_ID,
            @Field("CHANNEL_ID") String CHANNEL_ID,
            @Field("TXN_AMOUNT") String TXN_AMOUNT,
            @Field("WEBSITE") String WEBSITE,
            @Field("CALLBACK_URL") String CALLBACK_URL,
            @Field("INDUSTRY_TYPE_ID") String INDUSTRY_TYPE_ID
    );

}
