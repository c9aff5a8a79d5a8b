// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// The send state of a message.
package com.gotye.api;

public enum GotyeMessageStatus {
    GotyeMessageStatusUnread,
    GotyeMessageStatusRead,
    GotyeMessageStatusSending,
    GotyeMessageStatusSent,
    GotyeMessageStatusSendingFailed
}
