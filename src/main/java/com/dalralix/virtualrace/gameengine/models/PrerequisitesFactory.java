/*
 * Turns a deserialised PrerequisitesScript into a Prerequisites object by converting each of its
 * all, any and none criteria lists into PrerequisiteExpression lists. A null script or a null list
 * becomes an empty list, so the result is never null and always carries three lists.
 */
package com.dalralix.virtualrace.gameengine.models;

import android.support.annotation.Nullable;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.Prerequisites;

import java.util.Collections;
import java.util.List;

/**
 * Factory of objects that model a group of criteria options that are required to be satisfied in order for a player
 * to be able to interact with a component.
 */
public class PrerequisitesFactory {

    /**
     * Copies criterion, operation and argument straight into the expression in that order, passing
     * the argument through untyped.
     */
    static PrerequisiteExpression createExpression(PrerequisitesCriteriaScript script) {
        return new PrerequisiteExpression(script.criterion, script.operation, script.argument);
    }

    public static Prerequisites createPrerequisite(@Nullable PrerequisitesScript script) {

        Mapper<PrerequisitesCriteriaScript, PrerequisiteExpression> mapper = new Mapper<PrerequisitesCriteriaScript, PrerequisiteExpression>() {
            @Override
            public PrerequisiteExpression map(PrerequisitesCriteriaScript obj) {
                return createExpression(obj);
            }
        };

        List<PrerequisiteExpression> all;
        List<PrerequisiteExpression> any;
        List<PrerequisiteExpression> none;

        if (script == null) {
            all = Collections.emptyList();
            any = Collections.emptyList();
            none = Collections.emptyList();
        } else {
            // For example, a script whose all holds two criteria while any and none are null gives
            // Prerequisites with two, zero and zero expressions.
            all = script.all != null ? MapperUtils.map(script.all, mapper) : Collections.<PrerequisiteExpression>emptyList();
            any = script.any != null ? MapperUtils.map(script.any, mapper) : Collections.<PrerequisiteExpression>emptyList();
            none = script.none != null ? MapperUtils.map(script.none, mapper) : Collections.<PrerequisiteExpression>emptyList();
        }

        return new Prerequisites(all, any, none);
    }


}
