/*
 * Downloads the manifest through the download service into a randomly named file in the cache
 * directory, checks that it opens as a zip, and moves it to the path given in the bundle. While a
 * download runs, the handler subscribes to the authentication flow through AuthenticationConsumer,
 * which updates isAuthenticated and cancels binaryFileWriter when the value turns false. The
 * result is 0 on success, 2 when the write fails or authentication is lost, and 1 otherwise. On
 * success ManifestObserver is notified so that it publishes the new file.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dalralix.coreutils.files.FileUtils;
import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.gameengine.api.DownloadService;
import com.dalralix.virtualrace.gameengine.api.DownloadServiceFactory;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.UUID;
import java.util.zip.ZipFile;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Downloads the Manifest and stores it to disk.
 */
public class ManifestDownloadHandler {

    private static final String TAG = "ManifestDownloadHandler";
    private Context context;
    private DownloadServiceFactory downloadServiceFactory;
    private ManifestObserver manifestObserver;
    BinaryFileWriter binaryFileWriter;
    private Flowable<Boolean> authenticationFlow;

    /**
     * This subscription is live only during downloadFile. It is disposed in the finally block, so
     * later authentication changes stop reaching this handler.
     */
    private Disposable credentialObserver;
    /**
     * Written by AuthenticationConsumer. It holds the last value the flow delivered, and is false
     * before any value arrives.
     */
    boolean isAuthenticated;

    @Inject
    public ManifestDownloadHandler(Context context,
                                   DownloadServiceFactory downloadServiceFactory,
                                   ManifestObserver manifestObserver,
                                   BinaryFileWriter binaryFileWriter,
                                   AuthRepository authRepository) {
        this.context = context;
        this.downloadServiceFactory = downloadServiceFactory;
        this.manifestObserver = manifestObserver;
        this.binaryFileWriter = binaryFileWriter;
        this.authenticationFlow = authRepository.getAuthenicatedFlow();
    }

    public int downloadFile(Bundle bundle) {
        if (null == bundle) {
            return 1;
        }

        String outputFileName = bundle.getString("com.dalralix.virtualrace.gameengine.EXTRA_MANIFEST_FILE_PATH");
        if (null == outputFileName) {
            return 1;
        }
        DownloadService downloadApi = downloadServiceFactory.getDownloadService();
        if (null == downloadApi) {
            return 1;
        }

        // Stays 1 on an HTTP failure, on a thrown error, or when the downloaded file does not open
        // as a zip.
        int resultCode = 1;
        try {
            // Subscribing before the request means a sign-out during the transfer cancels the
            // writer, and the checks below see it.
            credentialObserver = authenticationFlow
                    .subscribe(new AuthenticationConsumer(this));
            // Download the updated manifest to cache dir
            Response<ResponseBody> manifestResponse = downloadApi.getManifest().execute();
            if (null == manifestResponse || !manifestResponse.isSuccessful()) {
                // If no response, or response error, set failure result code.
                resultCode = 1;
            } else {

                // Write file to cache
                File downloadFile = new File(context.getCacheDir(), UUID.randomUUID().toString());
                downloadFile.createNewFile();

                int responseCode = binaryFileWriter.writeFileToDisk(manifestResponse.body().source(), downloadFile);
                manifestResponse.body().close();

                // 1 signals a successful write
                if(responseCode == 1 && isAuthenticated) {
                    // Test to see if the downloaded manifest is a zip file.  If so, everything has gone as expected.
                    try {
                        // Opening and closing the file is only a format check. A non-zip file
                        // throws here and is deleted in the catch, which leaves code 1.
                        new ZipFile(downloadFile).close();

                        // Move the temp file to the desired location and create any parent directories
                        File resultFile = new File(outputFileName);
                        resultFile.getParentFile().mkdirs();

                        FileUtils.renameOrCopy(downloadFile, resultFile);

                        // Checked again after the move because the flow may have reported false
                        // while the file was being copied. In that case the moved file is deleted.
                        if(!isAuthenticated) {
                            resultCode = 2;
                            resultFile.delete();
                        } else {
                            resultCode = 0;
                            // Notify the download is complete so systems listening for this event can query the ManifestDownloader
                            manifestObserver.onManifestDownloaded();
                        }
                    } catch(Exception e) {
                        Log.e(TAG, "Downloaded manifest is not a valid zip file: " + e.getMessage(), e);
                        downloadFile.delete();
                    }
                } else {
                    if(null != downloadFile && downloadFile.exists()) {
                        downloadFile.delete();
                    }
                    resultCode = 2;
                }
            }
        } catch (Throwable t) {

            Log.e(TAG, "Error downloading manifest: " + t.getMessage(), t);

            t.printStackTrace();
        } finally {
            credentialObserver.dispose();
        }
        return resultCode;
    }


}
