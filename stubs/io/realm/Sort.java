// Stands in for Realm Java's io.realm.Sort.
package io.realm;

/**
 * The order of sorted query results.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
