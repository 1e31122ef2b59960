/*
 * Pairs a matched value with whether it matched exactly and an accuracy score between zero and
 * one.
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
public class AppResultMatch<T> {
    private T value;
    private boolean exact;
    private double accuracy;

    public AppResultMatch(T value, boolean exact,double accuracy) {
        this.value = value;
        this.exact=exact;
        this.accuracy=accuracy;
    }

    /**
     * The factories fix the score: exact gives 1.0, almost 0.5 and likely 0.2, and only exact sets
     * the exact flag.
     */
    public static<T> AppResultMatch<T> exact(T value){
        return new AppResultMatch<>(value,true,1.0);
    }

    public static<T> AppResultMatch<T> almost(T value){
        return new AppResultMatch<>(value,false,0.5);
    }

    public static<T> AppResultMatch<T> likely(T value){
        return new AppResultMatch<>(value,false,0.2);
    }

}
