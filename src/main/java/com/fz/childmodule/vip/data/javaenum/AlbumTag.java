/*
 * Int codes for an album's corner badge; VipSimpleCourse.getAlbumTag returns one of them.
 */
package com.fz.childmodule.vip.data.javaenum;

import androidx.annotation.IntDef;

@IntDef({AlbumTag.VIP, AlbumTag.PAY, AlbumTag.UNKNOW})
public @interface AlbumTag {

    int UNKNOW = 0;
    int VIP = 1;
    int PAY = 2;
}
