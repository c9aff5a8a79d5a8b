/*
 * Computes one point on a quadratic Bézier curve.
 */
package com.fz.childmodule.dubbing.utils;

import android.graphics.PointF;

public class BezierUtil {

    /**
     * 二阶贝塞尔曲线上 t 处的点
     */
    public static PointF calculateBezierPointForQuadratic(float t, PointF p0, PointF p1, PointF p2) {
        PointF point = new PointF();
        float temp = 1.0F - t;
        // The weights are (1-t)², 2t(1-t) and t²; at t = 0.5 the point is 0.25·p0 + 0.5·p1 +
        // 0.25·p2.
        point.x = temp * temp * p0.x + 2.0F * t * temp * p1.x + t * t * p2.x;
        point.y = temp * temp * p0.y + 2.0F * t * temp * p1.y + t * t * p2.y;
        return point;
    }
}
