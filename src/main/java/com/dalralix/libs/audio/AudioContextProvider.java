package com.dalralix.libs.audio;

import android.content.Context;

/**
Provide hook to Audio Context of application
You must set this in your Application class singleton as part of Application.onCreate

Example how to do this in Application.onCreate in your application class:

<pre>
// set audio context to application context
AudioContextProvider.setContext(this);
</pre>
 */
public class AudioContextProvider {

    static private Context singleton;


    /**
     * Throws until setContext has been called.
     */
    public static Context getContext() {
        if (singleton == null) {
            throw new RuntimeException("no audio context assigned; you should set this to application context in Application.onCreate()");
        }
        return singleton;
    }

    public static void setContext(Context context) {
        // Setting the same context again is allowed; only a different second context is rejected.
        if (singleton != null && !singleton.equals(context)) {
            throw new RuntimeException("can only assign one audio context");
        }
        AudioContextProvider.singleton = context;
    }

}
