package com.fz.childmodule.mine.follow;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.mine.MineProviderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone book and hands the contacts to the registered callback (the contact-friends
 * screen). Without the contacts permission the callback gets an empty list.
 */
public class FZContactsControl {

    public interface IReadContactsCallBack {
        /**
         * The phone book was read; contacts are plain contacts with name and number.
         */
        default void onReadContacts(List<FZContactInfo> contacts) {
        }
    }

    public static FZContactsControl instance;

    public IReadContactsCallBack readContactsCallBack;

    public static FZContactsControl getInstance() {
        if (instance == null) {
            instance = new FZContactsControl();
        }
        return instance;
    }

    /**
     * Reads the phone book again and reports it to the callback.
     */
    public void checkHasNewContacts() {
        List<FZContactInfo> contacts = readContacts(MineProviderManager.getInstance().getmPlatformProvider().getApplication());
        if (readContactsCallBack != null) {
            readContactsCallBack.onReadContacts(contacts);
        }
    }

    public List<FZContactInfo> readContacts(Context context) {
        List<FZContactInfo> contacts = new ArrayList<>();
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return contacts;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                FZContactInfo info = new FZContactInfo();
                info.type = FZContactInfo.TYPE_NORMAL_CONTACT;
                info.realname = cursor.getString(0);
                info.mobile = number.replace(" ", "").replace("-", "");
                contacts.add(info);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
