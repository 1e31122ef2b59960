/*
 * Builds a chart dashboard item by sorting a list of domain rows under string labels and adding up
 * one numeric series for each value definition. Subclasses supply the rows through find, the label
 * mapper through xValueMapper and the series definitions through yValueMapper. createDashboardItem
 * wraps the request in a Context, runs calc only for full requests, and turns each series into a
 * data row whose values line up with the chart labels. The protected helpers build label mappers
 * from an Instant, from an entity hierarchy, or from the cross product of two other mappers.
 */
package net.obnevex.protos.extensions.dashboard.service.api;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import net.obnevex.nuts.util.NFunction;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.WithHierarchy;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartData;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardChartDataItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardHelper;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemChartType;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemDisposition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionDefinition;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionValue;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemType;
import net.obnevex.protos.extensions.dashboard.infra.model.CoreDashboardAggregate;
import net.obnevex.protos.extensions.dashboard.infra.model.Stat;
import net.obnevex.protos.extensions.dashboard.infra.model.Stat2;
import net.obnevex.protos.extensions.dashboard.infra.model.ValueAccumulatorDef;
import net.obnevex.protos.extensions.dashboard.infra.util.DashboardInfraHelper;

@Log
public abstract class AbstractDashboardItemProvider<T> implements AppDashboardItemProvider {
    private String id;

    /**
     * The id given here is returned by getId and is also used as the item name in
     * createDashboardItem.
     */
    public AbstractDashboardItemProvider(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    public abstract String getTitle(Context context);

    /**
     * Maps one row to the labels it belongs to; a row that yields several labels is counted once
     * under each of them.
     */
    protected abstract Function<T, String[]> xValueMapper(Context context);

    /**
     * Order matters: the position of each definition in this list is the index of its series and
     * of its accumulator in every Stat.
     */
    protected abstract List<ValueAccumulatorDef<T>> yValueMapper(Context context);

    protected List<AppDashboardItemOptionDefinition> optionDefs(Context context) {
        List<AppDashboardItemOptionDefinition> all = new ArrayList<>();
        AppDashboardItemOptionDefinition.ofColumns();
        return all;
    }

    /**
     * Carries the request config to the subclass hooks; its setters return this so calls can be
     * chained.
     */
    public static class Context {
        private AppDashboardItemConfigRequest config;
        private CoreDashboardAggregate aggregate;

        public Context(AppDashboardItemConfigRequest config) {
            this.config = config;
        }

        public CoreDashboardAggregate getAggregate() {
            return aggregate;
        }

        public Context setAggregate(CoreDashboardAggregate aggregate) {
            this.aggregate = aggregate;
            return this;
        }

        public AppDashboardItemConfigRequest getConfig() {
            return config;
        }

        public Context setConfig(AppDashboardItemConfigRequest config) {
            this.config = config;
            return this;
        }
    }

    protected Function<T, String[]> xValueMapperAsDate(Context context, Function<T, Instant> gg) {
        // The date granularity is resolved once, when the mapper is built, falling back to DEFAULT
        // when the options name none.
        DatePartType dateType = DashboardInfraHelper.resolveDatePartTypeFromOptions(context.getConfig().getOptions()).orElse(DatePartType.DEFAULT);
        return new Function<T, String[]>() {
            @Override
            public String[] apply(T t) {
                Instant i = gg.apply(t);
                // Rows without a date are still counted, all under the single fallback label
                // "Divers".
                if (i == null) {
                    return new String[]{"Divers"};
                }
                return new String[]{dateType.datePartString(i)};
            }
        };
    }

    @Override
    public AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest config) {
        Context context = new Context(config);
        AppDashboardItemOptionValue[] options = config.getOptions();
        // Falls back to a bar chart when the options do not name a chart type.
        AppDashboardItemChartType charType = AppDashboardItemChartType.resolveFromOptions(options).orElse(AppDashboardItemChartType.BAR);

        //options
        List<AppDashboardItemOptionDefinition> defs
                = new ArrayList<>();
        // The generic chart options always come first, followed by the subclass definitions; a
        // null list or null entries are skipped.
        defs.add(AppDashboardHelper.createChartOptions());
        List<AppDashboardItemOptionDefinition> d = optionDefs(context);
        if (d != null) {
            for (AppDashboardItemOptionDefinition dd : d) {
                if(dd!=null) {
                    defs.add(dd);
                }
            }
        }


        // yValueMapper is called once here, and this array fixes the series order used both by
        // calc and by the data loop below.
        ValueAccumulatorDef<T>[] defs2 = yValueMapper(context).toArray(new ValueAccumulatorDef[0]);

        Stat2<T> s2;
        // Only full requests query rows; otherwise an empty stats list gives empty value arrays
        // and no labels.
        if(config.isFull()) {
            s2 = calc(context, defs2);
        }else{
            s2=new Stat2<>();
            s2.stats=new ArrayList<>();
        }

        List<AppDashboardChartDataItem> datas = new ArrayList<>();
        // Example: two definitions and three labels give two data items of three values each, with
        // value j taken from label j in the same order as setLabels.
        for (int i = 0; i < defs2.length; i++) {
            ValueAccumulatorDef<T> tb = defs2[i];
            // The lambda needs an effectively final copy of the loop index.
            int finalI = i;
            datas.add(new AppDashboardChartDataItem()
                    .setPrimaryText(tb.getName())
                    .setValues(s2.stats.stream().map(x -> x.accumulators[finalI].getValue()).toArray(BigDecimal[]::new))
            );
        }
        return new AppDashboardItem()
                .setName(getId())
                .setTitle(getTitle(context))
                .setOptionDefinitions(
                        defs.toArray(new AppDashboardItemOptionDefinition[0])
                )
                .setFull(config.isFull())
                .setDisposition(AppDashboardItemDisposition.MAIN)
                .setType(AppDashboardItemType.CHART)
                .setChart(new AppDashboardChartData()
                        .setType(charType)
                        .setData(datas.toArray(new AppDashboardChartDataItem[0]))
                        .setLabels(
                                s2.stats.stream().map(x -> x.name).toArray(String[]::new)
                        ))
                ;
    }

    protected abstract List<T> find(Context context);

    /**
     * Groups the rows from find by label, creating one Stat per label in first-seen order and
     * feeding each row to every Stat it maps to.
     */
    private Stat2<T> calc(Context context, ValueAccumulatorDef<T>[] defs) {
        Function<T, String[]> stringifier = xValueMapper(context);
        List<Stat<T>> stats = new ArrayList<>();
        List<String> periodNames = new ArrayList<>();
        Map<String, Stat<T>> seen = new LinkedHashMap<>();
        CoreDashboardAggregate agg = context.getAggregate();
        if (agg == null) {
            agg = CoreDashboardAggregate.SUM;
        }
        for (T vv : find(context)) {
            for (String vvi : stringifier.apply(vv)) {
                // computeIfAbsent creates and appends a Stat only the first time a label appears,
                // so the labels keep the order in which rows first produced them.
                Stat<T> s = seen.computeIfAbsent(vvi, x -> {
                    periodNames.add(x);
                    Stat<T> aa = new Stat<T>(x, defs);
                    stats.add(aa);
                    return aa;
                });
                s.acc(vv);
            }
        }
        Stat2<T> stat2 = new Stat2<>();
        stat2.stats = stats;
        // stat2.stats refers to this same list, so removing empty stats here also removes them
        // from the returned result.
        Iterator<Stat<T>> i = stats.iterator();
        while (i.hasNext()) {
            Stat<T> stat = i.next();
            if (stat.isEmpty()) {
                i.remove();
            }
        }
        return stat2;
    }

    /**
     * Labels a row with the name of the entity it references plus the names of all its ancestors,
     * so parent buckets also total the rows of their descendants.
     */
    protected <X, T extends WithHierarchy> Function<X, String[]> xValueMapperAsTree(List<T> all, Function<X, AppEntityRef> typer) {
        // Collectors.toMap throws IllegalStateException if two entries share an id.
        Map<String, T> map = all.stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
        return new NFunction<X, String[]>() {
            @Override
            public String[] apply(X t) {
                AppEntityRef tt = typer.apply(t);
                // The LinkedHashSet drops repeated names and keeps the first occurrence, so the
                // entity's own name comes first. Example: entity C with ancestors A and B gives C,
                // A, B.
                LinkedHashSet<String> b = new LinkedHashSet<>();
                if (tt != null) {
                    T ttt = map.get(tt.getId());
                    // An id missing from the list, a missing ancestor or a null reference all give
                    // the label "Divers".
                    if (ttt == null) {
                        b.add("Divers");
                    } else {
                        b.add(ttt.getName());
                        if (ttt.getHierarchyInfo() != null) {
                            if (ttt.getHierarchyInfo().getAncestorIds() != null) {
                                for (String ancestorId : ttt.getHierarchyInfo().getAncestorIds()) {
                                    T ttt2 = map.get(ancestorId);
                                    if (ttt2 == null) {
                                        b.add("Divers");
                                    } else {
                                        b.add(ttt2.getName());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    b.add("Divers");
                }
                return b.toArray(new String[0]);
            }
        };
    }

    /**
     * Combines two mappers by pairing every label of u with every label of v and joining the
     * non-blank parts with "-". Example: [X, Y] and [P] give X-P and Y-P; X with a blank part
     * gives just X. If either side is empty, the row gets no label.
     */
    protected <T> Function<T, String[]> crossJoinXValueMappers(Function<T, String[]> u, Function<T, String[]> v) {
        return new NFunction<T, String[]>() {
            @Override
            public String[] apply(T t) {
                String[] a = u.apply(t);
                String[] b = v.apply(t);
                List<String> r = new ArrayList<>();
                for (String aa : a) {
                    for (String bb : b) {
                        r.add(Arrays.stream(
                                new String[]{aa, bb}
                        ).map(NStringUtils::stripToNull).filter(Objects::nonNull).collect(Collectors.joining("-")));
                    }
                }
                return r.toArray(new String[0]);
            }
        };
    }
}
