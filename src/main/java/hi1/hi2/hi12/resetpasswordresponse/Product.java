/*
 * Maps one element of the reset-password reply's products array, with Gson filling each public
 * field from the JSON key named in its annotation.
 */
package hi1.hi2.hi12.resetpasswordresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("password")
    @Expose
    public String password;

}
