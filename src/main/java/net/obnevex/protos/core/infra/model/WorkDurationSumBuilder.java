/*
 * Sums work durations per unit: each non-zero duration is keyed by its type and config with a zero
 * amount, added into that key's running total, and build folds the per-key totals into one value.
 * Null and zero inputs are dropped, so adding only those yields a zero-millisecond sum. Calls may
 * be chained and repeated before build.
 */
package net.obnevex.protos.core.infra.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NAssert;

public class WorkDurationSumBuilder {

    private Map<WorkDuration, WorkDuration> base = new HashMap<>();

    public WorkDurationSumBuilder add(WorkDuration s) {
        if(s!=null) {
            WorkDuration k = keyOf(s);
            if(k!=null) {
                WorkDuration d = base.get(k);
                if(d==null){
                    // The first entry for a key starts from a zero-valued rebuilt copy of the key,
                    // so the stored key itself is never used as the accumulator.
                    base.put(k,k.copy().rebuild().add(s));
                }else{
                    base.put(k,d.add(s));
                }
            }
        }
        return this;
    }

    /**
     * Uses the itemized parts when present and the total only otherwise, so a sum is never counted
     * twice.
     */
    public WorkDurationSumBuilder add(WorkDurationSum s) {
        if(s!=null) {
            if(s.getItems()!=null && !s.getItems().isEmpty()){
                for(WorkDuration item:s.getItems()){
                    this.add(item);
                }
            }else{
                this.add(s.getValue());
            }
        }
        return this;
    }

    public WorkDurationSum build() {
        if(base.isEmpty()){
            return WorkDurationSum.ofZeroMillis();
        }
        WorkDuration i=null;
        List<WorkDuration> all=new ArrayList<>();
        // HashMap iteration order is unspecified, so the item list is not in insertion order;
        // addLenient folds the per-key totals, which may differ in unit.
        for (WorkDuration v : base.values()) {
            all.add(v);
            if(i==null){
                i=v;
            }else{
                i=i.addLenient(v);
            }
        }
        return new WorkDurationSum(i,all);
    }

    /**
     * Returns null for a zero amount so it is skipped, fails on a blank type, and substitutes a
     * default config when none is set.
     */
    private WorkDuration keyOf(WorkDuration i) {
        if(i==null){
            return null;
        }
        WorkDuration k = new WorkDuration();
        if(i.isFloating()){
            double d = i.getDoubleValue();
            if(d==0){
                return null;
            }
            NAssert.requireNamedNonBlank(i.getType(),"duration.type");
            WorkDurationConfig c = i.getConfig();
            if(c==null){
                c=new WorkDurationConfig();
            }
            return WorkDuration.of(i.getType(),0.0,c);
        }else{
            long d = i.getLongValue();
            if(d==0){
                return null;
            }
            NAssert.requireNamedNonBlank(i.getType(),"duration.type");
            WorkDurationConfig c = i.getConfig();
            if(c==null){
                c=new WorkDurationConfig();
            }
            return WorkDuration.of(i.getType(),0L,c);
        }
    }
}
