/*
 * Declares an empty class with no fields or methods, so only its type carries meaning.
 */
package com.fz.childmodule.dubbing.newFm;

public class FZEventFmCourseContentBuy {
}
