/*
 * Stand-in for Meituan Robust (hot-patch SDK, not served): marks a method a patch may change.
 */
package com.meituan.robust.patch.annotaion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface Modify {
    String value() default "";
}
