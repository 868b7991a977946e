// Stand-in for the "tengtren" pay SDK's result (unknown vendor, not on a registry).
package com.tengtren.api.dto;

import com.tengtren.api.enums.ErrorCode;
import com.tengtren.api.enums.PayStatus;

public class RespParams {
    public PayStatus payStatus;
    public ErrorCode errorCode;
    public String errorMsg;
}
