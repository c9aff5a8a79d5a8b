/*
 * Chooses the video definition to play and stores the user's pick. On network type 1 the stored
 * pick is ignored and the result depends only on the user's SVIP flag. On any other network type
 * the stored pick is returned, with SUPER cut down to STANDARD for users without SVIP.
 */
package com.fz.childmodule.dubbing.utils;

import android.content.Context;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.media.video.FZVideoDefinition;

public class VideoDefinitionUtils {

    public static VideoDefinitionUtils instance;

    /**
     * Builds the shared instance on the first call and returns that same object on later calls.
     */
    public static VideoDefinitionUtils getInstance() {
        if (instance == null) {
            synchronized (VideoDefinitionUtils.class) {
                instance = new VideoDefinitionUtils();
            }
        }
        return instance;
    }

    /** Remembers the definition the user picked; getVideoDefinition uses it off Wi-Fi. */
    public void saveDefinition(FZVideoDefinition definition) {
        DubPreferenceHelper.instance.setLastSetDefinition(definition);
    }

    public FZVideoDefinition getVideoDefinition(Context context) {
        if (Utils.getNetworkType(context) == 1) {
            if(DubProviderManager.getInstance().getLoginProvider().getUser().isSVip()){
                return FZVideoDefinition.SUPER;
            } else {
                return FZVideoDefinition.HEIGHT;
            }
        } else {
            // With no stored pick yet, the fallback is STANDARD regardless of the user's SVIP
            // flag.
            if (DubPreferenceHelper.instance.getLastSetDefinition() != null) {
                FZVideoDefinition definition = DubPreferenceHelper.instance.getLastSetDefinition();
                // Example: a stored SUPER for a user without SVIP is returned as STANDARD, while a
                // stored HEIGHT is returned unchanged for any user.
                if (definition == FZVideoDefinition.SUPER) {
                    if (!DubProviderManager.getInstance().getLoginProvider().getUser().isSVip()){
                        definition = FZVideoDefinition.STANDARD;
                    }
                }
                return definition;
            } else {
                return FZVideoDefinition.STANDARD;
            }
        }
    }
}
