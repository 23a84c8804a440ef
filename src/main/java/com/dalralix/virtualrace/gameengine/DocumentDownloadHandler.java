/*
 * Runs one background download of the document whose id is in the Bundle, and turns the outcome
 * into a scheduler result code. Before fetching, it subscribes to the authentication flow so that
 * a logout cancels the writer. It also subscribes to the document's stored record and waits up to
 * one second for the first record, so a pending cancellation request can stop the job before any
 * request is sent. The HTTP body is then streamed by the BinaryFileWriter into a cache file while
 * throttled progress is saved through updateModel, and the finished file is handed to
 * SimpleDocumentManager. Both subscriptions are disposed in the finally block, and the final
 * content state is saved before returning.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.gameengine.api.DownloadService;
import com.dalralix.virtualrace.gameengine.api.DownloadServiceFactory;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

import retrofit2.Response;

public class DocumentDownloadHandler {
    private static final String TAG = "DocumentDownloadHandler";

    /**
     * Used only for its cache directory, which holds the downloaded file.
     */
    private Context context;
    private DownloadServiceFactory downloadServiceFactory;
    private SimpleDocumentManager simpleDocumentManager;
    private DocumentDownloadRepository downloadRepository;
    /**
     * Taken from AuthRepository once, at construction; each downloadFile call subscribes to it
     * again.
     */
    private Flowable<Boolean> authenticationFlow;
    /**
     * Subscription to authenticationFlow for the current call; it is disposed in the finally block
     * of downloadFile.
     */
    private Disposable credentialObserver;
    /**
     * Subscription to the stored record of the current document; it is made on the main thread and
     * so is also disposed there.
     */
    private Disposable missionObserver;

    @Inject
    public DocumentDownloadHandler(Context context,
                                   DownloadServiceFactory downloadServiceFactory,
                                   SimpleDocumentManager simpleDocumentManager,
                                   DocumentDownloadRepository downloadRepository,
                                   BinaryFileWriter binaryFileWriter,
                                   AuthRepository authRepository) {

        this.context = context;
        this.downloadServiceFactory = downloadServiceFactory;
        this.simpleDocumentManager = simpleDocumentManager;
        this.downloadRepository = downloadRepository;
        this.binaryFileWriter = binaryFileWriter;
        this.authenticationFlow = authRepository.getAuthenicatedFlow();
    }

    /**
     * Internal outcomes of one attempt. The tail of downloadFile maps them to the scheduler's
     * return codes: RESULT_ERROR stays 2, and the others become 0 or 1.
     */
    private static final int RESULT_COMPLETE = 1;
    private static final int RESULT_ERROR = 2;
    private static final int RESULT_ERROR_RECOVERABLE = 3;
    private static final int RESULT_CANCELLED = 4;
    /**
     * Record of the document being fetched, reset at each call; it carries only the id and the
     * state and byte counts set here, and updateModel saves it.
     */
    DocumentDownload download;

    /**
     * Written by the authentication subscription and read by the progress filter on the io thread,
     * by updateModel and after the write. It is false until the flow emits true.
     */
    boolean isAuthenticated;
    BinaryFileWriter binaryFileWriter;

    /**
     * Returns 0 when no rerun is needed (completed or cancelled), 1 when the task should be
     * rescheduled after a recoverable error, and 2 on a hard failure. A null bundle or a missing
     * document id also returns 2 and touches no record. These values match GcmNetworkManager's
     * RESULT_SUCCESS, RESULT_RESCHEDULE and RESULT_FAILURE. The method blocks its thread for the
     * HTTP call, the write and up to one second of waiting.
     */
    public int downloadFile(Bundle bundle) {
        download = null;
        // Starts as a failure, so any path that never sets it, such as an IOException, ends as
        // RESULT_ERROR.
        int result = 2;
        Log.d("TEST","downloadFile()");
        if (bundle != null) {
            final String docId = bundle.getString(FileDownloadManager.EXTRA_DOCUMENT_ID, null);

            if (docId == null) {
                return 2;
            }

            download = new DocumentDownload();
            download.setDocumentIdentifier(docId);

            DownloadService downloadService = downloadServiceFactory.getDownloadService();

            // Without a service, the record is still marked ERROR by the mapping at the end.
            if (downloadService == null) {
                result = RESULT_ERROR;
            } else {
                try {
                    // takeUntil passes each value on before testing it. So the consumer first
                    // stores the value, and the predicate then sees it; the first false cancels
                    // the writer and ends this subscription.
                    credentialObserver = authenticationFlow.takeUntil(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean isAuthed) throws Exception {
                            return !isAuthenticated;
                        }
                    }).subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isAuthed) throws Exception {
                                isAuthenticated = isAuthed;
                                if (!isAuthenticated) {
                                    binaryFileWriter.cancel();
                                }
                            }
                        });

                    // Single-element array so the anonymous consumer can hand the state back to
                    // this thread.
                    final int[] contentState = {0};
                    final CountDownLatch latch = new CountDownLatch(1);

                    // Looks up the stored record on the main thread while this thread waits on the
                    // latch. The subscription stays alive during the download, so a later
                    // DOWNLOAD_CANCELLING record also cancels the writer.
                    missionObserver = Flowable.just(downloadRepository)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<DocumentDownloadRepository, Publisher<DocumentDownload>>() {
                            @Override
                            public Publisher<DocumentDownload> apply(final DocumentDownloadRepository m) throws Exception {
                                return m.getByDocumentIdentifier(docId);
                            }
                        })
                        .doAfterNext(new Consumer<DocumentDownload>() {
                            @Override
                            public void accept(DocumentDownload documentDownload) throws Exception {
                                // doAfterNext runs after the filter and consumer below have
                                // handled the record, so contentState is already set when the
                                // latch opens.
                                latch.countDown();
                            }
                        })

                        .filter(new Predicate<DocumentDownload>() {
                            @Override
                            public boolean test(DocumentDownload documentDownload) throws Exception {
                                return documentDownload.getContentState() == DocumentDownload.DOWNLOAD_CANCELLING;
                            }
                        })
                        .subscribe(new Consumer<DocumentDownload>() {
                            @Override
                            public void accept(DocumentDownload documentDownload) throws Exception {
                                contentState[0] = documentDownload.getContentState();
                                binaryFileWriter.cancel();
                            }
                        });

                    try {
                        // If no record arrives within one second, the wait simply times out and
                        // the download goes ahead; the return value of await is not checked.
                        latch.await(1, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // An interrupt is treated like a cancellation request.
                        contentState[0] = DocumentDownload.DOWNLOAD_CANCELLING;
                        e.printStackTrace();
                    }
                    if (contentState[0] == DocumentDownload.DOWNLOAD_CANCELLING) {
                        result = RESULT_CANCELLED;
                    } else {
                        // Marked DOWNLOADING before the request; updateModel skips this save while
                        // the user is not authenticated.
                        download.setContentState(DocumentDownload.DOWNLOADING);
                        updateModel(download);

                        Log.d("TEST","downloadFile() making request:" + docId);
                        // Synchronous Retrofit call; an IOException here jumps to the catch block.
                        Response<ResponseBody> response = downloadService.get(docId).execute();

                        if (response.isSuccessful()) {
                            Log.d("TEST","downloadFile() got response:" + response.message());
                            // A random UUID name in the cache directory, so each attempt writes to
                            // its own file.
                            File targetFile = new File(context.getCacheDir(), UUID.randomUUID().toString());

                            //ensure that the file gets created
                            if (targetFile.createNewFile()) {
                                // OkHttp reports -1 here when the server sends no length.
                                download.setTotalDownloadBytesSize(response.body().contentLength());
                                updateModel(download);

                                // throttle the progress callbacks and run the model update on a background thread
                                Disposable modelUpdateObserver = binaryFileWriter.getProgressFlowable()
                                        .distinctUntilChanged()
                                        .onBackpressureLatest()
                                        .throttleFirst(1, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .filter(new Predicate<Long>() {
                                            @Override
                                            public boolean test(Long progress) throws Exception {
                                                //skip progress updates once the user is logged out
                                                return isAuthenticated;
                                            }
                                        })
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long progress) throws Exception {
                                                // Reached at most once per second. Repeated values
                                                // are dropped, a backlog collapses to the newest
                                                // value, and throttleFirst keeps only the first
                                                // value of each one-second window. For example,
                                                // values at 0.2s, 0.7s and 1.3s save only 0.2s and
                                                // 1.3s.
                                                download.setDownloadedBytes(progress);
                                                updateModel(download);
                                            }
                                        });

                                // Blocks until the body is fully written, cancelled or failed; the
                                // body is closed and progress saving stops only afterwards.
                                int writeResult = binaryFileWriter.writeFileToDisk(response.body().source(), targetFile);
                                response.body().close();
                                // Disposed after the write, so no further progress values are
                                // saved once the final state is decided.
                                modelUpdateObserver.dispose();

                                // A logout during the write overrides the write result, and the
                                // file is dropped.
                                if (isAuthenticated) {
                                    // A write that succeeded but that SimpleDocumentManager
                                    // refuses falls through to the last branch, so the file is
                                    // deleted and the task rescheduled.
                                    if (writeResult == BinaryFileWriter.RESULT_SUCCESS && simpleDocumentManager.addAssetToRun(docId, targetFile)) {
                                        Log.d("TEST","downloadFile() download finished: all ok");
                                        result = RESULT_COMPLETE;
                                    }
                                    else if (writeResult == BinaryFileWriter.RESULT_CANCELLED) {
                                        Log.d("TEST","downloadFile() download finished: cancelled");
                                        targetFile.delete();
                                        result = RESULT_CANCELLED;

                                    } else {
                                        Log.d("TEST","downloadFile() download finished: some error");
                                        targetFile.delete();
                                        result = RESULT_ERROR_RECOVERABLE;
                                    }
                                } else {
                                    Log.d("TEST","downloadFile() download finished: user logged out");
                                    targetFile.delete();
                                    result = RESULT_CANCELLED;
                                }
                            } else {
                                //Internal error
                                result = RESULT_ERROR;
                            }
                        } else if (response.code() == 404) {
                            // A 404 is treated as permanent; any other non-success status, such as
                            // 503, is retried through RESULT_ERROR_RECOVERABLE.
                            result = RESULT_ERROR;
                        } else {
                            result = RESULT_ERROR_RECOVERABLE;
                        }
                    }
                } catch (IOException e) {
                    // result keeps its initial failure value, so the record ends as ERROR and the
                    // task is not rescheduled.
                    download.setContentState(DocumentDownload.ERROR);
                    updateModel(download);
                    e.printStackTrace();
                } finally {
                    // Stops reacting to logouts once this attempt is over.
                    credentialObserver.dispose();
                    if (missionObserver != null) {
                        final Disposable disposable = missionObserver;
                        // The record subscription was made on the main thread, so it is disposed
                        // there too. This happens asynchronously, possibly after this method has
                        // returned.
                        Observable.just(disposable)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable d) throws Exception {
                                        d.dispose();
                                    }
                                });
                    }
                }
            }
        }
        // Runs whenever a document id was present, including the missing-service and IOException
        // paths. For example, a 500 response gives RESULT_ERROR_RECOVERABLE, the record goes back
        // to DOWNLOAD_PENDING and 1 is returned.
        if (download != null) {
            //on a recoverable error ask for the task to be rescheduled
            if (result == RESULT_ERROR_RECOVERABLE) {
                download.setContentState(DocumentDownload.DOWNLOAD_PENDING);
                result = 1;
            } else if (result == RESULT_ERROR) {
                download.setContentState(DocumentDownload.ERROR);
            } else if (result == RESULT_COMPLETE) {
                download.setContentState(DocumentDownload.DOWNLOADED);
                result = 0; //no need to run again
            } else if (result == RESULT_CANCELLED)  {
                download.setContentState(DocumentDownload.NOT_DOWNLOADED);
                result = 0; //no need to run again on a cancellation request
            }
            // Skipped by updateModel when the user is logged out, so after a logout the stored
            // record keeps its earlier state.
            updateModel(download);
        }

        return result;
    }

    /**
     * Saves on the io scheduler and returns at once. Failures are only logged, and nothing is
     * saved while isAuthenticated is false.
     */
    final void updateModel(DocumentDownload doc) {
        //bypass model writing if not logged in
        if (!isAuthenticated) {
            return;
        }
        downloadRepository.save(doc)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean obj) throws Exception {
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable doc) throws Exception {
                        Log.e(TAG, "error updating model: " + doc.getMessage());
                        doc.printStackTrace();
                    }
                });
    }
}
