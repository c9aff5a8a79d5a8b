/*
 * Lets a property animator move a PointF along a quadratic Bézier curve whose bend comes from one
 * fixed control point.
 */
package com.fz.childmodule.dubbing.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {
    public PointF controlPoint;

    public BezierEvaluator(PointF point){
        this.controlPoint=point;
    }
    @Override
    public Object evaluate(float fraction, Object startPoint, Object endPoint) {
        PointF start = (PointF) startPoint;
        PointF end = (PointF) endPoint;
        // The animation fraction is used directly as the curve parameter t.
        return BezierUtil.calculateBezierPointForQuadratic(fraction,start,controlPoint,end);
    }
}
