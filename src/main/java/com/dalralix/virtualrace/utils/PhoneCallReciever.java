/*
 * Receives phone-state broadcasts and republishes them as a PhoneStatus stream. A ringing state
 * emits RINGING, an idle state emits IDLE, and any other state leaves the last value in place. The
 * processor is seeded with IDLE in the constructor, so a subscriber always gets a status at once.
 */
package com.dalralix.virtualrace.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public class PhoneCallReciever extends BroadcastReceiver {

    private static final String TAG ="PhoneCallHandler";

    /**
     * The action string this receiver is registered for; it matches the platform's phone-state
     * broadcast.
     */
    public static final String INTENT_ACTION ="android.intent.action.PHONE_STATE";

    public enum PhoneStatus { RINGING,IDLE}

    private BehaviorProcessor<PhoneCallReciever.PhoneStatus> mPhoneStatusSubject = BehaviorProcessor.create();

    public Flowable<PhoneCallReciever.PhoneStatus> getPhoneStatusFlow() {
        return mPhoneStatusSubject;
    }

    public PhoneCallReciever() {
        super();
        mPhoneStatusSubject.onNext(PhoneStatus.IDLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d(TAG,"onReceived()");
        Bundle extras = intent.getExtras();
        if(extras!=null) {
            String state = extras.getString(TelephonyManager.EXTRA_STATE);
            Log.d(TAG, "TelephonyManager state:"+state);
            if(state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                mPhoneStatusSubject.onNext(PhoneStatus.RINGING);
            } else if(state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                mPhoneStatusSubject.onNext(PhoneStatus.IDLE);
            }

        }
    }
}
