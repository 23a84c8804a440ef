/*
 * Turns one supply document into an immutable Collectable: the constructor reads the script's
 * metadata block once, copies its text fields and resolves the icon as a resource of the same
 * document. The getters then return those copies. The classification stays as raw text and is
 * mapped to SUPPLY_CLASS only when asked for, by a case-insensitive key match.
 */
package com.dalralix.virtualrace.gameengine.models.supply;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.virtualrace.gameengine.models.collectable.Collectable;
import com.dalralix.virtualrace.gameengine.models.documents.Document;

public class Supply implements Collectable {

    private final String identifier;
    private final String sayNamePlural;
    private final String sayNameSingular;
    private final FileHandle iconHandle;
    private final String name;
    private final String caption;
    private final String classification;

    /**
     * Metadata and icon are read eagerly, so a script with no metadata block or no icon entry
     * fails here with NullPointerException rather than later when shown.
     */
    public Supply(String identifier, Document<SupplyScript> document) {
        SupplyScriptMetadata metadata = document.getScript().metadata;
        this.identifier = identifier;
        this.sayNamePlural = metadata.pluralName;
        this.sayNameSingular = metadata.singularName;
        this.name = metadata.name;
        this.caption = metadata.caption;
        this.iconHandle = document.getResource(metadata.icon.pngFileName);
        this.classification = metadata.classification;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getSayNameSingular() {
        return sayNameSingular;
    }

    @Override
    public String getSayNamePlural() {
        return sayNamePlural;
    }

    @Override
    public FileHandle getIconHandle() {
        return iconHandle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getAssociatedColourResource() {
        // Supplies carry no colour resource, so 0 is returned for every instance.
        return 0;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    /**
     * The text is converted on each call, so an unknown or null classification throws
     * IllegalArgumentException only when this runs, not at construction.
     */
    private SUPPLY_CLASS getClassification() {
        return SUPPLY_CLASS.getEnum(classification);
    }

    public enum SUPPLY_CLASS {
        SPECIAL("special"),
        CLOTHING("clothing"),
        FOOD("food"),
        TECHNICAL("technical"),
        WEAPON("weapon"),
        MEDICAL("medical"),
        TOY("toy");

        private final String key;

        SUPPLY_CLASS(String key) {
            this.key = key;
        }

        public final String getValue() {
            return key;
        }

        /**
         * Scans the constants in order, so "Food" or "FOOD" maps to FOOD; null or an unlisted key
         * falls through to the exception.
         */
        public static SUPPLY_CLASS getEnum(String value) {
            for(SUPPLY_CLASS classification: values()) {
                if(classification.getValue().equalsIgnoreCase(value))
                    return classification;
            }
            throw new IllegalArgumentException();
        }
    }
}
