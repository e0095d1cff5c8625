/*
 * Wraps the reset-password JSON reply whose products key holds a list of Product entries.
 */
package hi1.hi2.hi12.resetpasswordresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordResponse {

    /**
     * Keeps this empty list when the key is absent.
     */
    @SerializedName("products")
    @Expose
    public List<Product> products = new ArrayList<Product>();

}
