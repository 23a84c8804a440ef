/*
 * Read-only holder for deserialised artefact metadata: the name, the caption, the icon file name
 * and the artwork file names, which Artefact turns into file handles.
 */
package com.dalralix.virtualrace.gameengine.models.artefact;

import com.dalralix.virtualrace.gameengine.models.IconFileNameScript;

public class ArtefactScriptMetadata {

    ArtworkScript artwork;
    IconFileNameScript icon;
    String caption;
    String name;

    public ArtworkScript getArtwork() {
        return artwork;
    }

    public IconFileNameScript getIcon() {
        return icon;
    }

    public String getCaption() {
        return caption;
    }

    public String getName() {
        return name;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing metadata instance. It
     * holds the PNG file names for the three artwork sizes.
     */
    public class ArtworkScript {
        String fullSizePngFileName;
        String smallThumbnailPngFileName;
        String largeThumbnailPngFileName;

        public String getSmallThumbnailPngFileName() {
            return smallThumbnailPngFileName;
        }

        public String getFullSizePngFileName() {
            return fullSizePngFileName;
        }

        public String getLargeThumbnailPngFileName() {
            return largeThumbnailPngFileName;
        }
    }

}
