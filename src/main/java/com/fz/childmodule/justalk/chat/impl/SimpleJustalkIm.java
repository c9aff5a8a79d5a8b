/*
 * Builds an outgoing picture message from a local file and, unless the message is flagged as
 * failed, starts sending it through ChatControl.
 */
package com.fz.childmodule.justalk.chat.impl;

import android.support.annotation.Nullable;

import com.fz.childmodule.justalk.chat.ChatControl;
import com.fz.childmodule.justalk.chat.FileMsgInfo;
import com.fz.childmodule.justalk.chat.data.ToUserInfo;
import com.fz.childmodule.justalk.chat.database.msg.MessageDb;
import com.fz.childmodule.justalk.chat.database.msg.MessageDbFactory;
import com.fz.childmodule.justalk.chat.intf.IJustalkIm;
import com.fz.childmodule.justalk.utils.JustTalkIdCreater;

import java.io.File;

public class SimpleJustalkIm implements IJustalkIm {


    /**
     * Returns null when the recipient or file is missing, when ChatControl.saveImageFiles gives no
     * info or no thumbnail path, or when the factory returns no message. Otherwise the message id
     * comes from JustTalkIdCreater.createId on the recipient id, and both image paths come from
     * the saved file info.
     */
    @Override
    public MessageDb createFileMessage(ToUserInfo toInfo, File file, boolean isError, @Nullable String avatarUrl) {
        if (toInfo == null || file == null) {
            return null;
        }

        FileMsgInfo fileMsgInfo = ChatControl.saveImageFiles(2, file.getPath());
        if (fileMsgInfo == null || fileMsgInfo.thumbLocalPath == null) {
            return null;
        }

        MessageDb messageDb = MessageDbFactory.createToPicMessageDb(
                JustTalkIdCreater.createId(toInfo.id),

                toInfo.id,
                toInfo.name,

                fileMsgInfo.oriLocalPath,
                fileMsgInfo.thumbLocalPath,

                toInfo.avatar
        );

        if (messageDb == null) {
            return null;
        }

        // An isError message gets state 4 and is returned unsent; any other message gets state 2
        // before sendFile runs with avatarUrl.
        if (isError) {
            messageDb.setState(4);
        } else {
            messageDb.setState(2);
            ChatControl.getInstance().sendFile(messageDb, avatarUrl);
        }
        return messageDb;
    }

}
