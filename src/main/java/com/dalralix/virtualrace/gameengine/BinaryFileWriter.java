/*
 * Copies an Okio BufferedSource into a file in 32 KiB chunks, publishing the running byte total
 * through a BehaviorProcessor and returning one of three status codes. cancel() sets a flag
 * checked before each read, and the processor completes after the copy attempt, so each instance
 * serves one write.
 */
package com.dalralix.virtualrace.gameengine;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import okio.BufferedSource;

public class BinaryFileWriter {

    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_CANCELLED = 2;
    public static final int RESULT_FAILURE = 3;

    /**
     * Never reset, so after one cancel every later write on this instance stops before reading.
     */
    private boolean requestCancelled;
    /**
     * BehaviorProcessor replays the latest total to late subscribers.
     */
    private BehaviorProcessor<Long> bytesReadProcessor = BehaviorProcessor.create();

    @Inject
    public BinaryFileWriter() {

    }

    public int writeFileToDisk(BufferedSource bufferedSource, File outputFile) {
        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[32 * 1024];
            int bytesRead;
            long totalBytesRead = 0;
            try {
                // Ends when read returns -1; a cancel exits without an exception and lands on
                // RESULT_CANCELLED.
                while (!requestCancelled && (bytesRead = bufferedSource.read(buffer)) >= 0) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                    totalBytesRead += bytesRead;
                    bytesReadProcessor.onNext(totalBytesRead);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                // Re-emits the final total; an empty source emits only 0.
                bytesReadProcessor.onNext(totalBytesRead);
            } catch (Exception e) {
                e.printStackTrace();
                return requestCancelled ? RESULT_CANCELLED : RESULT_FAILURE;
            } finally {
                bytesReadProcessor.onComplete();
            }
        } catch (Exception e) {
            // Catches errors from opening or auto-closing the file.
            return requestCancelled ? RESULT_CANCELLED : RESULT_FAILURE;
        }
        // Cancelling after 65536 bytes returns RESULT_CANCELLED; last progress is 65536.
        return requestCancelled ? RESULT_CANCELLED : RESULT_SUCCESS;
    }

    public Flowable<Long> getProgressFlowable() {
        return bytesReadProcessor;
    }

    public void cancel() {
        requestCancelled = true;
    }

}
