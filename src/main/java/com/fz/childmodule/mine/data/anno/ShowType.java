/*
 * Groups two int show-type constants: 0 for DUB and 1 for PIC_BOOK.
 */
package com.fz.childmodule.mine.data.anno;

public @interface ShowType {
    int DUB = 0;
    int PIC_BOOK = 1;
}
