/*
 * Produces a value on demand; Future and Lazy call generate to obtain theirs.
 */
package com.dalralix.coreutils;

public interface Generator<T> {
    T generate();
}
