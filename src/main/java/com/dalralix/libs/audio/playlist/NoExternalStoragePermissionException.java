/*
 * Error emitted by loadPlaylists when external storage read permission is missing.
 */
package com.dalralix.libs.audio.playlist;

public class NoExternalStoragePermissionException extends Exception {
}
