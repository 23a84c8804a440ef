/*
 * Extends Response with results as RunUploadModel records, the shape the mapper reads.
 */
package com.dalralix.virtualrace.API.data;

import java.util.List;

public class PlayerRunsResponse extends Response {
    public List<RunUploadModel> results;
}
