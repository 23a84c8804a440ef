/*
 * Holds one help menu row: an icon resource id, a title and the click listener to run when the row
 * is tapped. All three are set only in the constructor and are then read through getters.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import android.view.View;

public class HelpMenuEntry {

    private String mTitle;
    private Integer mIconId;
    private View.OnClickListener mClickListener;


    public HelpMenuEntry(Integer iconId, String title, View.OnClickListener clickListener) {
        mTitle = title;
        mIconId = iconId;
        mClickListener = clickListener;
    }

    public String getTitle() {
        return mTitle;
    }

    public Integer getIconId() {
        return mIconId;
    }

    public View.OnClickListener getClickListener(){
        return mClickListener;
    }
}
