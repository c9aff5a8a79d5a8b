/*
 * Serializable holder of evaluation and rectify counts, a sale text and an explanation config,
 * marked with IKeep.
 */
package com.fz.childmodule.dubbing.album.model;

import com.fz.childmodule.dubbing.dub.model.DubbingAnalysisConfig;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class AbTestCount implements Serializable, IKeep {

    public int evalueTimes;
    public int evalueDayTimes;
    public int rectifyTimes;

    public String dubSaleText;
    public DubbingAnalysisConfig explainConfig;
}
