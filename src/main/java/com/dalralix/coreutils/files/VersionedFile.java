/*
 * Keeps successive versions of one file in a folder. Each version is stored under a random UUID
 * name, and versions.json lists the names from oldest to newest. The constructor queues a
 * background task that loads the list from disk and prunes all but the newest version. It also
 * maps the list to the newest file and adds an observer that saves each list back to
 * versions.json. addVersion moves a file in and appends its name; deleteAllVersions removes every
 * file and clears the list.
 */
package com.dalralix.coreutils.files;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalralix.coreutils.Box;
import com.dalralix.coreutils.StringUtilities;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.observable.Observable;
import com.dalralix.coreutils.observable.Observer;
import com.dalralix.coreutils.observable.Source;
import com.dalralix.coreutils.tasks.BackgroundTask;
import com.dalralix.coreutils.tasks.SerialTaskQueue;
import com.dalralix.coreutils.tasks.TaskQueue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VersionedFile {
    private static final String TAG = VersionedFile.class.getSimpleName();
    private static final boolean DLOG = false;

    /**
     * This field is static, so every VersionedFile sends its load-and-prune task to this one
     * queue.
     */
    private static TaskQueue versioningTaskQueue = new SerialTaskQueue();

    /**
     * This is the JSON key written to versions.json. It must match the FileData field name
     * filenames, or saved lists will not be read back.
     */
    private static final String cFileNamesKey = "filenames"; //$NON-NLS-1$
    private static final String cVersionsListFileName = "versions.json"; //$NON-NLS-1$

    //list of filenames in dir, the last of them should be the current.
    final Source<List<String>> mRelativeFileNamesSource = new Source<>(null);
    /**
     * Every version file and versions.json sit directly in this folder.
     */
    final File mFolderPath;
    private static Gson sGson = new Gson();


    /** Class is just for serialization and deserialization for GSON. */
    class FileData {
        List<String> filenames;

        private FileData() {
            filenames = new ArrayList<String>();
        }
    }



    public VersionedFile(final File folderPath) {

        mFolderPath = folderPath;
        // The folder is created up front, so later renames, copies and versions.json writes have
        // somewhere to go.
        mFolderPath.mkdirs();

        versioningTaskQueue.executeTask(new BackgroundTask<Void>() {
            @Override
            public Void doInBackground() {
                // This locks on the source, as addVersion does, so the load, the prune and an
                // append cannot interleave their read-then-put steps.
                synchronized (mRelativeFileNamesSource) {
                    // A version added before this load already started from the names on disk.
                    if (mRelativeFileNamesSource.getObservable().getCurrent() == null) {
                        mRelativeFileNamesSource.put(getFileNamesFromDisk(folderPath));
                    }

                    //clean up persistent files if necessary
                    deleteOldVersions();
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {

            }
        });

        // Each name list maps to the file of its last name, which is the newest version. For [a,
        // b] that is folder/b; an empty list gives a boxed null.
        mContentsFile = mRelativeFileNamesSource.getObservable().map(new Mapper<List<String>, Box<File>>() {
            @Override
            public Box<File> map(List<String> fileNames) {
                Box<File> result;
                if (fileNames.isEmpty()) {
                    result = new Box<File>(null);
                } else {
                    String finalFileName = fileNames.get(fileNames.size() - 1);
                    File file = new File(folderPath, finalFileName);
                    result = new Box<File>(file);

                }
                return result;
            }
        });

        //wire up an observer to write updates to the file names list back to disk
        mRelativeFileNamesSource.getObservable().addObserver(new Observer<List<String>>() {
            @Override
            public void observe(List<String> newFileNames) {
                Map<String, List<String>> map = new HashMap<>();
                map.put(cFileNamesKey, newFileNames);
                // The saved JSON has the shape {"filenames": [...]}, which getFileNamesFromDisk
                // reads back through FileData.
                String stringToWriteToDisk = new Gson().toJson(map);
                if (stringToWriteToDisk != null) {
                    File path = getVersionsPath(folderPath);
                    try {
                        // The whole of versions.json is replaced with the new list each time; an
                        // IOException is only printed.
                        FileWriter fileWriter = new FileWriter(path);
                        fileWriter.write(stringToWriteToDisk);
                        fileWriter.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void deleteOldVersions() {
        deleteVersions(false);
    }

    public void deleteAllVersions() {
        deleteVersions(true);
    }

    /**
     * Deletes the oldest files from the front of the list, keeping the newest one unless all is
     * true, then puts the shortened list. For [a, b, c] with all false, total is 2, so a and b are
     * deleted and [c] is put. With all true, all three go and [] is put.
     */
    private void deleteVersions(boolean all) {
        List<String> currentFileNames = mRelativeFileNamesSource.getObservable().getCurrent();
        // The list is null until it is loaded, and then nothing is deleted.
        if (currentFileNames != null) {
            int numToKeep = 1;
            if (all) {
                numToKeep = 0;
            }
            if (currentFileNames.size() > numToKeep) {
                List<String> old = new ArrayList<>(currentFileNames);
                List<String> newList = new ArrayList<>(currentFileNames);

                int total = old.size() - numToKeep;

                for (int i = 0; i < total; i++) {
                    String fileName = old.get(i);
                    File fileToDelete = new File(mFolderPath, fileName);
                    fileToDelete.delete();

                    // Dropping index 0 on each pass keeps newList in step with deleting old from
                    // the front.
                    newList.remove(0);

                }
                mRelativeFileNamesSource.put(newList);
            }
        }
    }


    public boolean addVersion(File file) {
        // A random UUID name keeps a new version from colliding with existing ones.
        String fileName = UUID.randomUUID().toString();

        File newFile = getFileForFileName(fileName);

        // On failure the list stays unchanged and the source file stays where it was.
        boolean addedFile = FileUtils.renameOrCopy(file, newFile);
        if (addedFile) {
            synchronized (mRelativeFileNamesSource) {
                List<String> currentFileNames = mRelativeFileNamesSource.getObservable().getCurrent();
                List<String> newFileNames = null;
                if (currentFileNames == null) {
                    // The load task may not have run yet, so the current names come from
                    // versions.json. The load task then sees a non-null list and skips its own
                    // read.
                    newFileNames = new ArrayList<>(getFileNamesFromDisk(mFolderPath));
                } else {
                    newFileNames = new ArrayList<>(currentFileNames);

                }
                newFileNames.add(fileName);
                mRelativeFileNamesSource.put(newFileNames);
            }
        }
        return addedFile;
    }

    private File getFileForFileName(String fileName) {
        return new File(mFolderPath, fileName);
    }



    static File getVersionsPath(File baseFolder) {
        return new File(baseFolder, cVersionsListFileName);
    }


    @NonNull
    static List<String> getFileNamesFromDisk(File baseFolder) {
        List<String> fileNames;

        File versionsFile = getVersionsPath(baseFolder);

        if (!versionsFile.exists()) {
            fileNames = Collections.emptyList();
        } else {
            String json = StringUtilities.getString(versionsFile);
            FileData fileData = null;
            try {
                fileData = sGson.fromJson(json, FileData.class);
            } catch (JsonSyntaxException e) {
                new StringBuilder("malformed json exception raised processing file at ").append(baseFolder.getPath()).append(": ").append(json == null ? "null string" : json);
            }
            if (fileData != null) {
                fileNames = fileData.filenames;
            } else {
                new StringBuilder("null DocumentsManifestRegister found despite file existing. ").append(json == null ? "Null string read from manifest file" : "String length: " + json.length());
                fileNames = Collections.emptyList();
            }
        }
        return fileNames;
    }

    private final Observable<Box<File>> mContentsFile;


    /**
     * Returns the newest version's file, boxed null when there is none.
     */
    public Observable<Box<File>> getContentsFile() {
        return mContentsFile;
    }
}
