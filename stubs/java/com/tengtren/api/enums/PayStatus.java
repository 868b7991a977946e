// Stand-in for the "tengtren" pay SDK's pay status enum (unknown vendor, not on a registry).
package com.tengtren.api.enums;

public enum PayStatus {
    SUCCESS, CANCEL, FAIL, UNKNOWN
}
