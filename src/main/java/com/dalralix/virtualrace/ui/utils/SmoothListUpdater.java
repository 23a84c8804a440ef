package com.dalralix.virtualrace.ui.utils;

import android.databinding.ObservableList;

import java.util.List;

//Updates a list in place, reusing the existing indices
public class SmoothListUpdater {
    /**
     * Removes from the end first, then overwrites the shared indices, then appends the rest, so
     * observers see set events rather than a full reset.
     */
    public static void update(ObservableList currentList, List newList){
        //Control the size of the list
        int newListSize = newList.size();
        int currentListSize = currentList.size();
        while(newListSize < currentListSize){
            currentList.remove(--currentListSize);
        }

        //Replace all shared indices in newList -> currentList
        for(int i = 0; i < currentListSize; ++i){
            currentList.set(i, newList.get(i));
        }

        //Add the excess values from newList
        if(currentListSize < newListSize){
            currentList.addAll(newList.subList(currentListSize, newListSize));
        }
    }
}
