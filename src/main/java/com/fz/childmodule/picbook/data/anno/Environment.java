/*
 * Annotation type used only as a holder of two int constants: CHILD as 0 and QPY as 1.
 */
package com.fz.childmodule.picbook.data.anno;

public @interface Environment {

    int CHILD = 0;//客户端
    int QPY = 1;
}
