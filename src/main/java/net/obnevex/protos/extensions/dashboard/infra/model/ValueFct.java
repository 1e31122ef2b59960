/*
 * A package-private pair of a value mapper and an aggregate, with no constructor or accessors.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.math.BigDecimal;
import java.util.function.Function;

class ValueFct<T> {
    private Function<T, BigDecimal> valMapper;
    private CoreDashboardAggregate aggregate;
}
