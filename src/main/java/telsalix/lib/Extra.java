/*
 * Parameter annotation holding one string value, kept in class files but not visible to runtime
 * reflection.
 */
package telsalix.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface Extra {

    String value();
}
