/*
 * Serializable payload holding a client key, a type code and a list of contacts. Each contact is a
 * string n with a list of strings m. The outer class carries androidx @Keep, which keeps code
 * shrinking from removing or renaming it. Both toString methods only format the fields into text.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

@Keep
public class FZUploadContactInfo implements Serializable, IKeep {
    /**
     * An explicit serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    public static final long serialVersionUID = 1L;
    public String client_key;
    public int    type;
    public List<FZUpLoadContact> contacts;

    public static class FZUpLoadContact implements Serializable, IKeep{
        public static final long serialVersionUID = 1L;

        public String n;
        public List<String> m;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18183, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // A null n prints as the text null, and m is formatted with List.toString. For
            // example, n = x with m = [1, 2] gives FZUpLoadContact{n='x', m=[1, 2]}.
            return "FZUpLoadContact{" +
                    "n='" + n + '\'' +
                    ", m=" + m +
                    '}';
        }

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18182, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // contacts is formatted with List.toString, which calls FZUpLoadContact.toString on each
        // element in turn.
        return "FZUploadContactInfo{" +
                "client_key='" + client_key + '\'' +
                ", type=" + type +
                ", contacts=" + contacts +
                '}';
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
