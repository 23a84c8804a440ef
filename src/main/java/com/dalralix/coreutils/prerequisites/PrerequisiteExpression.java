/*
 * Holds one immutable condition as a criterion name, an operation string and an untyped argument.
 * The operation is kept as raw text, and OPERATOR.getEnum converts it to a comparison operator
 * when an evaluator needs one.
 */
package com.dalralix.coreutils.prerequisites;

public class PrerequisiteExpression {

    public enum OPERATOR {
        LESS_OR_EQUAL("lessOrEqual"),
        GREATER_OR_EQUAL("greaterOrEqual");

        private String key;

        private OPERATOR(String key) {
            this.key = key;
        }

        public final String getValue() {
            return key;
        }

        /**
         * Matches each key ignoring case, so "LESSOREQUAL" gives LESS_OR_EQUAL. Text that matches
         * no key, null included, ends in IllegalArgumentException.
         */
        public static OPERATOR getEnum(String value) {
            for (OPERATOR v : values()) {
                if (v.getValue().equalsIgnoreCase(value)) {
                    return v;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    private final String operation;
    private final String criterion;
    private final Object argument;

    public PrerequisiteExpression(String criterion, String operation, Object argument) {
        this.criterion = criterion;
        this.operation = operation;
        this.argument = argument;
    }

    public String getCriterion() {
        return criterion;
    }

    public String getOperation() {
        return operation;
    }

    public Object getArgument() {
        return argument;
    }

    @Override
    public String toString() {
        return "PrerequisiteExpression { " +
                "criterion: " + criterion +
                ", operation: " + operation +
                ", argument: " + argument + " }";
    }
}
