/*
 * Holds shared string constants for the messaging code: broadcast action names, keys for passing
 * or storing values, and short names for page, recording, talk, room and live events. Senders and
 * receivers only match when they use the exact same string, so these values act as a contract
 * between them. StateReceiver, for example, sends ACTION_NETWORK_CONNECTION_CHANGE after every
 * connectivity change it handles.
 */
package com.prilavex.child.peiyin.services.message;

/**
 * Contains only static String constants and needs no instance. Each one is a compile-time
 * constant, so Java copies its value into every class that reads it, and changing a value means
 * rebuilding those classes too.
 */
public class Constants_MSG {
	/**
	 * The lower-case event names down to FLOWER have no package prefix, unlike the ACTION_
	 * strings, which are full dotted names.
	 */
	public static final String CHANAGE_PAGE = "chanage_page";
	
	public static final String PAUSE_RECORD_ADUIO = "pause_record_audio";
	
	public static final String RESUME_RECORD_ADUIO = "resume_record_audio";
	
	public static final String START_RECORD_ADUIO = "start_record_audio";
	
	public static final String STOP_RECORD_ADUIO = "stop_record_audio";
	
	public static final String TALK_ROOM_ID = "talk_room_id";
	
	public static final String START_TALK = "start_talk";
	
	public static final String LEAVE_ROOM = "leave_room";
	
    public static final String UPDATE_ALL_BLTN_NUM = "update_all_bltn_num";

	public static final String STOP_TALK = "stop_talk";
	
	public static final String START_LIVE = "start_live";

	public static final String ENTER_ROOM = "enter_room";

	public static final String END_LIVE = "end_live";
	
	/**
	 * The value is the plural "flowers" although the name is singular, so compare by this constant
	 * rather than by retyped text.
	 */
	public static final String FLOWER = "flowers";
	
	/**
	 * 聊天文本消息
	 */
	public static final String KEY_CHAT_MESSAGE = "chat_message_key";
	
	/**
	 * 广播：收到聊天消息时发出
	 */
	public static final String ACTION_RECV_USER_MESSAGE_SHOW = "com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW";

	public static final String ACTION_SEND_USER_MESSAGE_SHOW = "com.prilavex.child.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW";
	/**
	 * 广播：收到聊天室消息时发出
	 */
	public static final String ACTION_RECV_ROOM_MESSAGE_SHOW = "com.prilavex.child.peiyin.services.message.ACTION_RECV_ROOM_MESSAGE_SHOW";
	
	

	public static final String ACTION_SEND_ROOM_MESSAGE_SHOW = "com.prilavex.child.peiyin.services.message.ACTION_SEND_GROUP_MESSAGE_SHOW";
	
	public static final String ACTION_SEND_GROUP_MESSAGE_SHOW = "com.prilavex.child.peiyin.services.message.ACTION_SEND_ROOM_MESSAGE_SHOW";

	public static final String ACTION_ROOM_USER_LIST = "com.prilavex.child.peiyin.services.message.ACTION_ROOM_USER_LIST";
	
	/**
	 * 广播：用户进入退出聊天室时发出
	 */
	public static final String ACTION_ROOM_NOTIFY_SHOW = "com.prilavex.child.peiyin.services.message.ACTION_ROOM_NOTIFY_SHOW";

	/**
	 * 接收人标记
	 */
	public static final String RECEIVER = "receiver";

	/**
	 * 发送人标记
	 */
	public static final String SENDER = "sender";
	
	/**
	 * 当前页面索引标记
	 */
	public static final String KEY_PAGE_INDEX = "page_index_key";
	
	/**
	 * 聊天室ID
	 */
	public static final String KEY_CHAT_GROUP = "key_chat_group";
	/**
	 * 页面保留参数标记
	 */
	public static final String KEY_PAGE_RESERVE = "page_reserve_key";
	

	/**
	 * 广播：更新消息列表中的通知信息
	 */
	public static final String ACTION_ALL_NOTIFY_MESSAGE_SHOW = "com.prilavex.child.peiyin.receivers.ACTION_ALL_NOTIFY_MESSAGE_SHOW";
	/**
	 * 更新配音秀系统通知数据广播
	 */
	public static final String ACTION_NOTIFICATION_DATA = "com.prilavex.child.peiyin.services.message.ACTION_NOTIFICATION_DATA";
	
	/**
	 * 系统通知消息类型
	 */
	public static final String KEY_SYSTEM_MESSAGE_TYPE = "key_system_message_type";
	
	/**
	 *系统通知消息
	 */
	public static final String KEY_SYSTEM_MESSAGE_DATA = "key_system_message_data";
	
	/**
	 * 系统通知未读消息总数
	 */
	public static final String KEY_SYSTEM_TOTAL_COUNT = "key_system_total";
	
	/**
	 *comments
	 */
	public static final String KEY_SYSTEM_COMMENTS = "key_system_comments";
	

	/**
	 *follows
	 */
	public static final String KEY_SYSTEM_FOLLOWS = "key_system_follows";

	/**
	 * supports
	 */
	public static final String KEY_SYSTEM_SUPPORTS = "key_system_supports";

	/**
	 * visitor
	 */
	public static final String KEY_SYSTEM_VISITOR = "key_system_visitor";

	/**
	 * bestshow
	 */
	public static final String KEY_SYSTEM_BESTSHOW = "key_system_bestshow";

	/**
	 * guestbook
	 */
	public static final String KEY_SYSTEM_GUESTBOOK = "key_system_guestbook";

	/**
	 * system
	 */
	public static final String KEY_SYSTEM_SYSTEM = "key_system_system";

	/**
	 * 转发类型
	 */
	public static final String KEY_TRANSFER_TYPE = " message_transfer_type";
	/**
	 * 系统通知Action
	 */
	public static final String SYSTEM_NOTIFICATION = "com.prilavex.child.peiyin.services.message.SYSTEM_NOTIFICATION";
	/**
	 * 我的作品被操作通知Action
	 */
	public static final String OPERATE_PROCESS_NOTIFICATION = "com.prilavex.child.peiyin.services.message.OPERATE_PROCESS_NOTIFICATION";
	/**
	 * 待处理为操作通知Action
	 */
	public static final String WAIT_PROCESS_NOTIFICATION = "com.prilavex.child.peiyin.services.message.WAIT_PROCESS_NOTIFICATION";
	/**
	 * 作品被操作通知数据存储Key
	 */
	public static final String KEY_OPERATE_PROCESS_DATA= "KEY_OPERATE_PROCESS_DATA";
	/**
	 * 文件路径
	 */
	public static final String KEY_FILE_PATH = "file_path_key";
	
	/**
	 * tyid 标记
	 */
	public static final String KEY_TYID = "tyid_key";
	
	/**
	 * 用户信息
	 */
	public static final String KEY_GOTYE_USER = "user_info_key";
	
	/**
	 * Key values come in mixed styles: some end in _key, as here, some start with key_, and
	 * KEY_OPERATE_PROCESS_DATA repeats its own name. Only the exact string matters when a value is
	 * read back.
	 */
	public static final String KEY_USER_LIST = "user_list_key";

	/**
	 * 网络发生改变
	 */
	public static final String ACTION_NETWORK_CONNECTION_CHANGE = "com.prilavex.child.peiyin.services.ACTION_NETWORK_CONNECTION_CHANGE";
	/**
	 *本地通知广播
	 */
	public static final String ACTION_LOCAL_NOTIFY = "com.prilavex.child.peiyin.services.message.ACTION_LOCAL_NOTIFY";
	
	/**
	 * 离线消息统计
	 */
	public static final String OFFLIVE_MSG_COUNT = "OFFLIVE_MSG_COUNT";
	
	/**
	 * Its value differs from FLOWER's "flowers", so a lookup by this key and a comparison with the
	 * event name cannot collide.
	 */
	public static final String KEY_FLOWER_COUNT = "flower_count_key";
	
	/**
	 * 离线消息通知
	 */
	public static final String ACTION_RECV_GROUP_MESSAGE_OFFLIVE_SHOW = "com.prilavex.child.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_OFFLIVE_SHOW";
	
	/**
	 * This is the user-chat counterpart of ACTION_RECV_GROUP_MESSAGE_OFFLIVE_SHOW. Both keep
	 * OFFLIVE in their action text, so receivers must register with these constants.
	 */
	public static final String ACTION_RECV_USER_MESSAGE_OFFLIVE_SHOW = "com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_OFFLIVE_SHOW";
	
    public static final String KEY_NOTIFY_TYPE = "nofity_type_key";

}
