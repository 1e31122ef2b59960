/*
 * Maps an item to a label: when the date provider yields an instant, the label comes from the
 * configured date part type, otherwise the name provider supplies it.
 */
package net.obnevex.protos.core.infra.util;

import java.time.Instant;
import java.util.function.Function;

public class PeriodByDate<T> implements Function<T,String> {
    private DatePartType datePartType;
    private Function<T,String> nameProvider;
    private Function<T, Instant> dateProvider;

    public PeriodByDate(DatePartType datePartType, Function<T, String> nameProvider, Function<T, Instant> dateProvider) {
        this.datePartType = datePartType;
        this.nameProvider = nameProvider;
        this.dateProvider = dateProvider;
    }

    @Override
    public String apply(T x) {
        Instant date = dateProvider.apply(x);
        // A null date is the only case that falls back to the name provider, which is not called
        // at all when a date exists.
        if (date != null) {
            return dateToString(date);
        }
        return nameProvider.apply(x);
    }

    protected String dateToString(Instant date) {
        return datePartType.datePartString(date);
    }
}
