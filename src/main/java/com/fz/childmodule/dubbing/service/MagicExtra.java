/*
 * Launch data for magic-school dubbing and subtitle preview, built from courseId and trainId;
 * showId and sensorData stay null until a caller sets them.
 */
package com.fz.childmodule.dubbing.service;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;

import com.fz.childmodule.stage.service.data.MagicSensorData;

import java.io.Serializable;

@Keep
public class MagicExtra implements Serializable {
    public String courseId;
    public String trainId;
    public String showId;
    public MagicSensorData sensorData;

    /**
     * IntRange is only a lint check, so values outside 0 to 2 are not rejected at runtime.
     */
    @IntRange(from = 0, to = 2)
    public int starGamma;
    @IntRange(from = 0, to = 2)
    public int starBeta;
    @IntRange(from = 0, to = 1)
    public int starAlpha;

    public MagicExtra(String courseId, String trainId) {
        this.courseId = courseId;
        this.trainId = trainId;
    }
}
