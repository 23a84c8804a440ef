/*
 * Holds the display data and timing of one audio run event: an icon id fixed at construction,
 * optional titles, caption, artwork path and scene identifier, plus start and end times. The audio
 * run events in this package stamp the start time when they hand audio to the engine and the end
 * time when the node's finish callback runs. Both times stay null until then.
 */
package com.dalralix.virtualrace.audio.runEvents;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

import dalralix.com.runengine2.runevents.RunEventInfo;

public class AudioRunEventInfo implements RunEventInfo{
    public enum ICON_ID{
        NONE,
        PAUSE,
        CHASE,
        CLIP,
        MUSIC,
        EMPTY
    }

    /**
     * The only value both constructors require. The one-argument constructor leaves every text
     * field null.
     */
    private final ICON_ID mIconId;
    @Nullable private String mPreCompletionTitle;
    @Nullable private String mPostCompletionTitle;
    @Nullable private String mCaption;
    @Nullable private String mArtworkPath;
    /**
     * Set by the run events on FIRED and by their finish callbacks. Readers may see null start and
     * end times for an event that has not yet fired or finished.
     */
    @Nullable private Date mStartTime;
    @Nullable private Date mEndTime;

    public AudioRunEventInfo(@NonNull ICON_ID iconId){
        mIconId = iconId;
    }
    public AudioRunEventInfo(@NonNull ICON_ID iconId, @Nullable String preCompletionTitle, @Nullable String postCompletionTitle,
                             @Nullable String caption, @Nullable String artworkPath){
        mIconId = iconId;
        mPreCompletionTitle = preCompletionTitle;
        mPostCompletionTitle = postCompletionTitle;
        mCaption = caption;
        mArtworkPath = artworkPath;
    }

    public ICON_ID getIconId(){
        return mIconId;
    }
    @Nullable public String getPreCompletionTitle(){
        return mPreCompletionTitle;
    }
    @Nullable public String getPostCompletionTitle(){
        return mPostCompletionTitle;
    }
    public void setPreCompletionTitle(@Nullable String title){
        mPreCompletionTitle = title;
    }
    public void setPostCompletionTitle(@Nullable String title){
        mPostCompletionTitle = title;
    }
    public void setCaption(@Nullable String caption){
        mCaption = caption;
    }
    public void setArtworkPath(@Nullable String artworkPath){
        mArtworkPath = artworkPath;
    }
    @Nullable public String getCaption(){
        return mCaption;
    }
    @Nullable public String getArtworkPath(){
        return mArtworkPath;
    }

    @Override
    @Nullable public Date getStartTime(){
        return mStartTime;
    }

    @Override
    @Nullable public void setStartTime(Date startTime){
        mStartTime = startTime;
    }

    @Override
    @Nullable public Date getEndTime(){
        return mEndTime;
    }

    @Override
    @Nullable public void setEndTime(Date endTime){
        mEndTime = endTime;
    }
    /**
     * Neither constructor sets this, so it stays null until setSceneIdentifier is called.
     */
    private String sceneIdentifier;

    public void setSceneIdentifier(String sceneIdentifier){
        this.sceneIdentifier = sceneIdentifier;
    }

    public String getSceneIdentifier(){
        return sceneIdentifier;
    }
}
