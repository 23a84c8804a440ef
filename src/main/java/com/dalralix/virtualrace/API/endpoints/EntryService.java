/*
 * Declares Retrofit reads for race events, entries and news items. Several paths carry a fixed
 * expand query written straight into the URL string, which asks the server to inline related
 * objects. The paths are built by joining the URL and query constants in the annotations. Only one
 * method takes a caller-built query map.
 */
package com.dalralix.virtualrace.API.endpoints;

import com.dalralix.virtualrace.API.data.ListEventResponse;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.news.NewsItem;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface EntryService {

    String URL_RACE_EVENT = "races/events/{eventId}/";
    String URL_RACE_ENTRIES  = "races/entries/";
    String URL_NEWS_CONTENT = "races/news_items/{newsItemId}/";

    String QUERY_KEY_ORDERING = "ordering";
    String QUERY_KEY_EXPAND = "expand";
    String QUERY_KEY_EVENT_BRAND = "event__brand";
    String QUERY_EXPAND_RACE_WORKOUTS_BRAND = "?expand=event,race,workouts,brand";
    String QUERY_EXPAND_NEWS_RACE_WORKOUTS_BRAND = "?expand=event,race,workouts,brand,news_items";
    String QUERY_EXPAND_DETAILS_AND_BRANDS = "?expand=event.brand";

    /**
     * Fetches one event by id with its event, race, workouts, brand and news items expanded in the
     * same response.
     */
    @GET(URL_RACE_EVENT + QUERY_EXPAND_NEWS_RACE_WORKOUTS_BRAND)
    Flowable<Event> getEntryDetails(@Path("eventId") long eventId);

    @GET(URL_NEWS_CONTENT)
    Flowable<NewsItem> getNewsItemContent(@Path("newsItemId") long newsItemId);

    /**
     * The map's entries are sent as query parameters, so ordering and filtering depend entirely on
     * what the caller puts in it.
     */
    @GET(URL_RACE_ENTRIES)
    Flowable<ListEventResponse> getEventsForBrandWithNewsItemSnippets(@QueryMap Map<String, String> query);

    /**
     * The expand list here is only event.brand, so each entry arrives with its event and that
     * event's brand nested.
     */
    @GET(URL_RACE_ENTRIES + QUERY_EXPAND_DETAILS_AND_BRANDS)
    Flowable<ListEventResponse> getEventsForUserWithNewsRunsWorkoutsBrands();


    @GET(URL_RACE_ENTRIES + QUERY_EXPAND_RACE_WORKOUTS_BRAND)
    Flowable<ListEventResponse> getEventsForUserWithRunsWorkoutsBrands();
}
