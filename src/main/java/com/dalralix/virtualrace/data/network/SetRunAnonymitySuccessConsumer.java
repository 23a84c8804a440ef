/*
 * Logs each Boolean the local anonymity save emits; it leaves the loading flag to the complete
 * action.
 */
package com.dalralix.virtualrace.data.network;

import io.reactivex.functions.Consumer;

class SetRunAnonymitySuccessConsumer implements Consumer<Boolean> {
    final SetRunAnonymityConsumer setRunAnonymityConsumer;

    public SetRunAnonymitySuccessConsumer(SetRunAnonymityConsumer setRunAnonymityConsumer) {
        this.setRunAnonymityConsumer = setRunAnonymityConsumer;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        android.util.Log.d("RunProvider", "setRunAnonymity subscribe " + aBoolean);
    }
}
