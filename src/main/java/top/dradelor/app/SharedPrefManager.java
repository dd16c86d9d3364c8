/*
 * Wraps one private SharedPreferences file that holds the login session: user id, username, token
 * and a logged-in flag. saveUserData writes all four at once, the getters return null (or false
 * for the flag) when a key is missing, and logout empties the file. Each instance creates one
 * Editor in its constructor and reuses it for every write.
 */
package top.dradelor.app;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "gcoin_pref";
    private static final String KEY_USER_ID      = "key_user_id";
    private static final String KEY_USERNAME     = "key_username";
    private static final String KEY_TOKEN        = "key_token";
    private static final String KEY_IS_LOGGED_IN = "key_is_logged_in";

    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPrefManager(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // All writes go through this single editor and apply(), which updates the in-memory values
        // at once and writes to disk in the background.
        this.editor = sharedPreferences.edit();
    }

    // Simpan data user
    public void saveUserData(String userId, String username, String token) {
        editor.putString(KEY_USER_ID, userId);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_TOKEN, token);
        editor.putBoolean(KEY_IS_LOGGED_IN, true);
        editor.apply();
    }

    // Cek apakah user sudah login
    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    // Ambil user id
    public String getUserId() {
        return sharedPreferences.getString(KEY_USER_ID, null);
    }

    // Ambil username
    public String getUsername() {
        return sharedPreferences.getString(KEY_USERNAME, null);
    }

    // Ambil token
    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    // Logout - hapus semua data
    public void logout() {
        // clear removes every key in this preferences file, so afterwards isLoggedIn returns false
        // and each getter returns null.
        editor.clear();
        editor.apply();
    }
}
