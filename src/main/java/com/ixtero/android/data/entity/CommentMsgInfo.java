/*
 * Read-only comment message: content and replycontent, the author, the game, an int type and id,
 * and a JumpInfo. It has no parse helper or CREATOR, unlike CommentInfo.
 */
package com.ixtero.android.data.entity;

public class CommentMsgInfo {
    private AppInfo appinfo;
    private String content;
    private String createtime;
    private int id;
    private JumpInfo jumpinfo;
    private String replycontent;
    private int type;
    private UserInfo userinfo;

    public AppInfo getAppInfo() {
        return appinfo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public JumpInfo getJumpInfo() {
        return jumpinfo;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public int getType() {
        return type;
    }

    public UserInfo getUserInfo() {
        return userinfo;
    }
}
