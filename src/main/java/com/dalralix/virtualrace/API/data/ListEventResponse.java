/*
 * Extends the shared Response fields with a results list of Entry objects.
 */
package com.dalralix.virtualrace.API.data;

import com.dalralix.virtualrace.data.models.entry.Entry;

import java.util.List;

public class ListEventResponse extends Response {
    public List<Entry> results;
}
