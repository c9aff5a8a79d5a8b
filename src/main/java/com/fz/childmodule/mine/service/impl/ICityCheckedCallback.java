/*
 * Callback contract through which a chosen City is handed back to whoever asked for it.
 */
package com.fz.childmodule.mine.service.impl;

import com.fz.childmodule.mine.service.data.City;

/**
 * 城市选中回调
 */
public interface ICityCheckedCallback {
  void onCityChecked(City city);
}
