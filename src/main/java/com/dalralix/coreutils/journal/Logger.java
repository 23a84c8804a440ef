/*
 * Receives one message together with its severity level.
 */
package com.dalralix.coreutils.journal;

interface Logger
{
    void log(Configuration.LogLevel level, String message);
}
