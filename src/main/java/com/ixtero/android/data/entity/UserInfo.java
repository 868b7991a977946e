/*
 * Account data that round-trips as JSON. objectFromData and parseUser both parse a string with
 * Gson, and toString writes the whole object back with Gson, so a string saved from toString
 * restores every field.
 */
package com.ixtero.android.data.entity;

import com.google.gson.Gson;

public class UserInfo {
    private String bindphonenum;
    private int isidentityreg;
    /**
     * cardname and cardnumber have setters but no getters, yet toString still writes them and
     * parseUser reads them back.
     */
    private String cardname;
    private String cardnumber;
    /**
     * ChargeActivity prints this double through BigDecimal to drop trailing zeros, so 12.50 shows
     * as 12.5.
     */
    private double coin;
    private int pwdmodifytype;
    private int logintype;
    private String nickname;
    private String userheadurl;
    private String userid;
    private String username;
    private String token;

    public static UserInfo objectFromData(String str) {
        return new Gson().fromJson(str, UserInfo.class);
    }

    /** Reads a user saved with toString(). */
    public static UserInfo parseUser(String str) {
        return new Gson().fromJson(str, UserInfo.class);
    }

    public String getBindPhoneNum() {
        return bindphonenum;
    }

    public int getIsIdentityReg() {
        return isidentityreg;
    }

    public void setIsIdentityReg(int isIdentityReg) {
        this.isidentityreg = isIdentityReg;
    }

    public void setCardName(String cardName) {
        this.cardname = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardnumber = cardNumber;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public int getPwdModifyType() {
        return pwdmodifytype;
    }

    public int getLoginType() {
        return logintype;
    }

    public String getNickName() {
        return nickname;
    }

    public void setNickName(String nickName) {
        this.nickname = nickName;
    }

    public String getUserHeadUrl() {
        return userheadurl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userheadurl = userHeadUrl;
    }

    public String getUserId() {
        return userid;
    }

    public String getUserName() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The user as JSON, the form parseUser reads back. */
    @Override
    public String toString() {
        // Gson writes every non-static field and omits null ones, so a user with only userid "u1"
        // set gives {"userid":"u1","isidentityreg":0,"coin":0.0,"pwdmodifytype":0,"logintype":0}.
        return new Gson().toJson(this);
    }
}
