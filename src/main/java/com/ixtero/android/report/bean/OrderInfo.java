/*
 * Holds one pending order from the cmd 851 query: an order id and an amount in fen, bound by the
 * @SerializedName annotations to the JSON keys orderid and money. writeToParcel writes the string
 * and then the int, and the Parcel constructor reads them back in that same order. Both sides must
 * change together if a field is added.
 */
package com.ixtero.android.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderInfo implements Parcelable {

    @SerializedName("orderid")
    private String orderId;

    @SerializedName("money")
    private int money;

    public OrderInfo() {

    }

    protected OrderInfo(Parcel parcel) {
        this.orderId = parcel.readString();
        this.money = parcel.readInt();
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel parcel) {
            return new OrderInfo(parcel);
        }

        @Override
        public OrderInfo[] newArray(int i) {
            return new OrderInfo[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**单位：分*/
    public int getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderId);
        parcel.writeInt(money);
    }
}
