/*
 * Serializable holder of three public fields, two strings and a long, filled in directly.
 */
package com.prilavex.child.peiyin.model.task;

import java.io.Serializable;

public class JustTalkSignBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String justalk_tls;

    public long justalk_expire;
    public String justalk_identifier;
}
