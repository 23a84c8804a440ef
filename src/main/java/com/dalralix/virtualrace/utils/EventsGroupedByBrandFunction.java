/*
 * Turns a Realm query result of entries into a single emission of a map from each brand to that
 * brand's events, with brands sorted by title, ignoring case. Entries without an event, and events
 * without a brand, are skipped. Within each list, events keep the order of the results.
 */
package com.dalralix.virtualrace.utils;

import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.entry.Entry;
import com.dalralix.virtualrace.data.models.entry.event.Event;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class EventsGroupedByBrandFunction implements Function<RealmResults<Entry>,Flowable<SortedMap<Brand, List<Event>>>> {
    @Override
    public Flowable<SortedMap<Brand, List<Event>>> apply(RealmResults<Entry> results) throws Exception {
        // The TreeMap tells keys apart only through this comparator. So brands whose titles match
        // ignoring case, such as "Nike" and "nike", share one list, and all brands with a null
        // title share another.
        SortedMap<Brand,List<Event>> eventsGroupedByBrand = new TreeMap<>(new Comparator<Brand>() {
            @Override
            public int compare(Brand o1, Brand o2) {
                int value;
                String tmp = o1.getTitle();
                String tmpOther = o2.getTitle();
                // Null titles sort before any titled brand: a titled o1 against an untitled o2
                // returns 1.
                if (tmp != null && tmpOther != null) {
                    value = tmp.compareToIgnoreCase(tmpOther);
                } else if (tmp != null) {
                    value = 1;
                } else if (tmpOther != null) {
                    value = -1;
                } else {
                    value = 0;
                }
                return value;
            }
        });
        for(int i=0, size = results.size(); i < size;i++) {
            Entry tmp = results.get(i);
            if(tmp != null) {
                Event tmpEvent = tmp.getEvent();
                if(tmpEvent != null) {
                    Brand brand = tmpEvent.getBrand();
                    if(brand != null) {
                        List<Event> events = eventsGroupedByBrand.get(brand);
                        if(events == null) {
                            events = new ArrayList<>();
                            eventsGroupedByBrand.put(brand,events);
                        }
                        events.add(tmpEvent);
                    }
                }

            }
        }
        // Flowable.just emits the finished map once and then completes.
        return Flowable.just(eventsGroupedByBrand);
    }

}
