/*
 * Key-value settings store with typed writes and defaulted boolean and string reads.
 */
package com.fz.lib.childbase.utils.prefer;

public interface IPreferProcess {
    <T> void put(String key, T value);


    Boolean getBoolean(String key, boolean defaultValue);

    String getString(String key, String defaultValue);
}
