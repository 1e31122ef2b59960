/*
 * Argument checks that label a field as SimpleClassName::field, or as the bare field name when the
 * class is null, and fail with IllegalArgumentException or with NAssert's own failure.
 */
package net.obnevex.protos.core.infra.util;

import net.obnevex.nuts.util.NAssert;

public class AppAssert {
    /**
     * Passes when a compares less than or equal to b, and throws when a compares greater.
     */
    public static void invalidPrecedence(Comparable a, Comparable b,String aName,String bName){
        if(a.compareTo(b)>0){
            throw new IllegalArgumentException(aName+" should not less or equal to "+bName);
        }
    }
    /**
     * Accepts a trimmed value only if it starts and ends with a slash and has no empty segment:
     * /a/b/ and / pass, while /a/b and /a//b fail.
     */
    public static String hierarchyPath(Class cls, String fieldName, String value){
        String v = notBlankField(cls, fieldName, value);
        if(v.startsWith("/") && v.endsWith("/") && !v.contains("//")){
            return v;
        }
        String fn = cls==null ? fieldName : (cls.getSimpleName()+"::"+fieldName);
        throw new IllegalArgumentException("Field "+fn+" contains an invalid path : "+v);
    }
    /**
     * The trimmed value must not contain any slash.
     */
    public static String hierarchyName(Class cls, String fieldName, String value){
        String v = notBlankField(cls, fieldName, value);
        if(!v.contains("/")){
            return v;
        }
        String fn = cls==null ? fieldName : (cls.getSimpleName()+"::"+fieldName);
        throw new IllegalArgumentException("Field "+fn+" should not contain '/' : "+v);
    }

    public static void notNullField(Class cls,String fieldName,Object value){
        String fn = cls==null ? fieldName : (cls.getSimpleName()+"::"+fieldName);
        NAssert.requireNamedNonNull(value,fn);
    }

    /**
     * Returns the value trimmed, after NAssert has checked that it is not blank.
     */
    public static String notBlankField(Class cls,String fieldName,String value){
        String fn = cls==null ? fieldName : (cls.getSimpleName()+"::"+fieldName);
        return NAssert.requireNamedNonBlank(value,fn).trim();
    }

}
