/*
 * Method annotation kept at runtime, so it can be read by reflection; desc is required and isTest
 * defaults to false.
 */
package com.fz.lib.childbase.data.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TestOnly {
    boolean isTest() default false;
    String desc();
}
