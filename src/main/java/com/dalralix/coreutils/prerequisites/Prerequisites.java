/*
 * Groups prerequisite expressions into three lists, ALL, ANY and NONE, which the evaluators test
 * as every-pass, at-least-one-pass and every-fail. The constructor swaps each null list for an
 * empty immutable one, so the getters and isEmpty never see null. Non-null lists are kept by
 * reference, so later changes by the caller show through.
 */
package com.dalralix.coreutils.prerequisites;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class Prerequisites {

    public enum TYPE {
        /**
         * Names the group that a failed expression came from in FailedPrerequisiteExpression.
         */
        ALL, ANY, NONE
    }

    private final List<PrerequisiteExpression> all;
    private final List<PrerequisiteExpression> any;
    private final List<PrerequisiteExpression> none;

    public Prerequisites(@Nullable List<PrerequisiteExpression> all, @Nullable List<PrerequisiteExpression> any, @Nullable List<PrerequisiteExpression> none) {
        this.all = all == null ? Collections.<PrerequisiteExpression>emptyList() : all;
        this.any = any == null ? Collections.<PrerequisiteExpression>emptyList() : any;
        this.none = none == null ? Collections.<PrerequisiteExpression>emptyList() : none;
    }

    @NonNull
    public List<PrerequisiteExpression> getAll() {
        return all;
    }

    @NonNull
    public List<PrerequisiteExpression> getAny() {
        return any;
    }

    @NonNull
    public List<PrerequisiteExpression> getNone() {
        return none;
    }

    @Override
    public String toString() {
        // Prints only the size of each group, for example "Prerequisites { all 2, any 0, none 1
        // }".
        StringBuilder rval = new StringBuilder(this.getClass().getSimpleName());

        rval.append(" { all ");
        if (all != null) {
            rval.append(all.size());
        } else {
            rval.append("null");
        }

        rval.append(", any ");
        if (any != null) {
            rval.append(any.size());
        } else {
            rval.append("null");
        }

        rval.append(", none ");
        if (none != null) {
            rval.append(none.size());
        } else {
            rval.append("null");
        }

        rval.append(" }");

        return rval.toString();
    }

    /**
     * Lists only the ALL group, one expression per tab-indented line after the "ALL " header, or
     * returns a fixed message when that group is empty.
     */
    public String toStringAll() {
        String retVal = "NO ALL PREREQS";
        if (!all.isEmpty()) {
            StringBuilder sb = new StringBuilder("ALL ");
            for (PrerequisiteExpression expression : getAll()) {
                sb.append("\n\t*ALL* " + expression.toString());
            }
            retVal = sb.toString();
        }
        return retVal;
    }

    /**
     * True when all three groups are empty, which isSatisfied in both evaluators treats as
     * satisfied.
     */
    public boolean isEmpty() {
        return all.isEmpty() && any.isEmpty() && none.isEmpty();
    }

}
