/*
 * Produces the mission bundle for a run directory each time the Observable is subscribed. It asks
 * SimpleDocumentManager for the newest file listed in versions.json and wraps that zip in a
 * ZipFileHandleGenerator. It then emits one DocumentBundle typed to MissionScript and completes.
 */
package com.dalralix.virtualrace.gameengine;

import com.dalralix.coreutils.files.ZipFileHandleGenerator;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

class MissionBundleSubscriber implements ObservableOnSubscribe<DocumentBundle<MissionScript>> {
    final String documentPath;
    final SimpleDocumentManager manager;

    MissionBundleSubscriber(SimpleDocumentManager simpleDocumentManager, String runPath) {
        manager = simpleDocumentManager;
        documentPath = runPath;
    }

    @Override
    public void subscribe(ObservableEmitter<DocumentBundle<MissionScript>> bundleObservableEmitter) throws Exception {
        String filename = manager.getFilePathOfLatestFile(documentPath);
        ZipFileHandleGenerator fileHandleGenerator = null;
        // With no usable entry the bundle is still emitted, carrying a null generator, so
        // subscribers must handle that value.
        if (filename != null) {
            File zipFile = new File(documentPath, filename);
            fileHandleGenerator = new ZipFileHandleGenerator(zipFile);
        }

        bundleObservableEmitter.onNext(new DocumentBundle<>(false, fileHandleGenerator, MissionScript.class));
        bundleObservableEmitter.onComplete();
    }
}
