/*
 * Reads whole text from assets, files or streams into a String, writes a String out line by line,
 * and joins collection items. The Context and File readers open a stream, pass it to the
 * InputStream reader and close it themselves. I/O errors are printed and swallowed, so callers get
 * null or partial results rather than exceptions.
 */
package com.dalralix.coreutils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Collection;
import java.util.Iterator;

public class StringUtilities {
    public static final String TAG = "StringUtilities";
    public static final boolean DLOG = false;

    /**
     * Returns null if the asset cannot be opened; the opened stream is closed before returning.
     */
    public static String getString(Context context, String assetFilename) {
        String assetText = null;
        try {
            AssetManager assets = context.getAssets();
            InputStream is = assets.open(assetFilename);
            try {
                assetText = getString(is);
            } finally {
                // Closed in finally, so the asset stream is released even if reading fails.
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return assetText;
    }

    public static String getString(File source){
        String sourceString = null;
        FileInputStream fileinputstream = null;
        try {
            fileinputstream = new FileInputStream(source);
            sourceString = StringUtilities.getString(fileinputstream);
        } catch (FileNotFoundException fileNotFoundException) {
            // A missing or unreadable file yields null, and the stream is still null here, which
            // closeQuietly accepts.
            fileNotFoundException.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(fileinputstream);
        }
        return sourceString;
    }

    /**
     * Joins lines with "\n" and adds no trailing newline, so "a\r\nb\n" reads as "a\nb". It
     * decodes with the platform default charset and leaves closing the stream to the caller.
     */
    public static String getString(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        try {
            boolean first = true;
            String line;
            while ((line = reader.readLine()) != null) {
                if (!first)
                    sb.append("\n");
                first = false;
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is returned, not null.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static void writeToFile(String sourceString, File outputFile){
        // Creates any missing parent directories first so that the FileWriter can open the file.
        outputFile.getParentFile().mkdirs();
        try {
            BufferedReader reader = new BufferedReader(
                    new StringReader(sourceString));
            BufferedWriter writer = new BufferedWriter(
                    new FileWriter(outputFile));
            String         line;

            line = reader.readLine();
            // Each line is followed by the platform line separator, so "a\nb" becomes a,
            // separator, b, separator, and an empty source writes nothing.
            while (line != null) {
                writer.write(line);
                writer.newLine();
                line = reader.readLine();
            }
            reader.close();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the delimiter only between items, so [a, b, c] with ", " gives "a, b, c". An empty
     * collection gives "", and null items appear as "null".
     */
    public static String join(Collection<?> s, String delimiter) {
        StringBuilder builder = new StringBuilder();
        Iterator<?> iter = s.iterator();
        while (iter.hasNext()) {
            builder.append(iter.next());
            if (!iter.hasNext()) {
                break;
            }
            builder.append(delimiter);
        }
        return builder.toString();
    }
}
