/*
 * Static file helpers. One moves a file by renaming it, falling back to copy-then-delete. Another
 * copies one file into another through NIO channels, and a third writes an input stream out to a
 * file.
 */
package com.dalralix.coreutils.files;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class FileUtils {

    /**
     * Returns true if anything was renamed or copied.
     * @param source may be null
     * @param target must not be null or this returns false
     */
    public static boolean renameOrCopy(File source, File target) {
        boolean renamed = false;
        boolean copied = false;
        if (source != null && target != null) {
            try {

                // The target and any missing parent folders are created first, with the target as
                // an empty file.
                if (!target.exists()) {
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    target.createNewFile();
                }

                // Renaming is tried first. When it fails the bytes are copied, and the source is
                // deleted only after a full copy, so a failed copy leaves the source in place.
                renamed = source.renameTo(target);
                if (!renamed) {
                    copied = copyFile(source, target);
                    if (copied) {
                        source.delete();
                    }

                }
            } catch (IOException e) {
                // An IOException from creating the target or from copying is printed, and the
                // method returns false.
                e.printStackTrace();
            }
        }
        return (copied || renamed);
    }

    public static boolean copyFile(File source, File target) throws IOException {

        if (!target.exists()) {
            target.createNewFile();
        }

        FileChannel in = null;
        FileChannel out = null;
        try {
            in = new FileInputStream(source).getChannel();
            out = new FileOutputStream(target).getChannel();
            long size = in.size();
            // transferFrom is called once, from position 0. A short transfer, such as 6 of 10
            // bytes, returns false rather than retrying the rest.
            long copied = out.transferFrom(in, 0, size);

            if (copied != size) {
                return false;
            }
        } finally {
            if (in != null) {
                in.close();
            }

            if (out != null) {
                out.close();
            }
        }
        return true;
    }


    public static void writeFile(InputStream in, File file) {
        try {
            in = new BufferedInputStream(in);
            OutputStream os = new BufferedOutputStream(new FileOutputStream(file));

            int b;
            // Copies one byte at a time; the buffered wrappers keep this from reaching the file on
            // every byte.
            while ((b = in.read()) != -1) {
                os.write(b);
            }
            os.flush();
            os.close();
            // Closing the buffered wrapper also closes the caller's stream.
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
