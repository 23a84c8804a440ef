/*
 * Plays a music track from a file path as an event in a run's schedule, with the same
 * status-driven steps as the asset-file event. QUEUED builds a FilePathAudioNode in the music
 * group, bound to the music volume setting. FIRED stamps the start time and queues the node on the
 * shared AudioEngine, and the node's finish callback stamps the end time and completes the event.
 * Cleanup runs when the status stream ends or errors; it disposes the volume subscription and
 * finishes the node, with no stream to close.
 */
package com.dalralix.virtualrace.audio.runEvents;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalralix.libs.audio.engine.AudioEngine;
import com.dalralix.libs.audio.engine.AudioNode;
import com.dalralix.libs.audio.engine.AudioNode.GROUP;
import com.dalralix.libs.audio.engine.NodeOnFinishListener;
import com.dalralix.libs.audio.engine.nodes.FilePathAudioNode;
import com.dalralix.virtualrace.audio.AudioSettings;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.DefaultSubscriber;

import java.util.Date;

import org.reactivestreams.Subscriber;

import dalralix.com.runengine2.runevents.RunEventInfo;
import dalralix.com.runengine2.runevents.RunEventInterface;
import dalralix.com.runengine2.runevents.RunEventInterface.RunEventStatus;

public class FilePathAudioRunEvent implements RunEventInterface{
    private static final String TAG = "FilePathAudioRunEvent";
    final PublishSubject mCompletableSubject = PublishSubject.create();
    final AudioSettings mAudioSettings;
    final AudioRunEventInfo mRunEventInfo;
    final String mPath;
    final String mTrackName;
    private final String mId;
    private boolean mIsEnabled = true;
    FilePathAudioNode mAudioNode;
    Disposable mVolumeDisposable;

    /**
     * The node is named by trackName, not by id; id is used only by getId and toString.
     */
    public FilePathAudioRunEvent(@NonNull String id, @NonNull String path, @NonNull String trackName, @Nullable AudioSettings audioSettings, @NonNull AudioRunEventInfo runEventInfo){
        mId = id;
        mPath = path;
        mTrackName = trackName;
        mAudioSettings = audioSettings;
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
                    case QUEUED:
                        // The finish listener is this event's only completion path. It stamps the
                        // end time before completing the subject, so waiters see both times.
                        mAudioNode = new FilePathAudioNode(mTrackName, mPath, null, new NodeOnFinishListener() {
                            @Override
                            public void onFinish() {
                                mRunEventInfo.setEndTime(new Date());
                                mCompletableSubject.onComplete();
                            }
                        });

                        mAudioNode.configureNodeByGroup(AudioNode.GROUP.MUSIC);
                        mAudioNode.queueNodeForTypes(GROUP.ANNOUNCEMENT, GROUP.CLIP);
                        // Unlike the asset clip, which uses PAUSE_LOWER, this node is set to
                        // ALLOW_LOWER.
                        mAudioNode.setLayeringMode(AudioNode.LAYERING_MODE.ALLOW_LOWER);

                        if(mAudioSettings != null){
                            // The music volume setting drives the node live. Each value is mapped
                            // through covertLinearValueToLog, and the Disposable is held for
                            // cleanup.
                            mVolumeDisposable = mAudioSettings.getMusicVolumeFlow()
                                    .subscribe(new Consumer<Float>(){
                                        @Override
                                        public void accept(Float value) throws Exception{
                                            mAudioNode.setVolumeMultiplier(covertLinearValueToLog(value));
                                        }
                                    });
                        }
                        break;
                    case FIRED:
                        // If QUEUED never arrived there is no node, so FIRED does nothing and the
                        // completable stays open.
                        if(mAudioNode != null) {
                            mRunEventInfo.setStartTime(new Date());
                            AudioEngine.getInstance().queueNode(mAudioNode);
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
        if(mVolumeDisposable != null){
            mVolumeDisposable.dispose();
        }

        if(mAudioNode != null){
            mAudioNode.setNodeOnFinishedListener(null);
            mAudioNode.finish();
            mAudioNode = null;
        }
    }


    @Override
    public RunEventInfo getRunEventInfo(){
        return mRunEventInfo;
    }

    /**
     * Worked numbers: 0.25 gives 2·2^−0.75−1 ≈ 0.189, 0.75 gives 2·2^−0.25−1 ≈ 0.682, and 1 stays
     * 1. Low settings are cut back harder than high ones.
     */
    final float covertLinearValueToLog(float linearValue){
        // maps a linear 0-1 value onto the curve y = 2^x - 1

        return 2f * (float)Math.pow(2.0, linearValue - 1) - 1;
    }
}
