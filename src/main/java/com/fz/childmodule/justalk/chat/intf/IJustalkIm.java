/*
 * Contract for turning a local file into a chat message for a recipient; SimpleJustalkIm
 * implements it.
 */
package com.fz.childmodule.justalk.chat.intf;

import android.support.annotation.Nullable;

import com.fz.childmodule.justalk.chat.data.ToUserInfo;
import com.fz.childmodule.justalk.chat.database.msg.MessageDb;

import java.io.File;

public interface IJustalkIm {

    MessageDb createFileMessage(ToUserInfo toInfo, File file, boolean isError, @Nullable String avatarUrl);

}
