/*
 * Serializable holder for a single comment_id integer, with no other fields.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class ResultWithId implements Serializable {

    private static final long serialVersionUID = 1L;

    public int comment_id;

}
