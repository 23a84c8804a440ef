/*
 * Callback for a permission request's outcome: request code, permissions and grant results.
 */
package com.dalralix.virtualrace.utils;

public interface PermissionRequestResponseListener {

    void onRequestResponse(int requestCode
            , String[] permissions
            , int[] grantResults);
}
