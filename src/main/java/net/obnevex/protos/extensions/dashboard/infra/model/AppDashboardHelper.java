/*
 * Buckets a list of items into named groups with counts and caller-built statistics, and builds or
 * reads the option definitions that dashboard items expose. groupList drives a GroupProvider:
 * getGroup picks each item's bucket, createStat runs once per new bucket, and incStat runs for
 * every item. The option helpers derive i18n keys from the enum's module and simple name.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.DatePartType;
import net.obnevex.protos.core.infra.util.I18nName;

public class AppDashboardHelper   {
    @Getter
    @Setter
    @Accessors(chain = true)
    public static class GroupedItems<T>{
        private GroupedItem<T>[] stats;
        private String[] periods;
    }

    @Getter
    @Setter
    @Accessors(chain = true)
    public static class GroupedItem<T>{
        private String name;
        private long count;
        private T s;
    }

    public interface GroupProvider<T,S>{
        String getGroup(T t);
        S createStat(String name);
        void incStat(T t,String name,S s);
    }

    /**
     * Example: items grouped A, B, A give periods [A, B] with counts 2 and 1; an empty list gives
     * two empty arrays.
     */
    public static <T,S>GroupedItems<S> groupList(List<T> all,GroupProvider<T,S> provider) {
        List<GroupedItem<S>> stats=new ArrayList<>();
        List<String> periodNames=new ArrayList<>();

        class AA {
            GroupedItem<S> s = new GroupedItem<>();

            public AA(String n) {
                s.name=n;
            }
        }
        // groups keep the order in which they are first encountered
        Map<String, AA> seen = new LinkedHashMap<>();
        for (T item : all) {
            // The new period name and its stat entry are appended in the same step, so periods and
            // stats stay index-aligned.
            AA s = seen.computeIfAbsent(provider.getGroup(item), x -> {
                periodNames.add(x);
                AA aa = new AA(x);
                stats.add(aa.s);
                aa.s.s=provider.createStat(x);
                return aa;
            });
            // Every item, the first of its group included, is counted and passed to incStat.
            s.s.count += 1;
            provider.incStat(item,s.s.name,s.s.s);
        }
        GroupedItems<S> grouped = new GroupedItems<S>();
        // Generic arrays cannot be created directly, so a raw GroupedItem array is used.
        grouped.stats = stats.toArray(new GroupedItem[0]);
        grouped.periods = periodNames.toArray(String[]::new);
        return grouped;
    }


    /**
     * Only the first option whose name equals the enum's simple name is read. A blank or "*"
     * value, a null array or no matching option gives an empty result named after the class. Any
     * other value must be an exact constant name, or Enum.valueOf throws IllegalArgumentException.
     */
    public static <T extends Enum> NOptional<T> resolveEnumOptions(Class<T> cls,AppDashboardItemOptionValue[] options){
        if(options!=null){
            for (AppDashboardItemOptionValue filter : options) {
                if(cls.getSimpleName().equals(filter.getName())){
                    String v=filter.getValue();
                    if(NBlankable.isBlank(v) || v.equals("*") ){
                        return NOptional.ofNamedEmpty(cls.getName());
                    }else {
                        return NOptional.of((T) Enum.valueOf(cls,v));
                    }
                }
            }
        }
        return NOptional.ofNamedEmpty(cls.getName());
    }

    public static AppDashboardItemOptionDefinition createEnumOptions(Class<? extends  Enum> cls,boolean nullable){
        String module = AppModuleUtils.detectClassModuleName(cls).get();
        List<I18nName> names=new ArrayList<>();
        if(nullable) {
            // This "*" entry is the wildcard that resolveEnumOptions turns back into an empty
            // result.
            names.add(I18nName.ofPrefixed("*",module + "." +cls.getSimpleName()));
        }
        names.addAll(
               Arrays.stream((Enum[])cls.getEnumConstants()).map(x->
                       I18nName.ofPrefixed(x.name(),module + "." +  cls.getSimpleName())
               ).toList()
        );
        return new AppDashboardItemOptionDefinition(I18nName.ofPrefixed(cls.getSimpleName(),module + ".Dashboard.Option"),names.toArray(new I18nName[0]));
    }
    public static AppDashboardItemOptionDefinition createChartOptions(){
        return AppDashboardItemOptionDefinition.ofEnum(AppDashboardItemChartType.class,"Chart");
    }
    public static AppDashboardItemOptionDefinition createDateOptions(){
        return AppDashboardItemOptionDefinition.ofEnum(DatePartType.class,"GroupByDate");
    }

}
