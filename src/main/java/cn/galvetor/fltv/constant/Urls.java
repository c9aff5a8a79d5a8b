/*
 * Relative endpoint paths for lesson upload, list, token and enter calls, plus a socket server
 * address.
 */
package cn.galvetor.fltv.constant;

public interface Urls {
    String URL_UPLOAD   = "v1/client/lesson/add/data/path";
    String URL_LIST     = "v1/client/lesson/list";
    String URL_TOKEN    = "v1/client/user/token";
    String URL_ENTER    = "v1/client/lesson/enter";

    String SOCKET_URL = "http://socket.vendor.example:8123/";

}
