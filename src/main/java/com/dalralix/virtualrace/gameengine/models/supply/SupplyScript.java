/*
 * Script subtype whose only added state is the metadata block that Supply's constructor reads.
 */
package com.dalralix.virtualrace.gameengine.models.supply;

import com.dalralix.virtualrace.gameengine.models.documents.Script;

public class SupplyScript extends Script {
    SupplyScriptMetadata metadata;
}
