/*
 * Serializable holder for a single video_url string, with no other fields or logic.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

/**
 * 评论时可返回视频私密信息
 */
public class PrivateVideoInfo implements Serializable{
    public String video_url;
}
