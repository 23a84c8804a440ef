/*
 * Adapts one audio run event to the fields a list row binds to: an icon chosen from the event's
 * icon id, a title that switches with the completion state, a caption, and the start time
 * formatted as a clock time. setItem stores the event through the base class and then calls
 * notifyChange so every bound getter is read again. The getters hold no cached values; they
 * compute from item on each read.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.data.models.run.event.AudioEvent;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

public class ListItemAudioEventViewModel extends RunEventViewModel<AudioEvent> {
    /**
     * Built once from the context, so it follows the device's 12- or 24-hour time setting as it
     * was at construction.
     */
    private DateFormat dateFormat;

    @Inject
    public ListItemAudioEventViewModel(Context context) {
        dateFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    @Override
    public int getImageResourceId() {
        int imageResource;
        // A null item falls through to NONE, which the default branch maps to the pursuit image,
        // the same as CHASE.
        AudioRunEventInfo.ICON_ID iconId = AudioRunEventInfo.ICON_ID.NONE;
        if (item != null) {
            iconId = item.getIconId();
        }

        switch(iconId) {
            case CHASE:
                imageResource = R.drawable.pursuit;
                break;

            case CLIP:
                imageResource = R.drawable.commentary;
                break;

            case MUSIC:
                imageResource = R.drawable.music;
                break;

            default:
                imageResource = R.drawable.pursuit;
        }

        return imageResource;
    }

    @Override
    public String getTitle() {
        if (item != null) {
            // Completed events show the post-completion title, others the pre-completion one.
            return item.isCompleted() ? item.getPostCompletionTitle() : item.getPreCompletionTitle();
        }
        return null;
    }

    @Override
    public String getSubtitle() {
        return item.getCaption();
    }

    @Override
    public String getFooterText() {
        if (item != null) {
            Date eventTime = item.getStartTime();
            if (eventTime != null) {
                return dateFormat.format(eventTime);
            }
        }

        // Empty rather than null when there is no item or no start time.
        return "";
    }

    @Override
    public int getMaxTitleLines() {
        int maxLines = 1;
        if (item != null) {
            AudioRunEventInfo.ICON_ID iconId = item.getIconId();
            // Only CLIP events get a second title line; every other icon id keeps 1.
            switch (iconId) {
                case CLIP:
                    maxLines = 2;
                    break;
            }
        }

        return maxLines;
    }

    @Override
    public boolean getShowSubtitle() {
        // The caption is shown only for MUSIC events.
        return item != null && item.getIconId() == AudioRunEventInfo.ICON_ID.MUSIC;
    }

    @Override
    public void setItem(AudioEvent item) {
        super.setItem(item);
        // Needed because the getters read item on each call; without it the row keeps showing the
        // previous event.
        notifyChange();
    }
}
