/*
 * Callback for a request's result: request code, result code and returned Intent.
 */
package com.dalralix.virtualrace.utils;

import android.content.Intent;

public interface ImageRequestResponseListener {

    void onRequestResponse(int requestCode, int resultCode, Intent data);

}
