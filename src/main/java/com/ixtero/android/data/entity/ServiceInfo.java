/*
 * Read-only contact details held as twelve strings grouped around phone, QQ, QQ group, WeChat,
 * qiwei and wx entries, several with a paired tip text. Each getter returns its field unchanged,
 * or null when unset; nothing here checks or formats numbers or URLs.
 */
package com.ixtero.android.data.entity;

public class ServiceInfo {
    private String phone;
    private String phoneonline;
    private String phonetip;
    private String qiweiname;
    private String qiweiurl;
    private String qq;
    private String qqgroup;
    private String qqgroupkey;
    private String qqgrouptip;
    private String wechat;
    private String wechattip;
    private String wxurl;

    public String getPhone() {
        return phone;
    }

    public String getPhoneOnline() {
        return phoneonline;
    }

    public String getPhoneTip() {
        return phonetip;
    }

    /**
     * The accessor is spelled QiWei while the field is qiweiname; renaming an accessor leaves
     * name-based mapping alone, but renaming the field changes it.
     */
    public String getQiWeiName() {
        return qiweiname;
    }

    public String getQiWeiUrl() {
        return qiweiurl;
    }

    public String getQq() {
        return qq;
    }

    public String getQqGroup() {
        return qqgroup;
    }

    public String getQqGroupKey() {
        return qqgroupkey;
    }

    public String getQqGroupTip() {
        return qqgrouptip;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechatTip() {
        return wechattip;
    }

    public String getWxUrl() {
        return wxurl;
    }
}
