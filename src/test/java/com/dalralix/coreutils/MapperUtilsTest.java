/*
 * Checks that MapperUtils.map passes to the mapper only the items whose prerequisites the
 * evaluator accepts. The test items are scenes tagged with a platform expression, and the
 * evaluator accepts only "android". A scene with no prerequisites at all is expected to be kept as
 * well.
 */
package com.dalralix.coreutils;

import static org.junit.Assert.assertEquals;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;
import com.dalralix.coreutils.prerequisites.PrerequisiteProvider;
import com.dalralix.coreutils.prerequisites.Prerequisites;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluatorImpl;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MapperUtilsTest {

    /**
     * Test item that exposes its prerequisites; a null platform gives null Prerequisites rather
     * than an empty set.
     */
    static class Scene implements PrerequisiteProvider {
        final String name;
        final Prerequisites prerequisites;

        Scene(String name, String platform) {
            this.name = name;
            // A single "platform equals <value>" expression; the other two Prerequisites arguments
            // are null.
            this.prerequisites = platform == null ? null : new Prerequisites(
                    Collections.singletonList(new PrerequisiteExpression("platform", "equals", platform)), null, null);
        }

        @Override
        public Prerequisites getPrerequisites() {
            return prerequisites;
        }
    }

    @Test
    public void onlyItemsWhosePrerequisitesPassAreMapped() {
        PrerequisitesEvaluatorImpl evaluator = new PrerequisitesEvaluatorImpl();
        evaluator.addExpressionEvaluator("platform", new PrerequisiteExpressionEvaluator() {
            @Override
            public boolean satisfied(PrerequisiteExpression expression) {
                // Ignores the operator and accepts only the argument "android", so the "ios" scene
                // fails.
                return "android".equals(expression.getArgument());
            }
        });

        List<String> names = MapperUtils.map(
                Arrays.asList(new Scene("a", "android"), new Scene("b", "ios"), new Scene("c", null)),
                evaluator,
                new Mapper<Scene, String>() {
                    @Override
                    public String map(Scene scene) {
                        return scene.name;
                    }
                });

        // "b" is dropped by the evaluator, "c" is kept despite having no prerequisites, and the
        // output keeps the input order.
        assertEquals(Arrays.asList("a", "c"), names);
    }
}
