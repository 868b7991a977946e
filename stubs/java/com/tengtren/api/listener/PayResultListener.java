// Stand-in for the "tengtren" pay SDK's result listener (unknown vendor, not on a registry).
package com.tengtren.api.listener;

import com.tengtren.api.dto.RespParams;

public interface PayResultListener {
    void onPayResult(RespParams respParams);
}
