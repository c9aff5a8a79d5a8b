/*
 * Holds the list of pet message wrappers for the pet space section.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class HomePetSpace implements Serializable {

    public List<PetMessageWrapper> mMessageList;
}
