/*
 * Supplies a list of playlists to an Android adapter view. Count, item and id are read by position
 * from the one list handed in at construction, and a position outside the list gives null or -1
 * instead of an exception.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalralix.libs.audio.playlist.Playlist;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends BaseAdapter {

    /**
     * Starts empty, so a null argument still leaves a usable list. Otherwise the caller's list
     * object itself is kept, so later changes the caller makes to it show through here.
     */
    private List<Playlist> items = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public PlaylistAdapter(Context context, List<Playlist> items) {
        if(items!= null) this.items = items;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        if(position < 0 || position >= this.items.size()) return null;
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        Playlist playlist = null;
        if(position >= 0 && position < this.items.size()) playlist = this.items.get(position);
        return playlist == null ? -1 : (long) playlist.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
