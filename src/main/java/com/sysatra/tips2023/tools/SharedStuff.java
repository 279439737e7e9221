package com.sysatra.tips2023.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedStuff {

    /**
     * Renaming this file starts a new preferences store, losing every saved unlock.
     */
    private static final String filename = "new apppp guide shared data fileeee";
    private final SharedPreferences SP;
    public SharedStuff(Context context) {
        // The application context keeps no activity alive; mode 0 is MODE_PRIVATE.
        SP = context.getApplicationContext().getSharedPreferences(filename,0);
    }
    public void setLocked(int id,boolean last) {
        SharedPreferences.Editor editor = SP.edit();
        // The key is the id as a decimal string, e.g. 7 becomes "7".
        editor.putBoolean(""+id,last);
        editor.apply();
    }

    // Items are locked until explicitly unlocked
    public boolean getLocked(int id) {
        return SP.getBoolean(""+id,true);
    }
}
