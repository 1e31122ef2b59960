/*
 * Filter condition on a named property: an operator with a value, plus a second value for BETWEEN.
 * Lombok generates getters, setters, equals, hashCode and toString over all four fields. There is
 * one static factory for each operator, named after it. BETWEEN is the only one that goes through
 * the four-argument constructor, while the rest leave otherValue null.
 */
package net.obnevex.protos.core.infra.model.props;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@TypeScriptModel(value = "Core")
public class AppPropertyCondition {

    private String name;
    private AppPropertyValue value;
    private AppPropertyValue otherValue;
    private AppPropertyOperator op;

    /**
     * Stores all four fields as given, with no null checks and no check that the operator fits the
     * number of values.
     */
    public AppPropertyCondition(String name, AppPropertyValue value, AppPropertyValue otherValue, AppPropertyOperator op) {
        this.name = name;
        this.value = value;
        this.otherValue = otherValue;
        this.op = op;
    }

    /**
     * Rejects BETWEEN, since this form has no second value. The check runs after the fields are
     * set, but the exception means the object is never returned.
     */
    public AppPropertyCondition(String name, AppPropertyValue value, AppPropertyOperator op) {
        this.name = name;
        this.value = value;
        this.op = op;
        if (op == AppPropertyOperator.BETWEEN) {
            throw new IllegalArgumentException("missing other value");
        }
    }

    public static AppPropertyCondition EQ(String name, AppPropertyValue value) {
        return new AppPropertyCondition(name, value, AppPropertyOperator.EQ);
    }

    public static AppPropertyCondition NE(String name, AppPropertyValue value) {
        return new AppPropertyCondition(name, value, AppPropertyOperator.NE);
    }

    public static AppPropertyCondition LIKE(String name, AppPropertyValue value) {
        return new AppPropertyCondition(name, value, AppPropertyOperator.LIKE);
    }

    public static AppPropertyCondition GT(String name, AppPropertyValue value) {
        return new AppPropertyCondition(name, value, AppPropertyOperator.GT);
    }

    public static AppPropertyCondition GTE(String name, AppPropertyValue value) {
        return new AppPropertyCondition(name, value, AppPropertyOperator.GTE);
    }

    public static AppPropertyCondition LT(String name, AppPropertyValue value) {
        return new AppPropertyCondition(name, value, AppPropertyOperator.LT);
    }

    public static AppPropertyCondition LTE(String name, AppPropertyValue value) {
        return new AppPropertyCondition(name, value, AppPropertyOperator.LTE);
    }

    /**
     * Neither value is checked for null here, so a missing bound is only found by whatever reads
     * the condition.
     */
    public static AppPropertyCondition BETWEEN(String name, AppPropertyValue value, AppPropertyValue other) {
        return new AppPropertyCondition(name, value, other, AppPropertyOperator.BETWEEN);
    }
}
