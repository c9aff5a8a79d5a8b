package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * The sample shows audio as a relative path, not a full URL.
 */
public class PetSmeltCourse implements IKeep {

    /**
     * subtitle_en : Who doesn't want to have a little pet?
     * audio : fz_audio/06d8ea1500d9caa78a211158834d18d5.mp3
     */

    public String subtitle_en;
    public String audio;
}
