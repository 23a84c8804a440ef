/*
 * Manages versioned run documents on disk. Each run directory holds a versions.json whose last
 * filename names the current zip. getMissionForRun resolves that zip through
 * getFilePathOfLatestFile inside MissionBundleSubscriber. addAssetToRun adds a version through
 * DocumentLoader, and removeDocument deletes a directory tree depth-first.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;

import com.dalralix.virtualrace.gameengine.models.documents.DocumentGroup;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentLoader;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

public class SimpleDocumentManager {

    private DocumentLoader documentLoader;

    @Inject
    public SimpleDocumentManager(Context context) {
        documentLoader = new DocumentLoader(context, new NoOpFileHandleGenerator(this), new GsonHelper());
    }

    public boolean addAssetToRun(String runId, File asset) {
        // A missing asset returns false without touching DocumentLoader, because the &&
        // short-circuits.
        return asset.exists() && documentLoader.getDocumentBundleVersionedFileHandleGenerator(DocumentGroup.VIRTUAL_RACES, runId)
            .addVersion(asset);
    }

    public Observable<DocumentBundle<MissionScript>> getMissionForRun(String runPath) {
        return Observable.create(new MissionBundleSubscriber(this, runPath));
    }

    /**
     * Only checks that versions.json is present. It does not parse the file or check the files it
     * lists.
     */
    public boolean versionedFileExists(String path) {
        File metaDataFile = new File(path, "versions.json");
        return metaDataFile.exists();
    }

    /**
     * Returns a name relative to path, not a full path. With filenames [a.zip, b.zip] it returns
     * b.zip only if path/b.zip is a file. It never falls back to a.zip; it returns null instead.
     */
    final String getFilePathOfLatestFile(String path) {
        File metaDataFile = new File(path, "versions.json");
        if(metaDataFile.exists() && metaDataFile.isFile()) {
            FileData data = new GsonHelper().loadGsonedObjectFromFile(FileData.class, metaDataFile);
            if(data != null) {
                String lastEntry = data.getLastFileEntry();
                if(lastEntry != null) {
                    File testFile = new File(path, lastEntry);
                    if(testFile.exists() && testFile.isFile()) {
                        return lastEntry;
                    }
                }
            }
        }
        return null;
    }

    public boolean removeDocument(String path) {
        return deleteDirectory(new File(path));
    }

    /**
     * Children are removed before their parent, and deletion stops at the first failure. An
     * already missing directory counts as success. Any exception, such as a null listing, gives
     * false.
     */
    private boolean deleteDirectory(File directory) {
        boolean succeeded = true;
        try {
            if(directory.isDirectory()) {
                String[] children = directory.list();
                for (int i = 0; i < children.length; i++) {
                    succeeded = deleteDirectory(new File(directory, children[i]));
                    if(!succeeded) {
                        break;
                    }
                }
            }
            // The directory is now empty so delete it
            succeeded = !directory.exists() || directory.delete();
        } catch(Exception exception) {
            succeeded = false;
        }
        return succeeded;
    }
}
