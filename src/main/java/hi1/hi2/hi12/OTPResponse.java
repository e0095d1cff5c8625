/*
 * Gson model for the saveOTP reply, mapping JSON keys success and uid to public fields.
 */
package hi1.hi2.hi12;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPResponse {
    @SerializedName("success")
    @Expose
    public Integer success;
    @SerializedName("uid")
    @Expose
    public String uid;
}
