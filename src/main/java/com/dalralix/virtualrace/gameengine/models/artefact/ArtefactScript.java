/*
 * Deserialised artefact script that adds only its metadata.
 */
package com.dalralix.virtualrace.gameengine.models.artefact;

import com.dalralix.virtualrace.gameengine.models.documents.Script;

public class ArtefactScript extends Script {

    public ArtefactScriptMetadata metadata;

}
