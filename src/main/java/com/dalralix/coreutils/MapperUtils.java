package com.dalralix.coreutils;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisiteProvider;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps lists item by item into new lists, keeping their order.
 */
public class MapperUtils {

    public static <A, B> List<B> map(List<A> in, Mapper<A, B> mapper) {
        // Sized to the input, since exactly one output is added for each item, in input order.
        List<B> out = new ArrayList<>(in.size());
        for (A item : in) {
            out.add(mapper.map(item));
        }
        return out;
    }

    /**
     * Maps only the items whose prerequisites the evaluator accepts; the others are left out.
     */
    public static <A extends PrerequisiteProvider, B> List<B> map(List<A> in, PrerequisitesEvaluator evaluator, Mapper<A, B> mapper) {
        // No size hint, because how many items pass the evaluator is not known beforehand.
        List<B> out = new ArrayList<>();
        for (A item : in) {
            // The mapper is never called for items that fail, so it sees only accepted items.
            if (evaluator.isSatisfied(item.getPrerequisites())) {
                out.add(mapper.map(item));
            }
        }
        return out;
    }
}
