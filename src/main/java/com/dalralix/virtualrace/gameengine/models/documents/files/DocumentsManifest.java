package com.dalralix.virtualrace.gameengine.models.documents.files;

import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonSyntaxException;
import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.coreutils.files.FileHandleGenerator;
import com.dalralix.coreutils.files.FileHandleHelper;
import com.dalralix.virtualrace.gameengine.GsonHelper;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentGroup;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentList;
import com.dalralix.virtualrace.gameengine.models.documents.Script;

import java.io.File;
import java.util.HashMap;

/**
 * Gives access to the document lists and scripts of each DocumentGroup.
 */
public class DocumentsManifest {

    private static final String TAG = DocumentsManifest.class.getSimpleName();
    private static final boolean DLOG = false;

    // Filename extension for a json file
    static final String JSON_EXT = ".json";
    // Directory inside a documents folder
    static final String SCRIPTS_FOLDER = "scripts";
    // Parsed in place of a script file that cannot be found.
    static final String EMPTY_JSON = "{}";
    // Name of the document list file
    static final String LIST_JSON = "list" + JSON_EXT;

    /**
     * Keyed by group identifier; filled lazily by getDocumentList under its lock.
     */
    private HashMap<String, DocumentList> mCachedDocumentLists = new HashMap<>();

    FileHandleGenerator mFileHandleGenerator;

    // Generator for getting the documents list file and the document files.
    public DocumentsManifest(FileHandleGenerator generator) {
        mFileHandleGenerator = generator;
    }

    private FileHandle getDocumentListFile(DocumentGroup type) {
        String path = getDocumentListRelativePath(type);
        return mFileHandleGenerator.createFileHandle(path);
    }

    private DocumentList createDocumentList(DocumentGroup type) {
        DocumentList list;
        FileHandle file = getDocumentListFile(type);
        // A missing list file gives an empty list rather than failing.
        if (file == null) {
            list = new DocumentList();
        } else
            try {
                list = FileHandleHelper.getGsonedObject(file, DocumentList.class);
            } catch (JsonSyntaxException je) {
                Crashlytics.log("Json syntax exception in DocumentGroup " + type + "\n" + je.getMessage());
                list = new DocumentList();
            } catch (Exception je) {
                Crashlytics.log("exception loading document list for DocumentGroup " + type + "\n" + je.getMessage());
                list = new DocumentList();
            }
        return list;
    }

    public synchronized DocumentList getDocumentList(DocumentGroup type) {
        // Document lists are loaded once per group and cached.
        String key = type.getIdentifierString();
        DocumentList value = mCachedDocumentLists.get(key);
        // Empty lists from failed loads are cached too, so a failed group is not retried until a
        // new manifest is built.
        if (value == null) {
            value = createDocumentList(type);
            mCachedDocumentLists.put(key, value);
        }
        return value;
    }

    /**
     * Get a document script, from the SCRIPTS_FOLDER of its DocumentGroup's directory.
     *
     * @param type To find the file.
     * @param id Name of the document in question.
     *
     * @return The script, an instance of the given subclass of Script. If the file cannot be
     * found, you get out an empty one of the correct type.
     */
    public <T extends Script> T createScript(DocumentGroup type, String id, Class<T> classOfT) {
        FileHandle file = getScriptFile(type, id);
        // A missing script yields a default-constructed instance of the class parsed from "{}",
        // never null; a parse error in an existing file is not caught.
        return file == null ? GsonHelper.getGson().fromJson(EMPTY_JSON, classOfT) :
                FileHandleHelper.getGsonedObject(file, classOfT);
    }

    @Nullable
    private FileHandle getScriptFile(DocumentGroup type, String id) {
        String subPath = getScriptRelativePath(type, id);
        return mFileHandleGenerator.createFileHandle(subPath);
    }

    public boolean containsScript(DocumentGroup type, String id) {
        String path = getScriptRelativePath(type, id);
        // Checks existence without opening or parsing the file.
        return mFileHandleGenerator.exists(path);
    }

    private String getDocumentListRelativePath(DocumentGroup documentGroup) {
        return documentGroup.getIdentifierString() + File.separator + LIST_JSON;
    }

    private String getScriptRelativePath(DocumentGroup documentGroup, String documentGroupIdentifier) {
        // Example: MISSIONS and "intro" give "missions/scripts/intro.json" with '/' as separator.
        return documentGroup.getIdentifierString() + File.separator + SCRIPTS_FOLDER + File.separator + documentGroupIdentifier + JSON_EXT;
    }

}
