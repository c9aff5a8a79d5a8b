package refactor.service.net;

import java.io.Serializable;

/**
 * The server's response envelope: status 1 is success, anything else carries a message in msg.
 */
public class FZResponse<T> implements Serializable {

    public static final int STATUS_FAIL = 0;
    public static final int STATUS_SUCCESS = 1;

    public int status;
    public String msg;
    public T data;
}
