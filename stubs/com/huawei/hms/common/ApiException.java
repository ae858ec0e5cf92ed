// Stand-in for the Huawei HMS ApiException (the account SDK is not served).
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    /**
     * Built from a bare code here, while HMS builds it from a Status.
     */
    public ApiException(int statusCode) {
        super("status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
