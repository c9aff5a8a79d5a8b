/*
 * Serializable sign-in data from the server: justalk_tls, the identifier and a long expiry value.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class JustTalkSignBean implements Serializable, IKeep {
    private static final long serialVersionUID = 1L;

    public String justalk_tls;
    public String justalk_identifier;
    public long justalk_expire;

}
