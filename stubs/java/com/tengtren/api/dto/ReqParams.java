// Stand-in for the "tengtren" pay SDK's request parameters (unknown vendor, not on a registry).
package com.tengtren.api.dto;

public class ReqParams {
    public String orderNo;
    public String payData;
    public String payType;
    public String payChannel;
}
