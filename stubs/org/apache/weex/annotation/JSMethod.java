// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// marks a module/component method callable from script.
package org.apache.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    String alias() default "_";

    boolean uiThread() default true;
}
