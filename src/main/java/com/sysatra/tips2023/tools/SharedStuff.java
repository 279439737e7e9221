/*
 * Stores a locked flag for each integer item id in a private SharedPreferences file. Each flag's
 * key is the id written as a decimal string.
 */
package com.sysatra.tips2023.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedStuff {

    private static final String filename = "new apppp guide shared data fileeee";
    private final SharedPreferences preferences;
    public SharedStuff(Context context) {
        // The application context keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(filename,Context.MODE_PRIVATE);
    }
    public void setLocked(int id,boolean locked) {
        SharedPreferences.Editor editor = preferences.edit();
        // For example, id 7 is stored under the key "7". apply() writes to disk in the background,
        // so this method returns before the write is finished.
        editor.putBoolean(""+id,locked);
        editor.apply();
    }

    // Items are locked until explicitly unlocked
    public boolean getLocked(int id) {
        return preferences.getBoolean(""+id,true);
    }
}
