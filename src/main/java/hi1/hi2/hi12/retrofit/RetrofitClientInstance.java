/*
 * Builds one shared Retrofit client on first use, pointed at Config.ServerURL with Gson
 * conversion, and returns the same instance afterwards.
 */
package hi1.hi2.hi12.retrofit;

import android.os.Handler;
import android.os.Looper;

import hi1.hi2.hi12.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        // Config.ServerURL is read only on this first call, so App must have set it, and a later
        // change does not reach the client; Retrofit rejects a base URL that does not end in a
        // slash.
        if (retrofit == null) {
            // Replies reach their callbacks on the main thread, as Retrofit delivers them on a device.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.ServerURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
