package com.dalralix.virtualrace.gameengine.models;

/**
 * Model to hold details about an icon by containing the file name.
 */
public class IconFileNameScript {

    /**
     * The contained file name of the icon.
     */
    public String pngFileName = "";

    /**
     * Returns the bare file name, so an icon prints as its file name and an unset icon prints as
     * an empty string.
     */
    @Override
    public String toString() {
        return pngFileName;
    }

}
