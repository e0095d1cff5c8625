/*
 * Wraps one private SharedPreferences file that holds the login flag, the user's id, name, phone
 * and point balance, the current game, and support contact keys. Writers use commit, so values are
 * on disk when the call returns, and readers return null for keys never written. Other screens
 * open the same file directly through PREFER_NAME and the public key constants, so renaming a key
 * or the file name changes what they read.
 */
package hi1.hi2.hi12;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashMap;

public class SessionManager
{

    /**
     * Editor shared by every write of this instance; each write method commits its own batch.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    /**
     * File name that Sendp also opens directly to read the support keys.
     */
    public static final String PREFER_NAME = "SATTAWINAPPPref1";
    private static final String IS_USER_LOGIN = "SATTAWINIsUserLoggedIn";
    public static final String SATTAPAGAL_KEY_USER_ID="SATTAPAGAL_LOGGED_ID";
    public static final String SATTAPAGAL_KEY_USER_NAME="SATTAPAGAL_LOGGED_NAME";
    public static final String SATTAPAGAL_KEY_GAME_ID="SATTAPAGAL_KEY_GAME_ID";
    public static final String SATTAPAGAL_KEY_GAME_NAME="SATTAPAGAL_KEY_GAME_NAME";
    public static final String SATTAPAGAL_KEY_GAME_START="SATTAPAGAL_KEY_GAME_START";
    public static final String SATTAPAGAL_KEY_GAME_END="SATTAPAGAL_KEY_GAME_END";
    public static final String SATTAPAGAL_KEY_USER_EMAIL="SATTAPAGAL_LOGGED_EMAIL";
    public static final String SATTAPAGAL_KEY_USER_PHONE="SATTAPAGAL_LOGGED_USER_PHONE";
    public static final String SATTAPAGAL_KEY_USER_POINT="SATTAPAGAL_LOGGED_USER_POINT";
    /**
     * Read by other screens; no method here writes the support keys.
     */
    public static final String SATTAPAGAL_SUPPORT_NAME="SATTAPAGAL_SUPPORT_NAME";
    public static final String SATTAPAGAL_SUPPORT_MOBILE="SATTAPAGAL_SUPPORT_MOBILE";



    public SessionManager(Context context)
    {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    /**
     * Sets the login flag and the user fields in one commit. The email key is not written here,
     * and the point balance is stored as a string that readers must parse.
     */
    public void createUserLoginSession(
            String id,
            String name,
            String phone,
            String point)
    {

        editor.putBoolean(IS_USER_LOGIN, true);
        editor.putString(SATTAPAGAL_KEY_USER_ID, id);
        editor.putString(SATTAPAGAL_KEY_USER_NAME, name);

        editor.putString(SATTAPAGAL_KEY_USER_PHONE, phone);
        editor.putString(SATTAPAGAL_KEY_USER_POINT, point);
        editor.commit();
    }


    /**
     * Returns a new map on each call. Values are null for keys never saved, so callers must handle
     * null before parsing the point value. Email is not included.
     */
    public HashMap<String, String> getUser() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(SATTAPAGAL_KEY_USER_ID, pref.getString(SATTAPAGAL_KEY_USER_ID, null));
        user.put(SATTAPAGAL_KEY_USER_NAME, pref.getString(SATTAPAGAL_KEY_USER_NAME, null));
        user.put(SATTAPAGAL_KEY_USER_POINT, pref.getString(SATTAPAGAL_KEY_USER_POINT, null));
        user.put(SATTAPAGAL_KEY_USER_PHONE, pref.getString(SATTAPAGAL_KEY_USER_PHONE, null));
        return user;
    }
    /**
     * Stores the current game's id, name and times in one commit without touching the user data.
     */
    public void createCurrentGame(String id,String name,String start_time,String end_time)
    {
        editor.putString(SATTAPAGAL_KEY_GAME_ID, id);
        editor.putString(SATTAPAGAL_KEY_GAME_NAME, name);
        editor.putString(SATTAPAGAL_KEY_GAME_START, start_time);
        editor.putString(SATTAPAGAL_KEY_GAME_END, end_time);
        editor.commit();
    }
    public HashMap<String, String> getCurrentGame() {
        HashMap<String, String> game = new HashMap<String, String>();
        game.put(SATTAPAGAL_KEY_GAME_ID, pref.getString(SATTAPAGAL_KEY_GAME_ID, null));
        game.put(SATTAPAGAL_KEY_GAME_NAME, pref.getString(SATTAPAGAL_KEY_GAME_NAME, null));
        game.put(SATTAPAGAL_KEY_GAME_START, pref.getString(SATTAPAGAL_KEY_GAME_START, null));
        game.put(SATTAPAGAL_KEY_GAME_END, pref.getString(SATTAPAGAL_KEY_GAME_END, null));
        return game;
    }


    /**
     * Returns true when the user is not logged in, the inverse of isUserLoggedIn.
     */
    public boolean checkLogin()
    {
        // Check login status
        if (!this.isUserLoggedIn())
        {

            return true;
        }
        return false;
    }



    public void logoutUser()
    {
        // API 24 and later delete the whole file; older versions clear every key, which also
        // removes the support and game entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            _context.deleteSharedPreferences(PREFER_NAME);
        }
        else
        {
            // apply and then commit both write the cleared editor; commit blocks until the clear
            // is on disk.
            editor.clear();
            editor.apply();
            editor.commit();
        }



    }

    /**
     * False when the flag was never set or after logoutUser.
     */
    public boolean isUserLoggedIn() {
        return pref.getBoolean(IS_USER_LOGIN, false);
    }
}
