package com.dalralix.virtualrace.gameengine.models.documents.files;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.coreutils.files.FileHandleGenerator;
import com.dalralix.coreutils.files.FileHandleHelper;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentInfo;
import com.dalralix.virtualrace.gameengine.models.documents.Script;

import java.io.File;

/**
 * Holds a document's raw information: its DocumentInfo, read from info.json, its script, read
 * from script.json, and access to the resource files in its resources folder.
 *
 * @param <T> The subclass of Script that is to be loaded for this Document.
 */
public class DocumentBundle<T extends Script> {

    // Each document bundle has an information file, and a json script file.
    private static final String INFO_JSON = "info.json";
    private static final String SCRIPT_JSON = "script.json";

    private static final String RESOURCES_FOLDER = "resources";

    /**
     * Fixed at construction; reported by Document.isPreloaded.
     */
    private final boolean mIsPreloaded;
    // Generates file handles for the document's files; may be null.
    private final FileHandleGenerator mGenerator;
    // To be able to produce type-safe instances of T.
    private final Class<T> mScriptClass;

    /**
     * Loaded lazily and then cached; a null parse result is retried on the next call.
     */
    private DocumentInfo mInfo;
    private T mScript;

    /**
     * @param preloaded Whether the bundle is preloaded.
     * @param generator Generates file handles for this bundle; can be null.
     * @param scriptClass Class of the script type that is correct for this object.
     */
    public DocumentBundle(boolean preloaded, FileHandleGenerator generator, Class<T> scriptClass) {
        mGenerator = generator;
        mScriptClass = scriptClass;
        mIsPreloaded = preloaded;
    }

    private FileHandle getInfoFile() {
        // With no generator there is no file, and the helper is handed null.
        return mGenerator == null ? null : mGenerator.createFileHandle(INFO_JSON);
    }

    private FileHandle getScriptFile() {
        return mGenerator == null ? null : mGenerator.createFileHandle(SCRIPT_JSON);
    }

    public DocumentInfo getInfo() {
        if (mInfo == null)
            mInfo = FileHandleHelper.getGsonFromPossiblyNullFileHandle(getInfoFile(),
                    DocumentInfo.class);
        return mInfo;
    }

    public T getScript() {
        if (mScript == null)
            mScript = FileHandleHelper.getGsonFromPossiblyNullFileHandle(getScriptFile(),
                    mScriptClass);
        return mScript;
    }

    /**
     * Unlike the info and script getters, this does not check for a null generator.
     */
    public FileHandle getResource(String resourceName) {
        String subPath = getAssetRelativePath(resourceName);
        return mGenerator.createFileHandle(subPath);
    }

    public String getAssetRelativePath(String resourceName) {
        // Example: "logo.png" becomes "resources/logo.png" on a system using '/' as separator.
        return RESOURCES_FOLDER + File.separator + resourceName;
    }

    public boolean getIsPreloaded() {
        return mIsPreloaded;
    }

    public boolean hasFileHandleGenerator() {
        return mGenerator != null;
    }

}
