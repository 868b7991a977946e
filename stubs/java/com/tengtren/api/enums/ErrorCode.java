// Stand-in for the "tengtren" pay SDK's error code enum (unknown vendor, not on a registry; the app only prints it).
package com.tengtren.api.enums;

public enum ErrorCode {
    USER_CANCEL
}
