/*
 * Comparison operators for AppPropertyCondition. BETWEEN needs the condition's second value, so
 * the three-argument constructor rejects it.
 */
package net.obnevex.protos.core.infra.model.props;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel(value = "Core")
public enum AppPropertyOperator {
    EQ,
    NE,
    GT,
    GTE,
    LT,
    LTE,
    BETWEEN,
    LIKE,
}
