/*
 * Plain holder for a supply's display text, icon file reference and classification key, all copied
 * into Supply.
 */
package com.dalralix.virtualrace.gameengine.models.supply;

import com.dalralix.virtualrace.gameengine.models.IconFileNameScript;

class SupplyScriptMetadata {
    String name;
    String caption;
    String singularName;
    String pluralName;
    IconFileNameScript icon;
    String classification;
}
