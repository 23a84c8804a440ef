/*
 * Deletes local finished, uploaded runs whose remote id no longer appears in the freshly fetched
 * list. It runs as a side step of the run sync flow before the runs are saved, and any exception
 * it throws fails that flow. It maps each local run's remote id to its local database id, then
 * deletes the rows whose remote id is missing.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.models.run.Run;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class RemoveStaleRunsConsumer implements Consumer<List<Run>> {
    final RunProvider runProvider;

    public RemoveStaleRunsConsumer(RunProvider runProvider) {
        this.runProvider = runProvider;
    }

    @Override
    public void accept(List<Run> list) throws Exception {
        List<Run> localRuns = runProvider.runRepository.getFinishedUploadedRunsSync();
        int localSize = localRuns.size();
        int remoteSize = list.size();
        // Ids are compared only when the counts differ; equal counts skip the check. Example:
        // local remote ids 5, 7, 9 against fetched 5, 9 give sizes 3 and 2, so run 7's local id is
        // deleted.
        if(localSize != remoteSize) {
            Map<Long,String> localRemoteIds = new HashMap<Long,String>(localSize);
            List<Long> remoteRunIds = new ArrayList<Long>(remoteSize);
            for (Run localRun : localRuns) {
                // Keyed by remote id, so two local runs with the same remote id keep only the last
                // local id put.
                localRemoteIds.put(localRun.getId(), localRun.getLocalId());
            }
            for (Run remoteRun : list) {
                remoteRunIds.add(remoteRun.getId());
            }
            List<String> removeLocalIds = new ArrayList<String>(localSize);
            Set<Long> localRemoteKeys = localRemoteIds.keySet();
            for (long localId : localRemoteKeys) {
                if(!remoteRunIds.contains(localId)) {
                    String localDbId = localRemoteIds.get(localId);
                    removeLocalIds.add(localDbId);
                }
            }
            if(removeLocalIds.size() > 0) {
                String[] ids = new String[removeLocalIds.size()];
                ids = removeLocalIds.toArray(ids);
                runProvider.runRepository.deleteWhere("localId",ids).subscribeOn(AndroidSchedulers.mainThread()).take(1).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stale runs that could not be deleted are picked up again on the next sync.
                    }
                });
            }
        }
    }
}
