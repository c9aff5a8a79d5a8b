/*
 * Builds a signed parameter list for a request. It drops entries with empty values, then adds a
 * clock-adjusted timestamp and the security key. It sorts the entries by name and hashes the
 * joined name-value text with ChooseGradeUnbinder.md5. The hash is added as sign, and the key is
 * removed before the list is returned.
 */
package com.prilavex.child.peiyin.model.net;

import android.content.Context;
import android.text.TextUtils;

import com.welvonor.publicutils.PreferenceUtils2;
import com.welvonor.publicutils.encrypt.ChooseGradeUnbinder;
import com.prilavex.child.peiyin.IShowDubbingApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 用于计算认证用的返回用的key
 * 
 */
public class AuthHelper {

    /**
     * 排序参数
     */
    public static List<NameValuePair> md5Params(List<NameValuePair> params) {
        // Works on a new list, so removals and additions leave the caller's list unchanged.
        List<NameValuePair> l = new ArrayList<NameValuePair>(params);

        // 去除空值
        for (Iterator<NameValuePair> iterator = l.iterator(); iterator.hasNext();) {
            NameValuePair p = iterator.next();
            // isEmpty is also true for null, so no null value reaches the concatenation below.
            if (TextUtils.isEmpty(p.getValue())) {
                iterator.remove();
            }
        }

        // 添加签名参数
        Context mContext = IShowDubbingApplication.getInstance().getContext();
        long timeOffset = PreferenceUtils2.getPrefLong(mContext, "file_setting", "key_time_offset", 0L);
        // The saved offset corrects the device clock; with no stored value the default 0 leaves it
        // unchanged.
        long nowtime = System.currentTimeMillis() + timeOffset;
        NameValuePair timestamp = new BasicNameValuePair("timestamp", nowtime + "");
        l.add(timestamp);

        NameValuePair keyvalue2 = new BasicNameValuePair("security_key", "YOUR_SECURITY_KEY");
        l.add(keyvalue2);
        Collections.sort(l, new Comparator<NameValuePair>() {
            @Override
            public int compare(NameValuePair lhs, NameValuePair rhs) {

                return lhs.getName().compareTo(rhs.getName());
            }

        });

        StringBuilder sb = new StringBuilder();
        for (NameValuePair p : l) {
            // Example: a=1 and b=2 give a1b2security_keyYOUR_SECURITY_KEYtimestamp<ms>. Values are
            // trimmed only here, so the values sent keep any spaces.
            sb.append(p.getName()).append(p.getValue() == null ? null : p.getValue().trim());
        }
        String sign = ChooseGradeUnbinder.md5(sb.toString());
        NameValuePair sign1 = new BasicNameValuePair("sign", sign);
        // sign is appended after sorting, so it sits last and is not part of the hashed text.
        l.add(sign1);
        // the security key is only used for signing and is not sent
        l.remove(keyvalue2);
        return l;
    }

}
