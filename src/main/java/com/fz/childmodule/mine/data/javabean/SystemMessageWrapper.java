/*
 * Envelope of message, type and title strings around one SystemMessage; data starts as an empty
 * instance rather than null.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SystemMessageWrapper implements Serializable {
    public static final long serialVersionUID = 1;

    public String message;
    public String type;
    public String title;
    public SystemMessage data = new SystemMessage();
}
