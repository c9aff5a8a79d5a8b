/*
 * Wrapper over the application's funchat_config SharedPreferences, reached through a lazily
 * created shared instance. Each setter commits synchronously.
 */
package com.fz.childmodule.justalk.data.javabean;

import android.content.Context;
import android.content.SharedPreferences;

import com.fz.childmodule.justalk.JustalkProviderManager;

public class Prefs {
    private SharedPreferences preferences;
    private Context context;
    private static Prefs instance;
    /**
     * Reads the application from JustalkProviderManager, so the application must be set before the
     * first instance is made. The constructor is public, but every instance reads the same file.
     */
    public Prefs() {
        context = JustalkProviderManager.getInstance().getApplication();
        preferences = context.getSharedPreferences("funchat_config", Context.MODE_PRIVATE);
    }

    public static Prefs getInstance() {
        if (instance == null)
            instance = new Prefs();
        return instance;
    }
    public void setFloatPermission(boolean isTrue ){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("float_permision",isTrue);
        editor.commit();
    }
    /**
     * Defaults to true when nothing has been written.
     */
    public boolean getFloatPermission(){
        return preferences.getBoolean("float_permision",true);
    }

    /**
     * Flags only go one way here: setFlag always stores true, and a flag never set reads as false.
     */
    public  boolean isFlagSet(String flag){
        return preferences.getBoolean(flag, false);
    }
    public void setFlag( String flag){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(flag, true);
        editor.commit();
    }

    public void setSelectedPosition(int pos) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("doodle_selected_position", pos);
        editor.commit();
    }
    /**
     * Defaults to 0 when nothing has been stored.
     */
    public int getSelectedPosition() {
        return preferences.getInt("doodle_selected_position", 0);
    }

}
