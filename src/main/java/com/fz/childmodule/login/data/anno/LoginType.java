/*
 * Int codes for login methods, declared as constants on an annotation with no elements.
 */
package com.fz.childmodule.login.data.anno;

public @interface LoginType {
    int QQ = 1;
    int WEIBO = 2;
    int WECHAT = 3;
    int JG = 5;
    int CODE = 6;
    int PWD = 7;
}
