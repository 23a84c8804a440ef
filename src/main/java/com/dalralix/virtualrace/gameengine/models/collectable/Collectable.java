package com.dalralix.virtualrace.gameengine.models.collectable;

import com.dalralix.coreutils.files.FileHandle;

/**
 * An interface for all object that are collectable that defines details that are shared between all collectables.
 */

public interface Collectable {

    /**
     * The identifier is the one given when the collectable is created.
     */
    String getIdentifier();
    /**
     * Artefacts return the same value from both the singular and plural name methods.
     */
    String getSayNameSingular();
    String getSayNamePlural();
    FileHandle getIconHandle();
    String getCaption();
    String getName();
    int getAssociatedColourResource();

}
