package com.fz.lib.lib_grade;

import com.fz.lib.lib_grade.shengtong.ShengTongGradeEngine;
import com.fz.lib.lib_grade.tencent.TencentGradeEngine;

/**
 * Makes the scoring engine for the stored engine type: 3 is Tencent's, 4 is ShengTong's. The
 * engines for types 1 and 2 have no class in this tree, so those types get ShengTong's engine.
 */
public class GradeEngineFactory {

    public static final int TYPE_TENCENT = 3;
    public static final int TYPE_SHENGTONG = 4;

    public static GradeEngine createGradeEngine(int type) {
        if (type == TYPE_TENCENT) {
            return new TencentGradeEngine();
        }
        return new ShengTongGradeEngine();
    }
}
