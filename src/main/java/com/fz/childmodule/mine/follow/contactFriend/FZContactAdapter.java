/*
 * Feeds a ListView of contacts grouped by the first character of each contact's sortLetters; each
 * row shows either a follow toggle or an invite button. getView binds a recycled row, then uses
 * getSectionForPosition and getPositionForSection to decide whether the row starts a letter group
 * (catalog header shown) or ends one (divider hidden). Taps on the head and the button go to an
 * optional FZContactListener. The backing list is replaced through setData.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.follow.FZContactInfo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FZContactAdapter extends BaseAdapter implements SectionIndexer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; with no listener set, taps are only reported to analytics.
     */
    public FZContactListener mListener;
    /**
     * Read on every call, so it must be non-null and sorted by sortLetters for each letter's rows
     * to form one run under a single header.
     */
    public List<FZContactInfo> mList = null;
    public Context mContext;

    public FZContactAdapter(Context mContext, List<FZContactInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18130, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18131, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.mList.get(position);
    }

    /**
     * The position doubles as the id, so ids do not stay with a contact across setData.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 18132, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View view;
        ViewHolder viewHolder;
        // Captured as final so this row's listeners act on the contact bound here.
        final FZContactInfo contact = this.mList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout params on the item's root in XML are
            // not applied.
            view = LayoutInflater.from(this.mContext).inflate(R.layout.module_mine_item_contact, null);
            viewHolder.head = (ImageView) view.findViewById(R.id.img_head);
            viewHolder.nicknameParent = view.findViewById(R.id.nickname_parent);
            viewHolder.nickname = (TextView) view.findViewById(R.id.qupeiyin_name);
            viewHolder.name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.catalog = (TextView) view.findViewById(R.id.catalog);
            viewHolder.followButton = (Button) view.findViewById(R.id.btn_follow);
            viewHolder.line = view.findViewById(R.id.line);
            // The holder kept in the tag lets recycled rows skip the findViewById lookups.
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        ChildImageLoader.getInstance().loadAvatar(this.mContext, viewHolder.head, contact.avatar);
        // Type 1 rows show the nickname line and a follow toggle; its text, colour and selected
        // state follow is_following. Every other type hides the nickname and offers an invite
        // button.
        if (contact.type == 1) {
            viewHolder.nicknameParent.setVisibility(View.VISIBLE);
            viewHolder.name.setText(this.mList.get(position).realname);
            viewHolder.nickname.setText(this.mList.get(position).nickname);
            viewHolder.followButton.setBackgroundResource(R.drawable.module_mine_btn_bg_homehot_follow_selector);
            if (contact.is_following == 1) {
                viewHolder.followButton.setText(R.string.module_mine_followed);
                viewHolder.followButton.setTextColor(this.mContext.getResources().getColor(R.color.c5));
                viewHolder.followButton.setSelected(true);
            } else {
                viewHolder.followButton.setText(R.string.module_mine_followAdd_new);
                viewHolder.followButton.setTextColor(this.mContext.getResources().getColor(R.color.c1));
                viewHolder.followButton.setSelected(false);
            }
        } else {
            // Text, colour and background are set again in this branch because a recycled view may
            // still carry the other branch's look.
            viewHolder.nicknameParent.setVisibility(View.GONE);
            viewHolder.name.setText(this.mList.get(position).realname);
            viewHolder.followButton.setBackgroundResource(R.drawable.module_mine_btn_bg_corner4dp_stroke_green);
            viewHolder.followButton.setTextColor(this.mContext.getResources().getColor(R.color.c1));
            viewHolder.followButton.setText(R.string.module_mine_btn_text_invite);
        }
        // Example with sortLetters A, A, B: position 1 has section 'A' and position 2 has 'B', so
        // row 1 hides its divider as the last A. The final row compares against -1 from past the
        // end, which never equals a character code, so it never shows a divider.
        int section = getSectionForPosition(position);
        if (section != getSectionForPosition(position + 1)) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        // A row shows the letter header only if it is the first position whose upper-cased first
        // letter equals its section. In the example above, rows 0 and 2 get the headers A and B.
        if (position == getPositionForSection(section)) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(contact.sortLetters);
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled view always acts on the contact
        // bound last. Only type 1 contacts forward head taps.
        viewHolder.head.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18136, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else if (mListener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    if (contact.type == 1) {
                        mListener.onHeadClick(contact);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        // The button forwards a follow for type 1 and an invite otherwise, matching the label
        // chosen above.
        viewHolder.followButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18137, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else if (mListener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    if (contact.type == 1) {
                        mListener.onFollow(contact);
                    } else {
                        mListener.onInvite(contact);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        return view;
    }

    private String getAlpha(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 18135, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String alpha = name.trim().substring(0, 1).toUpperCase();
        if (alpha.matches("")) {
            return alpha;
        }
        return "#";
    }

    /**
     * Despite the parameter name, the argument is a list position. The section is the character
     * code of that contact's first sortLetters character, or -1 past the end, which lets getView
     * probe position + 1 on the last row.
     */
    @Override
    public int getSectionForPosition(int sectionIndex) {
        Object[] objArr = {new Integer(sectionIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 18133, clsArr, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (sectionIndex >= this.mList.size()) {
            return -1;
        }
        return this.mList.get(sectionIndex).sortLetters.charAt(0);
    }

    /**
     * Linear scan for the first contact whose upper-cased first letter equals section, returning
     * -1 if none matches. getView calls it once per bound row, so its cost grows with the list
     * size.
     */
    @Override
    public int getPositionForSection(int section) {
        Object[] objArr = {new Integer(section)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 18134, clsArr, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        for (int i = 0; i < getCount(); i++) {
            if (this.mList.get(i).sortLetters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * No section labels are supplied; sections serve only the headers and dividers in getView.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Only swaps the reference; notifyDataSetChanged is still needed for the list to redraw.
     */
    public void setData(List<FZContactInfo> list) {
        this.mList = list;
    }

    public void setContactListener(FZContactListener listener) {
        this.mListener = listener;
    }

    /**
     * Cached views of one row, stored in the row's tag.
     */
    public static final class ViewHolder {
        public TextView catalog;
        public ImageView head;
        public TextView name;
        public View nicknameParent;
        public TextView nickname;
        public Button followButton;
        public View line;
    }

    /**
     * Receives row taps; only onFollow must be implemented, as the other two default to doing
     * nothing.
     */
    public interface FZContactListener {

        /**
         * Called for a type 1 contact's button tap, whatever its current is_following state.
         */
        void onFollow(FZContactInfo contactInfo);

        /**
         * A contact not using the app; screens that can send an invitation handle it.
         */
        default void onInvite(FZContactInfo contactInfo) {
        }

        /**
         * Screens that open the contact's home page on a head tap handle it.
         */
        default void onHeadClick(FZContactInfo contactInfo) {
        }
    }
}
