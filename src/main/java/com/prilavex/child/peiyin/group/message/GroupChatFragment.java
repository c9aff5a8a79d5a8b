/*
 * Shows one chat group's messages in a pull-to-refresh list and sends text, audio, picture,
 * dubbing-art and work messages into that group. onCreate fetches the current user, builds the
 * helpers and registers a broadcast receiver. onViewCreated builds the list, adapter and input
 * panel, then loads the newest 15 stored messages into the shared chatMsgs list that the adapter
 * renders. Every outgoing message passes through handleSendMsg, which appends it and dispatches by
 * type. Picture and audio messages are first uploaded through the qiniu IO client, then sent as
 * text that carries the returned file key. Broadcasts about received, sent or processed messages
 * are posted to mHandle, which updates chatMsgs; onPause stores the last-message summary and the
 * draft text.
 */
package com.prilavex.child.peiyin.group.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.SystemUtils;
import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.child.peiyin.group.message.control.ChatGroupMessageCreator;
import com.prilavex.child.peiyin.group.message.control.GruopChatControl;
import com.prilavex.child.peiyin.group.message.panel.BigImageViewActivity;
import com.prilavex.child.peiyin.group.message.panel.GroupInputPanelHelper;
import com.prilavex.child.peiyin.group.wrapper.GroupWork;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.child.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.space.message.xuj.RTPullListView;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's callback target for button, image and position events, as the work-click
 * and tab-change listener, as the click listener for the unread banner, and as the receiver for
 * the broadcasts registered in init.
 */
public class GroupChatFragment extends RoboSherlockFragment implements BroadCastReceiverUtil.OnReceiveBroadcast,
	GruopChatAdapter.OnBtnClickListener,OnWorkClickListener,OnChanageTabListener,View.OnClickListener,GruopChatAdapter.OnItemPositionListener {

	public static final String TAG = "GroupChatFragment";

	/**
	 * Stores the group directly on the new instance; no arguments Bundle is set, so the group
	 * lives only in this field.
	 */
	public static Fragment newInstance(ChatGroup chatGroup) {
		GroupChatFragment fragment = new GroupChatFragment();
		fragment.chatGroup = chatGroup;
		return fragment;
	}

	/**
	 * Also keeps a dubbing art, which onResume turns into a message once and then clears.
	 */
	public static Fragment newInstance(ChatGroup chatGroup, DubbingArt dubbingArt) {
		GroupChatFragment fragment = new GroupChatFragment();
		fragment.chatGroup = chatGroup;
		fragment.dubbingArt = dubbingArt;
		return fragment;
	}

	/**
	 * These are the what codes for mHandle: 6 appends a message to the list, and 7 updates the
	 * state of a message the list already holds.
	 */
	private final static int UI_MSG_RECEIVE_MESSAGE = 6;
	private final static int UI_MSG_SEND_MESSAGE = 7;

	private User user;
	private ChatGroup chatGroup;
	private DubbingArt dubbingArt;

	private View rootView;
	private RTPullListView pullToRefreshListView = null;
	private GroupInputPanelHelper inputPanel;
	private DataBaseHelper databaseHelper;
	private GruopChatAdapter gruopChatAdapter;
	/**
	 * This is the same list instance the adapter gets at construction and through setDataList.
	 * Every add, clear or state change must be followed by notifyDataSetChanged or setDataList, or
	 * the list view shows stale rows.
	 */
	private LinkedList<GroupChatMessage> chatMsgs;
	/**
	 * Holds the audio button currently marked "isPlaying", so a tap on another message can stop it
	 * first; it is null when nothing is known to be playing.
	 */
	private View preView;
	private GruopChatControl gruopChatControl;
	private ChatGroupMessageCreator chatGroupMessageCreator;
	private BroadcastReceiver broadcastReceiver;

	/**
	 * Holds the adapter position of the last tapped image, used to scroll back to it after the
	 * big-image viewer returns.
	 */
	private int curPosition;

	/**
	 * Set only by onActivityResult for RESULT_GROUP_BIG_IMAGE; onStart reads it and resets it.
	 */
	private boolean isBigReturn;

	/**
	 * Builds an audio message from the recorded file path and its length, then routes it through
	 * the common send path.
	 */
	private GroupInputPanelHelper.ISendAudioBtnClickListener onSendAudioBtnClickListener = new GroupInputPanelHelper.ISendAudioBtnClickListener() {
		
		@Override
		public void onSendAudioBtnClick(String filePath, int recordLen) {
			GroupChatMessage sendMessage = chatGroupMessageCreator.creatAudioMsg(chatGroup, filePath, recordLen, user);
			handleSendMsg(sendMessage);
		}
	};

	/**
	 * Builds a text message from the typed content; this path and every other send path end in
	 * handleSendMsg.
	 */
	private GroupInputPanelHelper.ISendBtnClickListener onSendBtnClickListener = new GroupInputPanelHelper.ISendBtnClickListener() {
		
		@Override
		public void onSendBtnClick(String content) {
			GroupChatMessage sendMessage = chatGroupMessageCreator.creatTextMsg(content, chatGroup, user);
			handleSendMsg(sendMessage);
		}
	};

	/**
	 * Dispatches on msg.what and casts msg.obj to the message the broadcast handlers put there;
	 * any other what code is ignored.
	 */
	private Handler mHandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case UI_MSG_RECEIVE_MESSAGE: {
					GroupChatMessage receiveMsg = (GroupChatMessage)msg.obj;
					handleReceiveMessage(receiveMsg);
				} break;
			case UI_MSG_SEND_MESSAGE: {
					GroupChatMessage sendMsg = (GroupChatMessage)msg.obj;
					handleSendMessage(sendMsg);
				} break;
			}
		}
	};

	/**
	 * When playback ends, stops the manager, resets the playing button to its first ripple frame,
	 * clears its marker and forgets preView, so the next tap starts playback instead of stopping
	 * it.
	 */
	private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
        	CLog.d(TAG, "onCompletionListener onCompletion");
            AudioFileManager audioFileManager = AudioFileManager.getInstance();

            if (audioFileManager != null) {
                audioFileManager.stopPlayAudioFile();
                if (audioFileManager.getView() != null) {
                    if (audioFileManager.getView().getId() == R.id.me_audio_repple_ibtn) {
                        ((ImageButton) audioFileManager.getView()).setBackgroundResource(R.drawable.me_audio_ripple0);
                    } else if (audioFileManager.getView().getId() == R.id.other_audio_repple_ibtn) {
                        ((ImageButton) audioFileManager.getView()).setBackgroundResource(R.drawable.audio_ripple0);
                    }
                    // onReppleBtnClick reads this description to decide between stop and start, so
                    // leaving "isPlaying" here would make the next tap only stop.
                    audioFileManager.getView().setContentDescription("");
                    preView = null;
                }
            }
        }
    };

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	    	CLog.d(TAG, "onCreate");
	    	init();
	 }
	    
	@Override
	public void onDestroy() {
		// Undoes the registration done in init during onCreate; both calls use getActivity().
		BroadCastReceiverUtil.unRegisterBroadcastReceiver(getActivity(), broadcastReceiver);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CLog.d(TAG, "onCreateView");
		// Inflates against the container with attachToRoot false; the fragment manager attaches
		// the view itself.
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_group_chat_message, container, false);	
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		CLog.d(TAG, "onViewCreated");
		// findViews must run first: loadData calls setDataList on the adapter that findViews
		// creates.
		findViews();
		loadData();
	}

	@Override
	public void onStart() {
		super.onStart();
		CLog.d(TAG, "onStart");
		// After the big-image viewer, restores the tapped row; otherwise it scrolls to the end.
		// The post defers the scroll until the list has laid out its rows.
		if (isBigReturn) {
			pullToRefreshListView.setSelection(curPosition);
			isBigReturn = false;
		} else {
			pullToRefreshListView.post(new Runnable() {
				@Override
				public void run() {
					pullToRefreshListView.setSelection(gruopChatAdapter.getCount());
				}
			});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		CLog.d(TAG, "onPause");
		// Both writes need databaseHelper, user and chatGroup, all set in onCreate. The unread
		// reset and the draft are saved each time the fragment leaves the foreground.
		updateGroupUnreadCount();
		saveInputTextView();
	}

	@Override 
	public void onResume() {
		super.onResume();
		CLog.d(TAG, "onResume");
		// A dubbing art passed to newInstance is sent once, on the first resume that has it.
		if (dubbingArt != null) {
			GroupChatMessage sendMessage = chatGroupMessageCreator.creatDubartMsg(getActivity(), chatGroup, dubbingArt, user);
			handleSendMsg(sendMessage);
			// Cleared so later resumes do not send the same dubbing art again.
			dubbingArt = null;
		}
	}
	
	/**
	 * Persists the draft of the input panel for this user and group. It returns early if any
	 * dependency is null.
	 */
	private void saveInputTextView() {
		if (inputPanel == null) {
			CLog.d(TAG, "saveInputTextView inputPanel == null");
			return;
		}
		if(databaseHelper == null) {
			CLog.d(TAG, "saveInputTextView databaseHelper == null");
			return;
		} 
		if(chatGroup == null) {
			CLog.d(TAG, "saveInputTextView chatGroup == null");
			return;
		}
		if(user == null) {
			CLog.d(TAG, "saveInputTextView user == null");
			return;
		}
		String inputText = inputPanel.getInputText();
		// A null or empty draft is stored as "", so clearing the input also clears the old saved
		// draft.
		if(inputText != null && !inputText.isEmpty()) {
			databaseHelper.updateChatGroupInputText(String.valueOf(user.uid), chatGroup.getGroupId(), inputText);
		}
		else {
			databaseHelper.updateChatGroupInputText(String.valueOf(user.uid), chatGroup.getGroupId(), "");
		}
	}
	

	/**
	 * Copies the type, content, time and sender of the last element of chatMsgs into the group
	 * row, with unread count 0. An empty or null list writes nothing.
	 */
	private void updateGroupUnreadCount() {
		if (chatMsgs == null) {
			return;
		}
		if (chatMsgs.size() > 0) {
			GroupChatMessage lastMessage = chatMsgs.getLast();
			databaseHelper.updateChatGroup(String.valueOf(user.uid),chatGroup.getGotyeId(), lastMessage.getMsgType(), lastMessage.getContent(),
					lastMessage.getCreateTime(), 0, lastMessage.getUserId(), lastMessage.getUserName());
		}
	}

	/**
	 * Needs user and chatGroup; without them the list stays empty.
	 */
	private void loadData() {
		if (user == null || chatGroup == null) {
			return;
		}
		List<GroupChatMessage> messageList = databaseHelper.findGroupMessageListByGruopId(
				String.valueOf(user.uid), chatGroup.getGotyeId(), 15);
		// Only a non-empty result replaces chatMsgs; an empty query leaves the list as it was.
		if (messageList != null && !messageList.isEmpty()) {
			chatMsgs.clear();
			chatMsgs.addAll(messageList);
			// A fresh GroupChatMessage doubles as the Comparator that orders the list.
			Collections.sort(chatMsgs, new GroupChatMessage());
			gruopChatAdapter.setDataList(chatMsgs);
		}
	}

	/**
	 * Runs in onCreate, before any view exists, so everything the view code uses (user, chatMsgs,
	 * control, database, creator) is ready by onViewCreated.
	 */
	private void init() {
		user = IShowDubbingApplication.getInstance().getUser_2();
		chatMsgs = new LinkedList<GroupChatMessage>();
		gruopChatControl = new GruopChatControl(getActivity(), user);
		databaseHelper = DataBaseHelper.getInstance();
		chatGroupMessageCreator = new ChatGroupMessageCreator();
		// These actions must match the strings compared in onReceive; adding an action needs a
		// branch there too.
		String[] actions = {"com.prilavex.child.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW",
				"com.prilavex.child.peiyin.services.message.ACTION_SEND_ROOM_MESSAGE_SHOW",
				"com.prilavex.child.peiyin.intent.action.CLEAR_CHAT_MESESAGE",
				"com.prilavex.child.peiyin.services.message.OPERATE_PROCESS_NOTIFICATION",
				"com.prilavex.child.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS",
				"com.prilavex.child.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS",
				"com.prilavex.child.peiyin.services.ACTION_NETWORK_CONNECTION_CHANGE",
				"com.prilavex.child.peiyin.intent.action.NEW_GROUP_CREATE"};
		broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(getActivity(), actions, this);	
	}

	/**
	 * Reads the real display size of the host window for the adapter's layout.
	 */
	private DisplayMetrics getDesity() {
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);	
		return metric;
	}

	/**
	 * Order matters: the adapter must exist before setListViewInfo and the input panel, and
	 * showUnreadView needs rootView.
	 */
	private void findViews() {
		this.pullToRefreshListView = (RTPullListView) this.rootView.findViewById(R.id.pullToRefreshListView);
		// A fixed footer is added below the message rows, so positions beyond the last message
		// fall on it.
		View footView = LayoutInflater.from(this.getActivity()).inflate(R.layout.group_bottom_view,null);
		this.pullToRefreshListView.addFooterView(footView);
		// The adapter shares the chatMsgs instance, so later changes to the list are visible to it
		// after a notify.
		this.gruopChatAdapter = new GruopChatAdapter(this.getActivity(), 
				user, this, chatMsgs, getDesity());
		this.gruopChatAdapter.setDataList(chatMsgs);
		this.gruopChatAdapter.setOnItemPositionListener(this);
		this.pullToRefreshListView.setAdapter(this.gruopChatAdapter);
		setListViewInfo();
		setPanelHelper();
		showUnreadView();
	}
	
	/**
	 * Slides in the unread banner when the group has 15 or more unread messages. For example, 14
	 * returns at once; 20 animates in and reads "20" followed by the unread string.
	 */
	private void showUnreadView() {
		if (chatGroup == null) {
			CLog.d(TAG, "setUnreadPopWindowchat Group == null");
			return;
		} 
		if (chatGroup.getMsgUnreadCount() < 15) {
			CLog.d(TAG, "setUnreadPopWindowchat chatGroup.getMsgUnreadCount() < 10 And :" + chatGroup.getMsgUnreadCount());
			return;
		} 
		if(rootView == null) {
			CLog.d(TAG, "setUnreadPopWindowchat rootView == null");
			return;
		} 
		LinearLayout unreadView = (LinearLayout)rootView.findViewById(R.id.unread_message_ryt);
		if (unreadView == null) {
			CLog.d(TAG, "setUnreadPopWindowchat unreadView == null");
			return;
		}
		Animation animation = AnimationUtils
				.loadAnimation(getActivity(), R.anim.in_righttoleft);
		// The listener waits for the animation to end before it sets visibility, click listener
		// and text, so a tap cannot reach the banner while it slides in.
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The banner click goes to onClick, which routes R.id.unread_message_ryt to
				// handleClickUnreadView.
				rootView.findViewById(R.id.unread_message_ryt).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.unread_message_ryt).setOnClickListener(GroupChatFragment.this);
				((TextView)rootView.findViewById(R.id.unread_message_tv)).setText(chatGroup.getMsgUnreadCount() + getString(R.string.unread_message));
			}
		});
		unreadView.startAnimation(animation);
	}
	
	/**
	 * Plays the slide-out animation and sets the banner to GONE only when it ends; it is called
	 * from both the scroll listener and the banner click.
	 */
	private void hideUnreadView() {
		if(rootView == null) {
			CLog.d(TAG, "hideUnreadView rootView == null");
			return;
		}
		final LinearLayout unreadView = (LinearLayout)rootView.findViewById(R.id.unread_message_ryt);
		if (unreadView == null) {
			CLog.d(TAG, "hideUnreadView unreadView == null");
			return;
		}
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.out_lefttoright);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rootView.findViewById(R.id.unread_message_ryt).setVisibility(View.GONE);
			}
		});
		unreadView.startAnimation(animation);
	}

	/**
	 * Returns null only when chatMsgs is null; otherwise it collects the picture file keys in list
	 * order, possibly none. The big-image viewer receives this list.
	 */
	private ArrayList<String> getImageList() {
		ArrayList<String> imageList = null;
		if (chatMsgs == null) {
			return imageList;
		}
		imageList = new ArrayList<String>();
		for (GroupChatMessage chatMessage : chatMsgs) {
			// message type 1 is a picture
			if (chatMessage.getMsgType() == 1) {
				imageList.add(chatMessage.getPicFileKey());
			}
		}
		return imageList;
	}

	/**
	 * The second listener is null here; the audio send listener is attached right after.
	 */
	private void setPanelHelper() {
		this.inputPanel = new GroupInputPanelHelper(this.getActivity(), this.rootView, onSendBtnClickListener, null);
		this.inputPanel.setSendAudioBtnClickListener(onSendAudioBtnClickListener);
		if(chatGroup != null) {
			// Restores the draft that saveInputTextView stored for this group.
			inputPanel.setInputText(chatGroup.getPreInputText());
		}
	}

	/**
	 * Wires the pull refresh that pages older messages, the touch handling that hides the input
	 * panel, and the scroll check that clears the unread banner.
	 */
	private void setListViewInfo() {
		this.pullToRefreshListView.setonRefreshListener(new RTPullListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
			    // lastIndex is the new index of the message that was first before loading. For
			    // example, if 10 loaded messages sort ahead of it, it becomes 10, and
			    // onRefreshComplete is given that index; it stays 0 when the list is empty.
			    int lastIndex = 0;
				if (!chatMsgs.isEmpty()) {
					GroupChatMessage chatMessage = chatMsgs.getFirst();
					if (chatMessage != null) {
						// Pages 15 messages, queried by the creation time of the current first
						// element.
						List<GroupChatMessage> messageList = databaseHelper.findMoreGroupMessageListByGruopId(
                                user.uid + "", chatGroup.getGotyeId(),
                                15, chatMessage.getCreateTime());
						if (messageList != null && messageList.size() > 0 && chatMsgs != null) {
							addMessageList(messageList);
						}
					}
					// Measured after addMessageList re-sorted the list, so it reflects where the
					// previous first message now sits.
					lastIndex = chatMsgs.indexOf(chatMessage);
				}
				pullToRefreshListView.onRefreshComplete(lastIndex);
			}
		});
		
		// Returning true consumes the long press, so the empty context-menu listener below never
		// builds a menu.
		pullToRefreshListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				return true;
			}
		});

		pullToRefreshListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu conMenu, View arg1, ContextMenu.ContextMenuInfo arg2) {

			}
		});

		// Any touch on the list hides the input panel.
		pullToRefreshListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				inputPanel.hide();
				// Returning false leaves the touch to the list, so scrolling and item clicks still
				// work.
				return false;
			}
		});
		
		// The scroll-state callback only logs; the banner logic is in onScroll.
		pullToRefreshListView.setOnCustomScrollListener(new RTPullListView.OnCustomScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				CLog.d(TAG, "scrollState:"+ scrollState);
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				CLog.d(TAG, "firstVisibleItem:"+ firstVisibleItem + " visibleItemCount:"+ visibleItemCount+" totalItemCount:"+totalItemCount);
				// Clears the unread count once the rows from the first visible one to the end
				// equal it. For example, unread 20, total 40 and first visible 20 give 40 - 20 =
				// 20, so the banner hides. totalItemCount includes the footer view.
				if(chatGroup != null && chatGroup.getMsgUnreadCount() != 0
						&& chatGroup.getMsgUnreadCount() <= totalItemCount &&
							chatGroup.getMsgUnreadCount() == totalItemCount - firstVisibleItem){
					chatGroup.setMsgUnreadCount(0);
					hideUnreadView();
				}    
			}
		});
	}

	/**
	 * Adds each message whose id is not already in chatMsgs, comparing ids pairwise. New messages
	 * go to the front, then the whole list is re-sorted, so the insertion order does not matter.
	 */
	private void addMessageList(List<GroupChatMessage> messageList) {
		if (messageList == null) {
			return;
		}
		for (int i=0; i < messageList.size(); ++i) {
			GroupChatMessage message = messageList.get(i);
			boolean isEqual = false;
			// A linear scan per incoming message, so the cost is the product of both list sizes.
			for(GroupChatMessage msg:chatMsgs) 	{
				if(message.getId().equals(msg.getId())) {
					isEqual = true;
					break;
				}
			}
			if(!isEqual) {
				chatMsgs.addFirst(messageList.get(i));
			}
		}
		// The sort restores the comparator's order after the prepends; setDataList then hands the
		// list back to the adapter.
		Collections.sort(chatMsgs, new GroupChatMessage());
		gruopChatAdapter.setDataList(chatMsgs);
	}
	
	@Override
	public void onWorkClick(GroupWork groupWork) {
		GroupChatMessage sendMessage = chatGroupMessageCreator.creatWorkMsg(getActivity(), chatGroup, groupWork, user);
		handleSendMsg(sendMessage);
	}

	/**
	 * Shows the message at once by appending it and scrolling to it, then sends it by type. A type
	 * outside 0, 1, 2, 4 and 5 is displayed but never sent.
	 */
	private void handleSendMsg(GroupChatMessage sendMessage) {
		if (chatMsgs == null || sendMessage== null) {
			return;
		}
		
		if (sendMessage != null) {
			chatMsgs.addLast(sendMessage);
		}
		// The new row must be shown before sending, because the send code later only updates its
		// state on this same object.
		gruopChatAdapter.notifyDataSetChanged();
		// Scrolls to the index of the new last message.
		pullToRefreshListView.setSelection(chatMsgs.size() - 1);
		pullToRefreshListView.onRefreshComplete();
		// message types: 0 text, 1 picture, 2 audio, 4 and 5 sent as text
		switch (sendMessage.getMsgType()) {
			case 0:{
				sendText(sendMessage);
			} break;
			case 1: {
				sendPicture(sendMessage);
			} break;
			case 2: {
				sendAudio(sendMessage);
			} break;
			case 4: {
				sendText(sendMessage);
			} break;
			case 5: {
				sendText(sendMessage);
			} break;
		}
	}

	/**
	 * Sends synchronously through the control, then records the result on the message: state 2 on
	 * failure, 0 on success. It refreshes the row and saves the message either way; nothing
	 * happens when the control is null.
	 */
	private void sendText(GroupChatMessage message) {
		if(gruopChatControl != null) {
			boolean ret = gruopChatControl.sendMessage(message);
			if(!ret) {// 发送失败
				message.setState(2);
			} else {
				message.setState(0);
			}
			gruopChatAdapter.notifyDataSetChanged();
			databaseHelper.saveOrUpdateGroupMessage(message);
		}
	}

	/**
	 * With no picture key yet, the local file is uploaded first; with a key already set (a resend
	 * after upload), it goes straight to the text send.
	 */
	private void sendPicture(GroupChatMessage sendMessage) {
		if (sendMessage.getPicFileKey() == null || sendMessage.getPicFileKey().isEmpty()) {
			// -1 means the upload never started; failures after it started arrive through the
			// upload callback instead.
			int ret = uplaodFile(sendMessage);
			if (ret == -1) {
				onFailUpload(sendMessage);
			}
		} else {
			onSuccessUpload(sendMessage.getPicFileKey(), sendMessage);
		}
	}

	/**
	 * Same flow as sendPicture, keyed on the audio file key instead of the picture key.
	 */
	private void sendAudio(GroupChatMessage sendMessage) {
		if (sendMessage.getAvFileKey() == null || sendMessage.getAvFileKey().isEmpty()) {
			int ret = uplaodFile(sendMessage);
			if (ret == -1) {
				onFailUpload(sendMessage);
			}
		} else {
			onSuccessUpload(sendMessage.getAvFileKey(), sendMessage);
		}
		
	}

	/**
	 * Starts an asynchronous upload and returns 0 once it is queued, or -1 when the message, its
	 * path or the derived key is null. The outcome then reaches onSuccessUpload or onFailUpload
	 * through the callback.
	 */
	private int uplaodFile(final GroupChatMessage sendMessage) {
		int result = -1;
		if (sendMessage == null) {
			CLog.d(TAG, "uplaodFile filePath == null");
			return result;
		}
		// Before upload, the message content holds the local file path.
		String filePath = sendMessage.getContent();
		if (filePath == null) {
			CLog.d(TAG, "uplaodFile filePath == null");
			return result;
		}
		CLog.d(TAG, "uplaodFile filePath:" + filePath);
		// The file name alone becomes the storage key, so two files with the same name map to the
		// same key.
		String key = FilePathUtils.getFileName(filePath);
		if (key == null) {
			CLog.d(TAG, "uplaodFile key == null");
			return result;
		}
		CLog.d(TAG, "uplaodFile key:" + key);
		// Authorizes with the current user's upload token.
		Authorizer auth = new Authorizer();
		auth.setUploadToken(user.upload_msgtoken);
		PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();
		// Passes the "x:a" parameter with the localized text-message string as its value.
		extra.params.put("x:a",getResources().getString(R.string.intl_text_message));
		// The Uri carries only a path, with no scheme.
		Uri url = new Uri.Builder().path(filePath).build();
		IO.putFile(getActivity(), auth, key, url, extra, new CallBack() {
			@Override
			public void onProcess(long current, long total) {
				
			}
			@Override
			public void onSuccess(UploadCallRet ret) {
				onSuccessUpload(ret.getKey(), sendMessage);
			}
			@Override
			public void onFailure(CallRet ret) {
				onFailUpload(sendMessage);
			}
		});
		// Reached as soon as putFile returns, before the upload finishes.
		result = 0;
		return result;
	}

	/**
	 * Stores the uploaded key in the field that matches the type, clears the content, and sends
	 * the message as text. Types other than 1 and 2 are ignored.
	 */
	private void onSuccessUpload(String fileKey, GroupChatMessage message) {
		if (message.getMsgType() == 2) {
			message.setAvFileKey(fileKey);
			// After this the content no longer holds the local path, so the send carries only the
			// key.
			message.setContent(null);
			sendText(message);
		} else if (message.getMsgType() == 1) {
			message.setPicFileKey(fileKey);
			message.setContent(null);
			sendText(message);
		}
	}

	/**
	 * Marks an upload failure: a createTime of 123 gives id "#123", state 2 marks it failed, and
	 * the row is saved and redrawn.
	 */
	private void onFailUpload(GroupChatMessage sendMessage) {
		if (sendMessage == null) {
			CLog.d(TAG, "updataSendFail sendMessage == null");
			return;
		}
		// Gives the unsent message an id built from its creation time before it is saved.
		sendMessage.setId("#" + sendMessage.getCreateTime());
		sendMessage.setState(2);
		this.databaseHelper.saveOrUpdateGroupMessage(sendMessage);
		gruopChatAdapter.notifyDataSetChanged();
	}

	/**
	 * Runs from mHandle. It re-checks the group and appends the message at the end, then scrolls
	 * to the bottom.
	 */
	private void handleReceiveMessage(GroupChatMessage receiveMsg) {
		if (receiveMsg == null) {
			CLog.d(TAG, "handleReceiveMessage receiveMsg == null");
			return;
		}
		if (receiveMsg.getGytoGroupId() == null) {
			CLog.d(TAG, "handleReceiveMessage receiveMsg.getGytoGroupId() == null");
			return;
		}
		// chatGroup is read without a null check here; the broadcast path only posts when the ids
		// matched.
		if (!receiveMsg.getGytoGroupId().equals(chatGroup.getGotyeId())) {
			CLog.d(TAG, "handleReceiveMessage ");
			return;
		}
		if (chatMsgs == null || gruopChatAdapter == null) {
			return;
		}
		// Appends without a duplicate check, so the same message broadcast twice appears twice.
		chatMsgs.addLast(receiveMsg);
		gruopChatAdapter.notifyDataSetChanged();
		pullToRefreshListView.setSelection(gruopChatAdapter.getCount());
	}

	/**
	 * Copies the state from the broadcast copy onto the matching message in chatMsgs, found by id.
	 * Messages not in the list are ignored, but the list is still refreshed and scrolled.
	 */
	private void handleSendMessage(GroupChatMessage sendMsg) {
		if (sendMsg == null) {
			CLog.d(TAG, "handleSendMessage sendMsg == null");
			return;
		}
		if (sendMsg.getGytoGroupId() == null) {
			CLog.d(TAG,"handleSendMessage sendMsg.getGytoGroupId() == null");
			return;
		}
		if (!sendMsg.getGytoGroupId().equals(chatGroup.getGotyeId())) {
			CLog.d(TAG, "handleSendMessage ");
			return;
		}
		// Only the first id match is updated; entries with a null id never match.
		for (GroupChatMessage mes : chatMsgs) {
			if (mes.getId() != null && mes.getId().equals(sendMsg.getId())) {
				mes.setState(sendMsg.getState());
				break;
			}
		}
		// setDataList and the notify together make the adapter redraw the changed state.
		gruopChatAdapter.setDataList(chatMsgs);
		gruopChatAdapter.notifyDataSetChanged();
		pullToRefreshListView.setSelection(gruopChatAdapter.getCount());
	}

	/**
	 * Deletes the stored row of the failed message, marks it state 2, and sends it again by type
	 * without re-adding it to the list. sendText saves it again with its new state.
	 */
	@Override
	public void onReSendBtnClick(View v, GroupChatMessage message) {
		// The row is deleted by the current id, which is the "#" id when onFailUpload set one.
		databaseHelper.deleteGroupMessageById(message.getId());
		message.setState(2);
		switch (message.getMsgType()) {
			case 0:{
				sendText(message);
			} break;
			case 2:{
				sendAudio(message);
			} break;
			case 1:{
				sendPicture(message);
			} break;
			case 4: {
				sendText(message);
			} break;
			case 5: {
				sendText(message);
			} break;
		}
	}

	/**
	 * Toggles playback of a voice message. A tap on the playing button stops it; any other tap
	 * stops the previous button and starts this one. It also marks the message read in the
	 * database.
	 */
	@Override
	public void onReppleBtnClick(View view, GroupChatMessage message) {
		CLog.d(TAG, "onReppleBtnClick");
		if (databaseHelper != null) {
			databaseHelper.updataGroupMessageReaded(message.getId());
		}
		// "isPlaying" in the content description is the marker for the button that is playing.
		String des = view.getContentDescription().toString();
		if (des != null && !des.isEmpty()) {
			if (des.equals("isPlaying")) {
				stopPlayAudioComment(view);
				view.setContentDescription("");
				preView = null;
				return;
			}
		}
		if (preView != null) {// 判断是否有录音文件在播放
			stopPlayAudioComment(preView);
			preView.setContentDescription("");
		}
		// preView and the marker are set only when playback started, so a failed start leaves
		// nothing marked.
		boolean ret =  startPlayAudioComment(message, view);
		if (ret) {
			view.setContentDescription("isPlaying");
			preView = view;
		}
	}

	/**
	 * On a successful start, switches the button background to the matching ripple animation and
	 * starts it. The view must be an ImageButton whose new background is an AnimationDrawable, or
	 * the casts throw.
	 */
	private boolean startPlayAudioComment(GroupChatMessage comment, View view) {
		boolean ret = startPlayAudioFile(comment, view);
		if (ret) {
			if (view != null) {
				if (view.getId() == R.id.me_audio_repple_ibtn) {
					((ImageButton) view).setBackgroundResource(R.anim.me_audio_ripple);
				} else if (view.getId() == R.id.other_audio_repple_ibtn) {
					((ImageButton) view).setBackgroundResource(R.anim.audio_ripple);
				}
				ImageButton audioRoppleBtn = ((ImageButton) view);
				// Reads the background just set above; the cast relies on the resource being an
				// animation list.
				AnimationDrawable animation = (AnimationDrawable) audioRoppleBtn.getBackground();
				animation.start();
			}
		}
		return ret;
	}

	/**
	 * Restores the static first frame for either button id, then stops the shared player.
	 */
	private void stopPlayAudioComment(View view) {
		if (view != null) {
			if (view.getId() == R.id.me_audio_repple_ibtn) {
			    ((ImageButton) view)
			            .setBackgroundResource(R.drawable.me_audio_ripple0);
			} else if (view.getId() == R.id.other_audio_repple_ibtn) {
			    ((ImageButton) view)
			            .setBackgroundResource(R.drawable.audio_ripple0);
			}
		}
		stopPlayAudioFile();
	}

    /**
     * Stops the shared AudioFileManager player, whichever view it is playing for.
     */
    private void stopPlayAudioFile() {
        AudioFileManager.getInstance().stopPlayAudioFile();
    }

    /**
     * Returns false for an empty path or when the manager refuses to play, and otherwise passes
     * onCompletionListener so the view resets when playback ends.
     */
    private boolean startPlayAudioFile(GroupChatMessage message, View view) {

        String audioFilePath = getAudioFilePath(message);
        if (audioFilePath == null || audioFilePath.isEmpty()) {
            CLog.d(TAG, "startPlayAudio audioFilePath == null");
            return false;
        }
        boolean ret = AudioFileManager.getInstance().startPlayAudioFile(audioFilePath, onCompletionListener, view);
        if(!ret) {
            CLog.d(TAG, "startPlayAudio startPlayAudioFile fail");
            return false;
        } 
        return true;
    }

    /**
     * Prefers a local copy named by the message content inside the chat directory; otherwise it
     * returns the user's msglog_url followed by the audio file key. For example, content "a.amr"
     * present in that directory plays locally.
     */
    private String getAudioFilePath (GroupChatMessage message) {
        String filePath = OtherUtils.getChatDirPath() + File.separator + message.getContent();
        if (FilePathUtils.isFileExist(filePath)) {
            CLog.d(TAG, "getAudioFilePath filePath:" + filePath);
            return filePath;
        } 
    	// The remote fallback is a plain string concatenation, so msglog_url must end where the
    	// key can follow.
    	filePath = user.msglog_url + message.getAvFileKey();
        CLog.d(TAG, "getAudioFilePath audioFilePath:" + filePath);
    	return filePath;
    }

	/**
	 * Opens the profile of the message sender. For a received message the id is parsed from the
	 * user id; for your own message it is the current user.
	 */
	@Override
	public void onUserLogoClick(View v, GroupChatMessage message) {
		if(message == null) {
			return;
		}
		int id = -1;
		String name;
		if (message.isReceive()) {
			try {
				// A non-numeric user id leaves id at -1, so no profile opens.
				id = Integer.valueOf(message.getUserId());
			} catch (NumberFormatException e) {
			}
			name = message.getUserName();
		} else {
			id = user.uid;
			name = user.nickname;
		}
		// -1 also covers a failed parse, so only a usable id starts SpaceActivity.
		if (id != -1) {
			SpaceActivity.start(getActivity(), id, name);
		}
	}
	
	@Override
	public void onReppleLongClick(View v, GroupChatMessage message) {
	
	}

	/**
	 * Routes each registered action by exact string match; an action matching no branch is
	 * ignored.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		CLog.d(TAG, "onReceive:"+intent.getAction());
		if (intent.getAction().equals("com.prilavex.child.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW")) {
			handleRecvGroupMessage(intent);
		} else if(intent.getAction().equals("com.prilavex.child.peiyin.services.message.ACTION_SEND_ROOM_MESSAGE_SHOW")) {
			handleSendGroupMessage(intent);
		} else if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CLEAR_CHAT_MESESAGE")) {
			handleClearGroupMessage(intent);
		} else if(intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS")) {
			handleChanageGroupNickName(intent);
		} else if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS")) {
			handleChanageGroupLevelName(intent);
		} else if(intent.getAction().equals("com.prilavex.child.peiyin.services.message.OPERATE_PROCESS_NOTIFICATION")) {
			handleOperateProcess(intent);
		} else if(intent.getAction().equals("com.prilavex.child.peiyin.services.ACTION_NETWORK_CONNECTION_CHANGE")) {
			handleNetWorkAvailable(SystemUtils.isNetworkAvailable(getActivity()));
		} else if(intent.getAction().equals("com.prilavex.child.peiyin.intent.action.NEW_GROUP_CREATE")) {
			handleGroupInfoChanage(intent);
		}
	}

	private void handleChanageGroupLevelName(Intent intent) {
		String rank = intent.getStringExtra("Rank");
		if (chatGroup != null && rank != null) {
			chatGroup.setLevelName(rank);
		}
	}

	private void handleChanageGroupNickName(Intent intent) {
		String nickName = intent.getStringExtra("NickName");
		if (chatGroup != null && nickName != null) {
			chatGroup.setNickName(nickName);
		}
	}

	/**
	 * Clears only the in-memory list for the group named in the intent. When this fragment has no
	 * group, it clears anyway.
	 */
	private void handleClearGroupMessage(Intent intent) {
		// This local chatGroup shadows the field; the field is read through this.chatGroup.
		ChatGroup chatGroup = (ChatGroup)intent.getSerializableExtra("key_chat_group");
		if(chatGroup == null || chatGroup.getGotyeId() == null) {
			CLog.d(TAG, "handleSendMessage chatGroup == null");
			return;
		}
		// A clear for another group is ignored.
		if (this.chatGroup != null && !chatGroup.getGotyeId().equals(this.chatGroup.getGotyeId())) {
			CLog.e(TAG, "handleSendMessage not GytoGroupId:" + chatGroup.getGotyeId());
			return;
		}
		// The database is untouched here; only the displayed list is emptied.
		if (chatMsgs != null) {
			chatMsgs.clear();
			if (gruopChatAdapter != null) {
				gruopChatAdapter.notifyDataSetChanged();
			}
		} 
	}

	/**
	 * Posts the sent message's state update to mHandle when the message is for this group;
	 * handleSendMessage repeats the group check later.
	 */
	private void handleSendGroupMessage(Intent intent) {
		GroupChatMessage groupMessage = (GroupChatMessage)intent.getSerializableExtra("chat_message_key");
		if (groupMessage == null || groupMessage.getGytoGroupId() == null) {
			CLog.d(TAG, "handleSendMessage groupMessage == null");
			return;
		}
		if (groupMessage.getGytoGroupId().equals(chatGroup.getGotyeId())) {
			Message uiMsg = Message.obtain();
			uiMsg.what = UI_MSG_SEND_MESSAGE;
			// Reads the extra again rather than reusing groupMessage.
			uiMsg.obj = intent.getSerializableExtra("chat_message_key");
			mHandle.sendMessage(uiMsg);
		}
	}
	
	/**
	 * Unlike handleSendGroupMessage, this checks that chatGroup and its id are non-null before
	 * comparing.
	 */
	private void handleRecvGroupMessage(Intent intent) {
		GroupChatMessage groupMessage = (GroupChatMessage)intent.getSerializableExtra("chat_message_key");
		if (groupMessage == null || groupMessage.getGytoGroupId() == null) {
			CLog.e(TAG,"handleRecvGroupMessage groupMessage == null || groupMessage.getGytoGroupId() == null");
			return;
		}
		if (chatGroup == null || chatGroup.getGotyeId() == null) {
			CLog.e(TAG, "handleRecvGroupMessage chatGroup == null || chatGroup.getGotyeId() == null");
			return;
		}
		if (groupMessage.getGytoGroupId().equals(chatGroup.getGotyeId())) {
			Message uiMsg = Message.obtain();
			uiMsg.what = UI_MSG_RECEIVE_MESSAGE;
			uiMsg.obj = intent.getSerializableExtra("chat_message_key");
			mHandle.sendMessage(uiMsg);
		}
	}

	/**
	 * Matches groups by group id, not by the messaging id the other handlers use, and copies
	 * avatar, description, name and label onto the current group.
	 */
	private void handleGroupInfoChanage(Intent intent) {
		ChatGroup chatGroupAr = (ChatGroup)intent.getSerializableExtra("key_chat_group");
		if(chatGroupAr == null || chatGroup == null) {
			return;
		}
		if(chatGroupAr.getGroupId() == null || chatGroup.getGroupId() == null) {
			return;
		}
		// Only the update for this group is applied and reported.
		if(chatGroup.getGroupId().equals(chatGroupAr.getGroupId())) {
			chatGroup.setGroupAvatar(chatGroupAr.getGroupAvatar());
			chatGroup.setGroupDesc(chatGroupAr.getGroupDesc());
			chatGroup.setGroupName(chatGroupAr.getGroupName());
			chatGroup.setGroupLabel(chatGroupAr.getGroupLabel());
			// Casts the host activity to OnGroupInfoChanageListener, so a host without that
			// interface throws ClassCastException.
			OnGroupInfoChanageListener callback = (OnGroupInfoChanageListener)getActivity();
			if(callback != null) {
				callback.onGroupInfoChanage(chatGroup, TAG);
			}
		}
	}

	/**
	 * Shows the no-network banner when the network is down and hides it otherwise; it does nothing
	 * before the view exists.
	 */
	private void handleNetWorkAvailable(boolean networkAvailable) {
		if (rootView == null) {
			return;
		}
		if (networkAvailable) {
			rootView.findViewById(R.id.error_no_network_ryt).setVisibility(
					View.GONE);
		} else {
			rootView.findViewById(R.id.error_no_network_ryt).setVisibility(
					View.VISIBLE);
		}
	}

	/**
	 * Treats a processed-operation notice for this group as a received message, so it is appended
	 * as a new row through mHandle.
	 */
	private void handleOperateProcess(Intent intent) {
		if (intent == null) {
			return;
		}
		GroupChatMessage groupMessage = (GroupChatMessage)intent.getSerializableExtra("chat_message_key");
		if (groupMessage == null || groupMessage.getGytoGroupId() == null) {
			CLog.d(TAG, "handleOperateProcess groupMessage == null");
			return;
		}
		if (!groupMessage.getGytoGroupId().equals(chatGroup.getGotyeId())) {
			CLog.e(TAG, "handleOperateProcess not GytoGroupId:" + groupMessage.getGytoGroupId());
			return;
		}
		// Uses the receive code path, not the send-state update.
		Message uiMsg = Message.obtain();
		uiMsg.what = UI_MSG_RECEIVE_MESSAGE;
		uiMsg.obj = intent.getSerializableExtra("chat_message_key");
		mHandle.sendMessage(uiMsg);
	}

	/**
	 * Opens the rank info screen for the message's tyid.
	 */
	@Override
	public void onDubArtClick(View v, GroupChatMessage message) {
		Intent intent = HotRankInfoActivity.createIntent(getActivity(), message.getTyid());
		startActivity(intent);
	}

	/**
	 * Forwards the tap to the host activity, which must implement OnTaskClickListener.
	 */
	@Override
	public void onTaskClick(View v, GroupChatMessage message) {
		((OnTaskClickListener)getActivity()).onTaskClick(v, message);
	}
	
	/**
	 * Request codes for activities started from this chat; onActivityResult handles
	 * RESULT_CODE_DUB_ART and RESULT_GROUP_BIG_IMAGE.
	 */
	public static final int RESULT_CODE_SEND_PIC = 100;
	public static final int RESULT_CODE_DUB_ART = 101;
	public static final int RESULT_GROUP_BIG_IMAGE = 103;

	/**
	 * Results other than RESULT_OK are dropped entirely. A cancelled viewer therefore does not set
	 * isBigReturn, and onStart scrolls to the end.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning here also skips the camera and gallery cases on cancel.
		if(resultCode != Activity.RESULT_OK) {
			return;
		}
		// request code 4: photo taken by camera, 3: pictures picked from the gallery
		switch (requestCode) {
			case 4:{
				uploadTakePicture();
			} break;
			case 3: {
				uploadSelectPicture(data);
			} break;
			case RESULT_CODE_DUB_ART: {
				handlePublishDubart(data);
			} break;
			case RESULT_GROUP_BIG_IMAGE: {
				isBigReturn = true;
			} break;
		}
	}

	
	/**
	 * Builds and sends a dubbing-art message from the "dubbing_art" extra; a missing extra sends
	 * nothing.
	 */
	private void handlePublishDubart(Intent intent) {
		DubbingArt dubbingArt = (DubbingArt)intent.getSerializableExtra("dubbing_art");
		if(dubbingArt == null) {
			CLog.d(TAG, "handlePublishDubart dubbingArt == null");
			return;
		}
		GroupChatMessage sendMessage = chatGroupMessageCreator.creatDubartMsg(getActivity(), chatGroup, dubbingArt, user);
		handleSendMsg(sendMessage);
	}

	/**
	 * Compresses each picked image into the app cache and sends a picture message for each one
	 * that compressed.
	 */
	private void uploadSelectPicture(Intent data) {
		// Runs before the cancel check, so the panel is handled even when the pick was cancelled.
		inputPanel.handleAddBtnClick();
		boolean cancel = data.getExtras().getBoolean("cancel");
		if (cancel) {
			CLog.d(TAG, "uploadSelectPicture cancel");
			return;
		}
		Map<Integer, ImageItem> selectedMap = (Map<Integer, ImageItem>) data.getSerializableExtra("SELECT_MAP");
		if (selectedMap == null || selectedMap.size() == 0) {
			CLog.d(TAG, "uploadSelectPicture selectedMap == null || selectedMap.size() == 0");
			return;
		}
		Collection<ImageItem> imageItems = selectedMap.values();
		if (imageItems == null) {
			return;
		}
		// The map's values are iterated in the map's own order, so the send order follows that
		// order.
		for (ImageItem imageItem : imageItems) {
			long createLong = Calendar.getInstance().getTimeInMillis();
			String timeStr = DateFormatUtil.getTime_nnnnyydd(createLong);
			// The name is the formatted time, the uid and the epoch millis. For example, uid 42 at
			// millis 1000 gives "<time>_42_1000.jpg".
			final String fileName = timeStr + "_" + user.uid  + "_" + createLong + ".jpg";
			CLog.v(TAG, "uploadSelectPicture fileName:" + fileName);
			File tofile = new File(Constants.APP_IMAGE_CACHE_DIR, fileName);
			if (AppUtils.compressToFile(imageItem.getImagePath(), tofile)) {
				CLog.d(TAG, "uploadTakePicture compressPath:" + tofile.getAbsolutePath());
				GroupChatMessage sendMessage = chatGroupMessageCreator.creatPicMsg(tofile.getAbsolutePath(),chatGroup, user);
				handleSendMsg(sendMessage);
			}
			// The 10 ms pause moves the clock forward, so the next image gets different millis and
			// a different file name.
			try {
				Thread.sleep(10, 0);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

		
	/**
	 * Compresses the camera photo into the app cache and sends it as a picture message.
	 */
	private void uploadTakePicture () {
		inputPanel.handleAddBtnClick();
		// The camera output path comes from the input panel; a null path means nothing was
		// captured.
		String imagePath = inputPanel.getImagePath();
		if (imagePath == null) {
			return;
		}
		long createLong = Calendar.getInstance().getTimeInMillis();
		String timeStr = DateFormatUtil.getTime_nnnnyydd(createLong);
		final String fileName = timeStr + "_" + user.uid  + "_" + createLong + ".jpg";
		CLog.v(TAG, "uploadTakePicture fileName:" + fileName);
		File tofile = new File(Constants.APP_IMAGE_CACHE_DIR, fileName);
		if (AppUtils.compressToFile(imagePath, tofile)) {
			CLog.d(TAG, "uploadTakePicture compressPath:" + tofile.getAbsolutePath());
			GroupChatMessage sendMessage = chatGroupMessageCreator.creatPicMsg(tofile.getAbsolutePath(),chatGroup, user);
			handleSendMsg(sendMessage);
		}
	}

	/**
	 * Returns null for an empty list; otherwise it returns the tail element, the same one
	 * updateGroupUnreadCount stores.
	 */
	public GroupChatMessage getLastChatGroupMessage() {
		if(chatMsgs == null || chatMsgs.size() == 0) {
			return null;
		}
		return chatMsgs.getLast();
	}

	/**
	 * Remembers the tapped position, then opens the viewer with every picture key in the list and
	 * the tapped key.
	 */
	@Override
	public void onImageClick(View v, GroupChatMessage message, int postion) {
		if(message == null) {
			return;
		}
		// onStart scrolls back to this position once isBigReturn is set.
		curPosition = postion;
		ArrayList<String> images = getImageList();
		Intent intent = BigImageViewActivity.createIntent(getActivity(), images, message.getPicFileKey());
		// Uses RESULT_GROUP_BIG_IMAGE as the request code so its result sets isBigReturn.
		startActivityForResult(intent, RESULT_GROUP_BIG_IMAGE);
		getActivity().overridePendingTransition(R.anim.zoom_in,0);
	}

	/**
	 * Hides the input panel whenever the host switches tabs.
	 */
	@Override
	public void OnChanageTab(int index,String tab) {
		if(inputPanel != null) {
			inputPanel.hide();
		}
	}

	/**
	 * Only the unread banner is routed here; other ids fall through.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.unread_message_ryt:{
				handleClickUnreadView();
			} break;
		}
	}

	/**
	 * Jumps to the oldest unread message, then resets the count and hides the banner. It returns
	 * early on an empty list or missing helpers.
	 */
	private void handleClickUnreadView() {
		if(chatMsgs == null || chatMsgs.isEmpty() || databaseHelper == null || chatGroup == null) {
			return;
		}
		// Below 15, the initial page of 15 is treated as already holding the unread messages, so
		// it jumps straight to the top.
		if (chatGroup.getMsgUnreadCount() < 15) {
			pullToRefreshListView.setSelection(0);
		} else {
			GroupChatMessage chatMessage = chatMsgs.getFirst();
			if (chatMessage != null) {
				// Otherwise it loads as many older messages as are unread, for example 30, queried
				// by the creation time of the current first element.
				List<GroupChatMessage> messageList = databaseHelper.findMoreGroupMessageListByGruopId(
                        user.uid + "", chatGroup.getGotyeId(),
                        chatGroup.getMsgUnreadCount(), chatMessage.getCreateTime());
				if (messageList != null && messageList.size() > 0 && chatMsgs != null) {
					addMessageList(messageList);
				}
			}
			gruopChatAdapter.notifyDataSetChanged();
			// The 200 ms delay lets the list lay out the new rows before scrolling to the top.
			pullToRefreshListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					pullToRefreshListView.setSelection(0);
				}
			}, 200);
		}
		// Runs on both branches, so the banner does not reappear from the scroll check.
		chatGroup.setMsgUnreadCount(0);
		hideUnreadView();
	}

	/**
	 * Only logs the reported position; no state changes here.
	 */
	@Override
	public void onItemPositionCallback(int position, GroupChatMessage message) {
		CLog.d(TAG, "onItemPositionCallback position:" + position);
    }
}
