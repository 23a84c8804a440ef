/*
 * AppBarLayout behaviour that can lock the bar in place. In static mode it refuses both drag
 * gestures on the bar and nested scrolls started from the content; otherwise it defers to the
 * default behaviour.
 */
package com.dalralix.virtualrace.ui.utils;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;
import android.view.View;

public class StaticAppBar extends AppBarLayout.Behavior{
    /**
     * Defaults to false, so the bar moves normally until setStaticMode(true) is called.
     */
    boolean isStatic;
    public StaticAppBar(){
        super();
        this.setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return !isStatic;
            }
        });
    }

    public void setStaticMode(boolean mode){
        isStatic = mode;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning false means this behaviour ignores the whole nested scroll, so the bar neither
        // collapses nor expands.
        return !isStatic ? super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes) : false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return super.onTouchEvent(parent, child, ev);
    }

    public boolean isStatic(){return isStatic;}
}
