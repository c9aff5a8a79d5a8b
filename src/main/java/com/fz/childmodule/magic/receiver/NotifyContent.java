/*
 * Notification payload for the INotifyMessage contract. title and message become the
 * notification's title and text, tyid becomes its notify id, and the launcher mipmap becomes its
 * icon. RemindNotifyReceiver sets only the title and content, so the other fields keep their
 * defaults.
 */
package com.fz.childmodule.magic.receiver;

import com.fz.childmodule.magic.R;
import com.fz.lib.childbase.compat.notify.INotifyMessage;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class NotifyContent implements INotifyMessage, IKeep, Serializable {
    public String medal_id;		//	String	Y	勋章ID
    public String title;		//	String	Y	标题
    public String message;		//	String	N	消息内容
    public String url;			//		H5 Url
    public String type;
    public int tyid;

	public String pic;
	public int latest_id;
	public int is_apply;
	public String audio_id;
	public String group_name;
	public int is_quit;
	public int subscribe_type;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return message;
    }

    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getNotifyId() {
        // A new instance has tyid 0, so every reminder posted under this id reuses the same
        // notification slot.
        return tyid;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setContent(String message){
        this.message = message;
    }
}
