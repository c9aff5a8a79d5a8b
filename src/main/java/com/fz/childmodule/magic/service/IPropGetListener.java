/*
 * Callback that receives the list of props once they have been fetched.
 */
package com.fz.childmodule.magic.service;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public interface IPropGetListener {
    void onPropGetResponse(ArrayList<Prop> mProps);
}
