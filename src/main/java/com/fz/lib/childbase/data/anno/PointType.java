/*
 * Holds one int constant, DOWNLOAD_SHOW, equal to 1.
 */
package com.fz.lib.childbase.data.anno;

//提升收益类型
public @interface PointType {
    int DOWNLOAD_SHOW = 1;//下载作品
}
