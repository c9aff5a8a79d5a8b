/*
 * Holds one audio link and its English subtitle text.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;

public class PetSmeltCourse implements IKeep {
    public String audio;  // 音频链接
    public String subtitle_en;  // 英文音频字幕
}
