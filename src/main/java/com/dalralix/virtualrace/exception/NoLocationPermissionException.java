/*
 * Empty checked exception type; callers must catch or declare it.
 */
package com.dalralix.virtualrace.exception;

public class NoLocationPermissionException extends Exception {
}
