/*
 * Lists the kinds of document the engine handles and maps each one to the lowercase string used as
 * its folder name. DocumentLoader and DocumentsManifest build bundle paths, list and script paths,
 * register keys and cache keys from that string, so changing a string changes where files are
 * looked up.
 */
package com.dalralix.virtualrace.gameengine.models.documents;

/**
 * Groups of related documents.
 */
public enum DocumentGroup {

    MISSIONS,
    MISSION_CATEGORIES,
    MISSION_WRAPPINGS,
    MISSION_LISTS,
    MISSION_LIST_SECTIONS,
    STRUCTURES,
    PICKUP_TABLES,
    SUPPLIES,
    ARTEFACTS,
    ARTICLES,
    MEMBERSHIP_BENEFITS,
    ADVERTS,
    RACE,
    TRAINING_PLAN_COLLECTIONS,
    TRAINING_PLANS,
    ACHIEVEMENTS,
    VIRTUAL_RACES,;

    /**
     * Identifier of the group, used as its folder name. A document group added to the enum must
     * also be given an identifier here.
     */
    public final String getIdentifierString() {
        String result;
        // Each constant has its own case. A constant added without a case here still compiles, but
        // it throws at runtime the first time its identifier is requested.
        switch (this) {
            case MISSIONS:
                result = "missions";
                break;
            case MISSION_CATEGORIES:
                result = "mission_categories";
                break;
            case MISSION_WRAPPINGS:
                result = "mission_wrappings";
                break;
            case MISSION_LISTS:
                result = "mission_lists";
                break;
            case MISSION_LIST_SECTIONS:
                result = "mission_list_sections";
                break;
            case STRUCTURES:
                result = "structures";
                break;
            case PICKUP_TABLES:
                result = "pickup_tables";
                break;
            case SUPPLIES:
                result = "supplies";
                break;
            case ARTEFACTS:
                result = "artefacts";
                break;
            case ARTICLES:
                // This string differs from the constant's name, as do the ones for ADVERTS and
                // RACE below, so the identifier cannot be derived from name().
                result = "article_collections";
                break;
            case MEMBERSHIP_BENEFITS:
                result = "membership_benefits";
                break;
            case ADVERTS:
                result = "ads";
                break;
            case RACE:
                result = "races";
                break;
            case TRAINING_PLAN_COLLECTIONS:
                result = "training_plan_collections";
                break;
            case TRAINING_PLANS:
                result = "training_plans";
                break;
            case ACHIEVEMENTS:
                result = "achievements";
                break;
            case VIRTUAL_RACES:
                result = "virtual_races";
                break;
            default:
                throw new RuntimeException("Unknown DocumentType " + this);
        }
        return result;
    }

}
