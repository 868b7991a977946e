/*
 * Read-only recharge choice; ChargeActivity uses denomination as the amount in yuan and id as the
 * selection key.
 */
package com.ixtero.android.data.entity;

public class RechargeOptionInfo {
    private int denomination;
    private int id;

    public int getDenomination() {
        return denomination;
    }

    public int getId() {
        return id;
    }
}
