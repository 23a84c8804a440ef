/*
 * Plays one audio clip, read through a file handle, as an event in a run's schedule. The run
 * drives it through the subscriber from getRunEventStatusSubscriber. QUEUED builds and configures
 * an AssetFileAudioNode and ties its volume to the music volume setting. FIRED stamps the start
 * time and hands the node to the shared AudioEngine, and the node's finish callback stamps the end
 * time and completes the subject behind getEventCompletable. When the status stream completes or
 * errors, cleanup releases the volume subscription, the node and the audio stream.
 */
package com.dalralix.virtualrace.audio.runEvents;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalralix.coreutils.StreamUtils;
import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.libs.audio.engine.AudioEngine;
import com.dalralix.libs.audio.engine.AudioNode;
import com.dalralix.libs.audio.engine.AudioNode.GROUP;
import com.dalralix.libs.audio.engine.NodeOnFinishListener;
import com.dalralix.libs.audio.engine.nodes.AssetFileAudioNode;
import com.dalralix.virtualrace.audio.AudioSettings;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.DefaultSubscriber;

import java.io.File;
import java.util.Date;

import org.reactivestreams.Subscriber;

import dalralix.com.runengine2.runevents.RunEventInfo;
import dalralix.com.runengine2.runevents.RunEventInterface;
import dalralix.com.runengine2.runevents.RunEventInterface.RunEventStatus;

public class AssetFileAudioRunEvent implements RunEventInterface {
    private static final String TAG = "AssetFileAudioRunEvent";
    /**
     * Each Completable from getEventCompletable wraps this one subject. A PublishSubject passes
     * its completion on to observers that subscribe after it, so late waiters still finish.
     */
    final PublishSubject mCompletableSubject = PublishSubject.create();
    private final String mId;
    private boolean mIsEnabled = true;
    final AudioRunEventInfo mRunEventInfo;
    final AudioSettings mAudioSettings;
    final File mFile;
    final FileHandle mAudioStream;
    final boolean mPrepareAudio;
    AssetFileAudioNode mClipNode;
    Disposable mVolumeDisposable;

    /**
     * prepare goes straight to the AssetFileAudioNode constructor. When audioSettings is null, no
     * volume multiplier is ever set on the node.
     */
    public AssetFileAudioRunEvent( @NonNull String id, @NonNull File file, @NonNull FileHandle audioStream, @Nullable AudioSettings audioSettings, @NonNull AudioRunEventInfo runEventInfo, boolean prepare){
        mId = id;
        mFile = file;
        mAudioStream = audioStream;
        mAudioSettings = audioSettings;
        mRunEventInfo = runEventInfo;
        mPrepareAudio = prepare;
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
    public Subscriber<RunEventStatus> getRunEventStatusSubscriber(){
        return new DefaultSubscriber<RunEventStatus>(){
            @Override
            public void onNext(RunEventStatus status){
                // The qualified this matters here: a bare toString() inside this anonymous
                // subscriber would call the subscriber's own method, and the log would lack the
                // event id.
                Log.d(TAG, AssetFileAudioRunEvent.this.toString() + " RunEventStatus: " + status);
                switch (status){
                    case QUEUED:
                        // This listener is the only place the subject completes. It records the
                        // end time first, so getRunEventInfo already has an end time when waiters
                        // are released.
                        mClipNode = new AssetFileAudioNode(mId, mFile, mAudioStream, new NodeOnFinishListener() {
                            @Override
                            public void onFinish() {
                                mRunEventInfo.setEndTime(new Date());
                                mCompletableSubject.onComplete();
                            }
                        }, mPrepareAudio);

                        mClipNode.configureNodeByGroup(AudioNode.GROUP.CLIP);
                        mClipNode.queueNodeForTypes(GROUP.ANNOUNCEMENT, GROUP.CLIP);
                        mClipNode.setLayeringMode(AudioNode.LAYERING_MODE.PAUSE_LOWER);

                        if(mAudioSettings != null){
                            // Each new setting value passes through covertLinearValueToLog before
                            // reaching the node, so changes apply while the clip plays. The
                            // Disposable is kept so cleanup can stop the subscription.
                            mVolumeDisposable = mAudioSettings.getMusicVolumeFlow()
                                    .subscribe(new Consumer<Float>(){
                                        @Override
                                        public void accept(Float value) throws Exception{
                                            mClipNode.setVolumeMultiplier(covertLinearValueToLog(value));
                                        }
                                    });
                        }
                        break;
                    case FIRED:
                        // The node exists only after QUEUED. A FIRED with no earlier QUEUED queues
                        // nothing, and the event's completable stays open.
                        if(mClipNode != null) {
                            mRunEventInfo.setStartTime(new Date());
                            AudioEngine.getInstance().queueNode(mClipNode);
                        }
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

        if(mClipNode != null){
            // The listener is detached before finish(), so ending the node from here cannot stamp
            // an end time or complete the event.
            mClipNode.setNodeOnFinishedListener(null);
            mClipNode.finish();
            mClipNode = null;
        }

        // This runs whether or not a node was built, so the handle is closed even if QUEUED never
        // arrived.
        StreamUtils.closeQuietly(mAudioStream);
    }

    @Override
    public Completable getEventCompletable(){
        return Completable.fromObservable(mCompletableSubject);
    }

    @Override
    public RunEventInfo getRunEventInfo(){
        return mRunEventInfo;
    }

    @Override
    public String toString(){
        return "<" + TAG + " " + mId + " >";
    }

    /**
     * Worked numbers: 0 gives 2·0.5−1 = 0, 0.5 gives 2·0.707−1 ≈ 0.414, and 1 gives 2·1−1 = 1. The
     * ends stay fixed while middle values are lowered. Inputs are not clamped, so 2 gives 3.
     */
    final float covertLinearValueToLog(float linearValue){
        // maps a linear 0-1 value onto the curve y = 2^x - 1

        return 2f * (float)Math.pow(2.0, linearValue - 1) - 1;
    }
}
