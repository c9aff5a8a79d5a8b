/*
 * Callback that hands back an ArrayList of Prop objects in one call.
 */
package com.fz.childmodule.stage.service.data;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public interface IPropGetListener {
    void onPropGetResponse(ArrayList<Prop> data);
}
