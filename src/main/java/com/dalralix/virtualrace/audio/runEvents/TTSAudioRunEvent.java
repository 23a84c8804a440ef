/*
 * Speaks a text message through the shared AudioEngine as an event in a run's schedule. It acts
 * only on FIRED: it stamps the start time and asks the engine for an announcement node whose
 * finish callback stamps the end time and completes the event. If no node comes back, it completes
 * at once. Other statuses, QUEUED included, are only logged. Cleanup runs when the status stream
 * ends or errors, and detaches and finishes any announcement still held.
 */
package com.dalralix.virtualrace.audio.runEvents;

import android.support.annotation.NonNull;
import android.util.Log;

import com.dalralix.libs.audio.engine.AudioEngine;
import com.dalralix.libs.audio.engine.AudioNode;
import com.dalralix.libs.audio.engine.NodeOnFinishListener;

import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.DefaultSubscriber;

import java.util.Date;

import org.reactivestreams.Subscriber;

import dalralix.com.runengine2.runevents.RunEventInfo;
import dalralix.com.runengine2.runevents.RunEventInterface;
import dalralix.com.runengine2.runevents.RunEventInterface.RunEventStatus;

public class TTSAudioRunEvent implements RunEventInterface{
    private static final String TAG = "TTSAudioRunEvent";
    final PublishSubject mCompletableSubject = PublishSubject.create();
    final String mMessage;
    final AudioRunEventInfo mRunEventInfo;
    private final String mId;
    private boolean mIsEnabled = true;
    /**
     * Null before FIRED, stays null when the engine returns no node, and is set back to null by
     * cleanup.
     */
    AudioNode mAnnounceNode;

    public TTSAudioRunEvent(@NonNull String id, @NonNull String message, @NonNull AudioRunEventInfo runEventInfo){
        mId = id;
        mMessage = message;
        mRunEventInfo = runEventInfo;
    }

    @Override
    public String getId(){
        return mId;
    }

    public void setEnabled(boolean isEnabled){
        mIsEnabled = isEnabled;
    }

    @Override
    public boolean isEnabled(){
        return mIsEnabled;
    }

    @Override
    public Completable getEventCompletable(){
        return Completable.fromObservable(mCompletableSubject);
    }

    @Override
    public String toString(){
        return "<AudioClipRunEvent " + mId + " >";
    }

    @Override
    public Subscriber<RunEventStatus> getRunEventStatusSubscriber(){
        return new DefaultSubscriber<RunEventStatus>(){
            @Override
            public void onNext(RunEventStatus status){
                Log.d(TAG, toString() + " RunEventStatus: " + status);
                switch (status){
                    case FIRED:
                        // Stamped before asking for the node, so an event that completes at once
                        // still records both a start and an end time.
                        mRunEventInfo.setStartTime(new Date());

                        // There is no separate queueNode call here: the node comes back from
                        // makeAnnouncement, and only the finish listener or the null branch below
                        // completes the subject.
                        mAnnounceNode = AudioEngine.getInstance().makeAnnouncement(mMessage, new NodeOnFinishListener() {
                            @Override
                            public void onFinish() {
                                mRunEventInfo.setEndTime(new Date());
                                mCompletableSubject.onComplete();
                            }
                        });
                        // Without speech there is no node, so the event ends at once rather than
                        // holding the run's queue.
                        if (mAnnounceNode == null) {
                            mRunEventInfo.setEndTime(new Date());
                            mCompletableSubject.onComplete();
                        }

                        break;
                }
            }

            @Override
            public void onError(Throwable e){
                Log.e(TAG, toString(), e);

                cleanup();
            }

            @Override
            public void onComplete(){
                cleanup();
            }
        };
    }

    @Override
    public synchronized void cleanup(){
        if(mAnnounceNode != null){
            mAnnounceNode.setNodeOnFinishedListener(null);
            mAnnounceNode.finish();
            mAnnounceNode = null;
        }
    }


    @Override
    public RunEventInfo getRunEventInfo(){
        return mRunEventInfo;
    }
}
