/*
 * Converts text and Java classes to typed property values, checks a property against an expected
 * type, tests it against filter conditions and edits property lists. Every list edit funnels into
 * the six-argument setProp, which adds, updates or removes one entry and reports whether the list
 * changed; setUserProp and setExtensionProp first give the holder an empty list when it has none.
 * matches uses parseString to coerce text criteria to the stored value's class before comparing.
 */
package net.obnevex.protos.core.infra.model.props;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.WithProps;
import net.obnevex.protos.core.infra.util.DateUtils;
import net.obnevex.protos.core.infra.util.PathUtils;

public class AppPropertyUtils {

    /**
     * A missing property or value counts as null, so EQ against a null criterion is true while GT,
     * LT and BETWEEN are false. Text criteria are parsed into the stored value's class first:
     * stored Integer 5, criterion "3", op GT compares 5 with 3 and matches; a stored class that
     * propertyTypeOf does not know makes parseString throw.
     */
    public static boolean matches(AppProperty p, AppPropertyCondition criteria) {
        Object found = p ==null || p.getValue()==null? null:p.getValue().asObject();
        Object cValue = criteria.getValue();
        if(cValue instanceof String){
            if(found !=null){
                cValue=parseString(found.getClass(), (String) cValue);
            }
        }
        switch (criteria.getOp()){
            case EQ:return Objects.equals(cValue, found);
            case NE:return !Objects.equals(cValue, found);
            case GT:
                if(found==null) {
                    return false;
                }
                if(cValue instanceof Comparable && found instanceof Comparable){
                    return ((Comparable) found).compareTo(cValue) > 0;
                }
                return false;
            case LT:
                if(found==null) {
                    return false;
                }
                if(cValue instanceof Comparable && found instanceof Comparable){
                    return ((Comparable) found).compareTo(cValue) < 0;
                }
                return false;
            // Inclusive at both ends: bounds "1" and "10" match stored 1 and 10; the second bound
            // is coerced the same way as the first.
            case BETWEEN:
                if(found==null) {
                    return false;
                }
                Object cValue2 = criteria.getOtherValue();
                if(cValue2 instanceof String){
                    cValue2=parseString(found.getClass(), (String) cValue2);
                }
                if((cValue instanceof Comparable &&
                        cValue2 instanceof Comparable
                        && found instanceof Comparable foundComparable)){
                    return foundComparable.compareTo(cValue) >= 0
                            && foundComparable.compareTo(cValue2) <= 0;
                }
                return false;
            default:return false;
        }
    }
    /**
     * STRING and PATH keep the text as given; for the other handled types null or blank text
     * yields a property holding null, otherwise the text is parsed, so malformed numbers throw
     * NumberFormatException. Any constant without a case here reaches the
     * IllegalArgumentException.
     */
    public static AppProperty ofProperty(AppPropertyType t, String k, String v, String g){
        switch (t){
            case STRING:return AppProperty.ofString(k,v,g);
            case PATH:return AppProperty.ofPath(k,v,g);
            case INT:return v==null || v.trim().isEmpty()?AppProperty.ofInt(k,(Integer) null,g):AppProperty.ofInt(k,Integer.parseInt(v),g);
            case LONG:return v==null || v.trim().isEmpty()?AppProperty.ofLong(k,(Long) null,g):AppProperty.ofLong(k,Long.parseLong(v),g);
            case BOOLEAN:return v==null || v.trim().isEmpty()?AppProperty.ofBoolean(k,(Boolean) null,g):AppProperty.ofBoolean(k,Boolean.parseBoolean(v),g);
            case DOUBLE:return v==null || v.trim().isEmpty()?AppProperty.ofDouble(k,(Double) null,g):AppProperty.ofDouble(k,Double.parseDouble(v),g);
            case INSTANT:return v==null || v.trim().isEmpty()?AppProperty.ofInstant(k,(Instant) null,g):AppProperty.ofInstant(k,DateUtils.parseInstant(v).get(),g);
        }
        throw new IllegalArgumentException("not supported");
    }

    /**
     * Same mapping as AppPropertyType.ofClass, but a null class must not be passed since getName
     * is called on it; unknown classes give null, and no class gives PATH.
     */
    public static AppPropertyType propertyTypeOf(Class type){
        switch (type.getName()){
            case "java.lang.String":return AppPropertyType.STRING;
            case "int": case "java.lang.Integer":return AppPropertyType.INT;
            case "long": case "java.lang.Long":return AppPropertyType.LONG;
            case "double": case "java.lang.Double":return AppPropertyType.DOUBLE;
            case "float": case "java.lang.Float":return AppPropertyType.FLOAT;
            case "boolean": case "java.lang.Boolean":return AppPropertyType.BOOLEAN;
            case "java.time.Instant":return AppPropertyType.INSTANT;
        }
        return null;
    }
    /**
     * Integer.class with "42" selects INT and delegates to AppPropertyValue.parse. Null text
     * returns null before the class is checked, so an unsupported class throws only for non-null
     * text.
     */
    public static Object parseString(Class type, String any){
        if(any==null){
            return null;
        }
        AppPropertyType propertyType = propertyTypeOf(type);
        if(propertyType==null){
            throw new IllegalArgumentException("unsupported type "+type);
        }
        return AppPropertyValue.parse(propertyType,any).asObject();
    }


    /**
     * STRING returns the text untouched, blanks included; any other type turns blank text into
     * null. Non-blank text is parsed untrimmed, and an empty instant parse yields null rather than
     * an exception.
     */
    public static Object parseString(AppPropertyType type,String any){
        if(any==null){
            return null;
        }
        if(type==AppPropertyType.STRING){
            return any;
        }
        if(any.trim().isEmpty()){
            return null;
        }
        switch (type){
            case PATH:return any.isEmpty()?null: PathUtils.validatePath(any,false);
            case INT:return any.isEmpty()?null:Integer.parseInt(any);
            case LONG:return any.isEmpty()?null:Long.parseLong(any);
            case BOOLEAN:return any.isEmpty()?null:Boolean.parseBoolean(any);
            case DOUBLE:return any.isEmpty()?null:Double.parseDouble(any);
            case FLOAT:return any.isEmpty()?null:Float.parseFloat(any);
            case INSTANT:
                NOptional<Instant> parsed = DateUtils.parseInstant(any);
                return parsed.isEmpty()?null:parsed.get();
        }
        throw new IllegalArgumentException("not supported "+type);
    }
    /**
     * Throws IllegalArgumentException with a message such as "port must be a valid int" for name
     * port and type INT. The declared type must match first; a null payload then passes, otherwise
     * the payload's class must fit the type, and types with no case below pass on the declared
     * type alone. The property's value itself must be non-null.
     */
    public static AppProperty checkType(AppProperty property,AppPropertyType type) {
        AppPropertyValue value = property.getValue();
        Object aValue = value.asObject();
        AppPropertyType t = value.getType();
        if(t!=type){
            throw new IllegalArgumentException(property.getName() + " must be a valid " + type.name().toLowerCase());
        }
        if(aValue==null){
            return property;
        }
        switch (type){
            case STRING:{
                if(!(aValue instanceof String)){
                    throw new IllegalArgumentException(property.getName() + " must be a valid " + type.name().toLowerCase());
                }
                break;
            }
            // When validatePath returns a different string, a new property with the same name and
            // group is returned instead of the argument, so callers must use the return value.
            case PATH:{
                if(aValue instanceof String raw){
                    String path = PathUtils.validatePath(raw, false);
                    if(!path.equals(raw)){
                        return AppProperty.ofPath(property.getName(),path,property.getGroup());
                    }
                }else{
                    throw new IllegalArgumentException(property.getName() + " must be a valid " + type.name().toLowerCase());
                }
                break;
            }
            case INT:{
                if(!(aValue instanceof Integer)){
                    throw new IllegalArgumentException(property.getName() + " must be a valid " + type.name().toLowerCase());
                }
                break;
            }
            case LONG:{
                if(!(aValue instanceof Long)){
                    throw new IllegalArgumentException(property.getName() + " must be a valid " + type.name().toLowerCase());
                }
                break;
            }
            case BOOLEAN:{
                if(aValue!=null && !(aValue instanceof Boolean)){
                    throw new IllegalArgumentException(property.getName() + " must be a valid " + type.name().toLowerCase());
                }
                break;
            }
            case DOUBLE:{
                if(!(aValue instanceof Double)){
                    throw new IllegalArgumentException(property.getName() + " must be a valid " + type.name().toLowerCase());
                }
                break;
            }
            case INSTANT:{
                if(!(aValue instanceof Instant)){
                    throw new IllegalArgumentException(property.getName() + " must be a valid " + type.name().toLowerCase());
                }
                break;
            }
        }
        return property;
    }

    /**
     * Ignores case and surrounding spaces: " number " gives DOUBLE through its alias and "int"
     * gives INT through valueOf. Null and unknown names fall back to STRING instead of failing.
     */
    public static AppPropertyType parsePropertyType(String s){
        if(s==null){
            return AppPropertyType.STRING;
        }
        s = s.trim().toUpperCase();
        switch (s){
            case "INTEGER":return AppPropertyType.INT;
            case "NUMBER":return AppPropertyType.DOUBLE;
            case "BOOL":return AppPropertyType.BOOLEAN;
            default:{
                try {
                    return AppPropertyType.valueOf(s);
                }catch (Exception ex){
                    return AppPropertyType.STRING;
                }
            }
        }
    }

    /**
     * Null or blank text returns onEmpty's value; otherwise the trimmed text is parsed. Only a
     * thrown exception uses onError; an empty parse result returns null.
     */
    public static Instant parseInstant(String s, NOptional<Instant> onEmpty, NOptional<Instant> onError) {
        if (s != null) {
            if (!s.trim().isEmpty()) {
                s = s.trim();
                try {
                    NOptional<Instant> parsed = DateUtils.parseInstant(s);
                    return parsed.isEmpty() ? null : parsed.get();
                } catch (Exception ex) {
                    return onError.get();
                }
            }
        }
        return onEmpty.get();
    }

    /**
     * The list is created on first use so setProp has one to edit; a null or null-valued value
     * removes the key from group "user".
     */
    public static boolean setUserProp(WithProps withProps, String key,  AppPropertyValue value, AppPropertyMode mode) {
        WithProps target = withProps;
        if (target.getProps() == null) {
            target.setProps(new ArrayList<>());
        }
        return setProp(target.getProps(), key, value, mode, true, "user");
    }

    /**
     * A null mode makes setProp use NEW for an added or changed entry and keep the old mode when
     * the value is unchanged.
     */
    public static boolean setExtensionProp(WithProps withProps, String key, AppPropertyValue value) {
        return setExtensionProp(withProps, key, value, null);
    }

    public static boolean setExtensionProp(WithProps withProps, String key, AppPropertyValue value, AppPropertyMode mode) {
        WithProps target = withProps;
        if (target.getProps() == null) {
            target.setProps(new ArrayList<>());
        }
        return setProp(target.getProps(), key, value, mode, true, "extension");
    }
    /**
     * Removes every entry with both the given name and group, null matching null, and reports
     * whether any was removed.
     */
    public static boolean removeProp(List<AppProperty> userProps, String key, String group) {
        return userProps.removeIf(x -> Objects.equals(x.getName(), key) && Objects.equals(x.getGroup(), group));
    }
    public static boolean setProp(List<AppProperty> userProps,AppProperty prop,boolean nullIsRemove) {
        return setProp(userProps, prop.getName(), prop.getValue(), prop.getMode(), nullIsRemove, prop.getGroup());
    }

    /**
     * Applies every property without stopping at the first change; true if at least one call
     * changed the list, false for null or empty input.
     */
    public static boolean setProps(List<AppProperty> userProps,List<AppProperty> props,boolean nullIsRemove) {
        boolean r=false;
        if(props!=null){
            for (AppProperty prop : props) {
                boolean t = setProp(userProps, prop, nullIsRemove);
                if(t && !r){
                    r=t;
                }
            }
        }
        return r;
    }


    /**
     * With nullIsRemove a null or null-valued value removes the key; without it a null value is
     * replaced by AppPropertyValue.ofString(null) and stored. The existing entry is found by name
     * only, first match, and keeps its group, whereas removal needs both name and group to match.
     * Returns true when an entry is added or its value or mode changes.
     */
    public static boolean setProp(List<AppProperty> userProps, String key, AppPropertyValue value, AppPropertyMode mode, boolean nullIsRemove, String group) {
        if (nullIsRemove) {
            if (value == null || value.isNull()) {
                value = null;
            }
        } else {
            if (value == null) {
                value = AppPropertyValue.ofString(null);
            }
        }

        if (value != null) {
            AppProperty old = userProps.stream().filter(x -> Objects.equals(x.getName(), key)).findFirst().orElse(null);
            if (old == null) {
                if (mode == null) {
                    mode = AppPropertyMode.NEW;
                }
                userProps.add(AppProperty.of(key, value, mode, group));
                return true;
            } else {
                // A changed value with no mode resets the mode to NEW. An equal value counts only
                // when a non-null, different mode is given: existing 5 with mode A, setting 5 with
                // mode null gives false, with mode B gives true.
                if (!Objects.equals(value, old.getValue())) {
                    old.setValue(value);
                    if (mode == null) {
                        mode = AppPropertyMode.NEW;
                    }
                    old.setMode(mode);
                    return true;
                } else {
                    if (mode != null) {
                        if (!Objects.equals(mode, old.getMode())) {
                            old.setMode(mode);
                            return true;
                        }
                    }
                    return false;
                }
            }
        } else {
            return removeProp(userProps, key, group);
        }
    }
}
