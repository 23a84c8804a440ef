/*
 * Builds a collectable artefact from a document's ArtefactScript. It copies the name and caption
 * and turns the icon file name and the three artwork file names into file handles through the same
 * document, all at construction.
 */
package com.dalralix.virtualrace.gameengine.models.artefact;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.virtualrace.gameengine.models.collectable.Collectable;
import com.dalralix.virtualrace.gameengine.models.documents.Document;

public class Artefact implements Collectable {

    private final String identifier;
    private final String name;
    private final String caption;
    private final FileHandle iconHandle;
    private final FileHandle smallThumbnail;
    private final FileHandle largeThumbnail;
    private final FileHandle fullSizeArtwork;


    /**
     * The script's metadata, icon and artwork must be non-null, since each is dereferenced without
     * checks. Each resource is looked up once here rather than on every getter call.
     */
    public Artefact(String identifier, Document<ArtefactScript> document) {
        this.identifier = identifier;
        ArtefactScriptMetadata metadata = document.getScript().metadata;
        name = metadata.getName();
        caption = metadata.getCaption();
        iconHandle = document.getResource(metadata.getIcon().pngFileName);
        smallThumbnail = document.getResource(metadata.getArtwork().getSmallThumbnailPngFileName());
        largeThumbnail = document.getResource(metadata.getArtwork().getLargeThumbnailPngFileName());
        fullSizeArtwork = document.getResource(metadata.getArtwork().getFullSizePngFileName());
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getSayNameSingular() {
        return name;
    }

    /**
     * Returns the same name as the singular form, so no plural is derived.
     */
    @Override
    public String getSayNamePlural() {
        return name;
    }

    public FileHandle getLargeThumbnail() {
        return largeThumbnail;
    }

    public FileHandle getFullSizeArtwork() {
        return fullSizeArtwork;
    }

    public FileHandle getSmallThumbnail() {
        return smallThumbnail;
    }

    @Override
    public FileHandle getIconHandle() {
        return iconHandle;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Always returns 0 rather than any value taken from the script.
     */
    @Override
    public int getAssociatedColourResource() {
        return 0;
    }

}
