/*
 * Picks the error-message resource for a failure: any IOException maps to the network-error
 * string, and anything else keeps the caller's id.
 */
package com.dalralix.virtualrace.utils;

import com.dalralix.virtualrace.R;

import java.io.IOException;

public class RetrofitUtils {

    private RetrofitUtils() {

    }

    public static int strIdForException(Throwable throwable, int strId) {
        if (throwable instanceof IOException) {
            strId = R.string.error_network;
        }
        return strId;
    }
}
