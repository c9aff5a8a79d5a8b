/*
 * Persists three reading settings in a private SharedPreferences file: whether track backgrounds
 * show, whether translations show, and the playback speed. Each setter writes synchronously with
 * commit. Each getter returns a fixed default when nothing is stored.
 */
package refactor.business.learn.collation.collationHome.model;

import android.content.Context;
import android.content.SharedPreferences;

public class FZCollationPreference {
    private SharedPreferences preferences;

    public FZCollationPreference(Context context) {
        preferences = context.getSharedPreferences("collation_def_pre_name", Context.MODE_PRIVATE);
    }
    /**------------------------     显示课文背景     --------------------------*/
    public void setShowTractBg(boolean isShow){
        preferences.edit().putBoolean("show_tract_bg", isShow).commit();
    }
    public boolean isShowTractBg(){
        // Backgrounds show by default until turned off.
        return preferences.getBoolean("show_tract_bg", true);
    }

    /**------------------------     显示课文译文     --------------------------*/
    public void setShowTractTrans(boolean isShow){
        preferences.edit().putBoolean("show_tract_trans", isShow).commit();
    }
    public boolean isShowTractTrans(){
        // Translations stay hidden by default.
        return preferences.getBoolean("show_tract_trans", false);
    }

    /**------------------------     设置语速     --------------------------*/
    public void setTractSpeed(float speed){
        preferences.edit().putFloat("tract_speed", speed).commit();
    }
    public float getTractSpeed(){
        // Speed defaults to 1 when never set.
        return preferences.getFloat("tract_speed", 1);
    }

}
