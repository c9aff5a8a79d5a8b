/*
 * Callback that receives a list of Prop objects through its single method.
 */
package com.fz.childmodule.stage.service;

import androidx.annotation.Keep;

import com.fz.childmodule.stage.service.data.Prop;

import java.util.ArrayList;

@Keep
public interface IStagePropGetListener {
    void onPropGetResponse(ArrayList<Prop> data);
}
