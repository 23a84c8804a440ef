/*
 * Holds the next, previous and count fields shared by ListEventResponse and PlayerRunsResponse.
 */
package com.dalralix.virtualrace.API.data;

public class Response {
    public String next;
    public String previous;
    public int count;
}
