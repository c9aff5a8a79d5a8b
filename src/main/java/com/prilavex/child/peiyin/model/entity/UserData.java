/*
 * Serializable id and auth token pair, both starting as empty strings rather than null.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class UserData implements Serializable {
    public String id = "";
    public String auth_token = "";
}
