/*
 * Plain pair of a storage key and its hash string.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

@Keep
public class FileKey {
    public String key;
    public String hash;
}
