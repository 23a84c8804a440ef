/*
 * An unchecked Error that carries a domain string and an integer code alongside its message.
 */
package com.dalralix.coreutils.errors;

public class AppError extends Error {

    public AppError(String domain, int code, String message) {
        super(message);
        this.mDomain = domain;
        this.mErrorCode = code;
    }

    String mDomain;
    int mErrorCode;

    public String getDomain() {
        return mDomain;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        // For domain "net", code 7 and message "lost", this returns "net 7: lost".
        return mDomain + " " + mErrorCode + ": " + getMessage();
    }
}
