/*
 * Closes or flushes streams without throwing, and reports failure through a boolean result
 * instead.
 */
package com.dalralix.coreutils;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public class StreamUtils {

    /**
     * Returns true when given null or when close succeeds, and false after logging an IOException
     * from close.
     */
    public static boolean closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Follows the same contract as closeQuietly, applied to flush.
     */
    public static boolean flushQuietly(Flushable flushable){
        if (flushable != null) {
            try {
                flushable.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

}
