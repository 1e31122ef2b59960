/*
 * Lists the kinds of value a property can hold, maps Java classes to them and gives each constant
 * an id formatted from its name.
 */
package net.obnevex.protos.core.infra.model.props;

import net.obnevex.nuts.util.NEnum;
import net.obnevex.nuts.util.NEnumUtils;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum AppPropertyType implements NEnum {
    STRING,
    INT,
    LONG,
    DOUBLE,
    FLOAT,
    BOOLEAN,
    INSTANT,
    PATH;

    /**
     * convert java struct class to an AppProperty type
     * @param type java class, null maps to STRING
     * @return AppProperty type, or null when the class is not supported
     */
    public static AppPropertyType ofClass(Class type){
        if(type==null){
            return STRING;
        }
        // Matching is by class name, so int and Integer both give INT; no class maps to PATH.
        switch (type.getName()){
            case "java.lang.String":return STRING;
            case "java.lang.Long": case "long": return LONG;
            case "java.lang.Integer": case "int": return INT;
            case "java.lang.Double": case "double": return DOUBLE;
            case "java.lang.Float": case "float": return FLOAT;
            case "java.lang.Boolean": case "boolean": return BOOLEAN;
            case "java.time.Instant": return INSTANT;
        }
        return null;
    }

    private final String id;

    public String id() {
        return id;
    }

    /**
     * The id is computed once per constant from name() with the ID_NAME format.
     */
    private AppPropertyType() {
        id = NNameFormat.ID_NAME.format(name());
    }

    /**
     * How the text is resolved, and what an unknown value yields, is left to NEnumUtils.parseEnum.
     */
    public static NOptional<AppPropertyType> parse(String value) {
        return NEnumUtils.parseEnum(value, AppPropertyType.class);
    }
}
