/*
 * Receives authentication values for a ManifestDownloadHandler. It stores each value in the
 * handler's isAuthenticated field and cancels the handler's file writer whenever the value is
 * false.
 */
package com.dalralix.virtualrace.gameengine;

import io.reactivex.functions.Consumer;

class AuthenticationConsumer implements Consumer<Boolean> {
    final ManifestDownloadHandler handler;

    AuthenticationConsumer(ManifestDownloadHandler manifestDownloadHandler) {
        this.handler = manifestDownloadHandler;
    }

    @Override
    public void accept(Boolean isAuthenticated) throws Exception {
        handler.isAuthenticated = isAuthenticated;
        if(!handler.isAuthenticated) {
            handler.binaryFileWriter.cancel();
        }
    }
}
