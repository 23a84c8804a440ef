/*
 * Supplies the PrerequisitesEvaluator that callers use to judge Prerequisites.
 */
package com.dalralix.coreutils.prerequisites;

public interface PrerequisitesEvaluatorProvider {
    PrerequisitesEvaluator getPrerequisitesEvaluator();
}
