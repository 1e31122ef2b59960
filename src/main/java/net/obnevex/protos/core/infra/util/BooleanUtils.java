/*
 * Resolves a nullable Boolean: trueOrNull and falseOrNull return true for null, otherwise the
 * value or its negation; orDefault substitutes the given default.
 */
package net.obnevex.protos.core.infra.util;

public class BooleanUtils {
    public static boolean trueOrNull(Boolean any){
        if(any!=null){
            return any;
        }
        return true;
    }
    public static boolean falseOrNull(Boolean any){
        if(any!=null){
            return !any;
        }
        return true;
    }

    public static boolean orDefault(Boolean any, boolean defaultValue){
        if(any!=null){
            return any;
        }
        return defaultValue;
    }
}
