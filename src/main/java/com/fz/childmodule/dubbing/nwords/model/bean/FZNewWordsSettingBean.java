package com.fz.childmodule.dubbing.nwords.model.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZNewWordsSettingBean implements IKeep {
    /**
     * Thresholds stay 0 unless filled from the data.
     */
    public int reviews;
    public int score_high_grasp;
    public int read_grasp;
    public int score_low_add;
}
