/*
 * Carries one public cityName string, which stays null until a caller assigns it.
 */
package com.fz.module.main.data.event;

import com.fz.lib.childbase.data.IKeep;

public class FZEventCityChecked implements IKeep {
    public String cityName;
}
