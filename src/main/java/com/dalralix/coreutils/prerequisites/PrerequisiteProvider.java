/*
 * Exposes a Prerequisites set for an evaluator to check.
 */
package com.dalralix.coreutils.prerequisites;

public interface PrerequisiteProvider {
    Prerequisites getPrerequisites();
}
