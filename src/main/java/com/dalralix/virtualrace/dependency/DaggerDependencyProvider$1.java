/*
 * Declares an empty package-private class that has no fields or methods of its own.
 */
package com.dalralix.virtualrace.dependency;

class DaggerDependencyProvider$1 {
}
