package net.obnevex.protos.core.infra.model.props;

import java.time.Instant;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lombok.Generated;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.util.PathUtils;

@TypeScriptModel("Core")
public class AppPropertyValue implements Cloneable {
    public final static boolean TRAILING_SLASH=false;
    private Double doubleValue;
    private Long longValue;
    private Instant instantValue;
    private Boolean booleanValue;
    private String stringValue;
    private String value;
    private AppPropertyType type;

    public static Object parseObject(AppPropertyType t,String value){
        if(t==null){
            t=AppPropertyType.STRING;
        }
        switch (t){
            case STRING:{
                return value;
            }
            case PATH:{
                return NStringUtils.stripToNull(value);
            }
            case LONG:{
                return NBlankable.isBlank(value) ? null : Long.parseLong(value);
            }
            case INT:{
                return NBlankable.isBlank(value) ? null : Integer.parseInt(value);
            }
            case DOUBLE:{
                return NBlankable.isBlank(value) ? null : Double.parseDouble(value);
            }
            case FLOAT:{
                return NBlankable.isBlank(value) ? null : Float.parseFloat(value);
            }
            case INSTANT:{
                return NBlankable.isBlank(value) ? null : Instant.parse(value);
            }
            case BOOLEAN:{
                return NBlankable.isBlank(value) ? null : Boolean.parseBoolean(value);
            }
        }
        throw new IllegalArgumentException("unsupported type");
    }

    public static AppPropertyValue parse(AppPropertyType t,String value){
        if(t==null){
            t=AppPropertyType.STRING;
        }
        return of(t,parseObject(t,value));
    }
    public static AppPropertyValue ofString(String value){
        return of(AppPropertyType.STRING,value);
    }
    public static AppPropertyValue ofPath(String value){
        return of(AppPropertyType.PATH,value);
    }
    public static AppPropertyValue ofInt(Integer value){
        return of(AppPropertyType.INT,value);
    }
    public static AppPropertyValue ofLong(Long value){
        return of(AppPropertyType.LONG,value);
    }
    public static AppPropertyValue ofDouble(Double value){
        return of(AppPropertyType.DOUBLE,value);
    }
    public static AppPropertyValue ofFloat(Float value){
        return of(AppPropertyType.FLOAT,value);
    }
    public static AppPropertyValue ofInstant(Instant value){
        return of(AppPropertyType.INSTANT,value);
    }
    public static AppPropertyValue ofTrue(){
        return ofBoolean(true);
    }
    public static AppPropertyValue ofFalse(){
        return ofBoolean(false);
    }
    public static AppPropertyValue ofBoolean(Boolean value){
        return of(AppPropertyType.BOOLEAN,value);
    }
    public static AppPropertyValue of(AppPropertyType t,Object value){
        if(t==null){
            t=value==null?AppPropertyType.STRING:AppPropertyType.ofClass(value.getClass());
        }
        String stringValue=null;
        Long longValue=null;
        Double doubleValue=null;
        Instant instantValue=null;
        Boolean booleanValue=null;
        if(value!=null) {
            switch (t) {
                case STRING: {
                    stringValue = String.valueOf(value);
                    break;
                }
                case PATH: {
                    stringValue = PathUtils.toValidFilePathOrError(String.valueOf(value), false);
                    break;
                }
                case INT:
                case LONG: {
                    if (!NBlankable.isBlank(value)) {
                        if(value instanceof Number){
                            longValue=((Number)value).longValue();
                        }else{
                            longValue=Long.parseLong(String.valueOf(value));
                        }
                    }
                    break;
                }
                case FLOAT:
                case DOUBLE: {
                    if (!NBlankable.isBlank(value)) {
                        if(value instanceof Number){
                            doubleValue=((Number)value).doubleValue();
                        }else{
                            doubleValue=Double.parseDouble(String.valueOf(value));
                        }
                    }
                    break;
                }
                case INSTANT: {
                    if (!NBlankable.isBlank(value)) {
                        if(value instanceof Instant){
                            instantValue=(Instant) value;
                        }else if(value instanceof Date){
                            instantValue=((Date)value).toInstant();
                        }else{
                            instantValue=Instant.parse(String.valueOf(value));
                        }
                    }
                    break;
                }
                case BOOLEAN: {
                    if (!NBlankable.isBlank(value)) {
                        if(value instanceof Boolean){
                            booleanValue=(Boolean)value;
                        }else {
                            booleanValue=Boolean.parseBoolean(String.valueOf(value));
                        }
                    }
                    break;
                }
            }
        }
        return new AppPropertyValue(t,stringValue,longValue,doubleValue,instantValue,booleanValue);
    }

    public AppPropertyValue() {
    }

    public AppPropertyValue(AppPropertyType type, String stringValue, Long longValue, Double doubleValue, Instant instantValue, Boolean booleanValue) {
        this.type = type;
        this.doubleValue = doubleValue;
        this.longValue = longValue;
        this.instantValue = instantValue;
        this.booleanValue = booleanValue;
        this.stringValue=stringValue;
        validateOrError();
    }

    public AppPropertyValue validateBestEffort(){
        if(type==null) {
            if (this.doubleValue != null) {
                this.type = AppPropertyType.DOUBLE;
            }
            if (this.longValue != null) {
                this.type = AppPropertyType.LONG;
            }
            if (this.instantValue != null) {
                this.type = AppPropertyType.INSTANT;
            }
            if (this.booleanValue != null) {
                this.type = AppPropertyType.BOOLEAN;
            }
            if (this.stringValue != null) {
                this.type = AppPropertyType.STRING;
            }
        }

        //ensure value is typed!
        if(type==null){
            type=AppPropertyType.STRING;
        }
        if(value!=null && stringValue==null && booleanValue==null && longValue==null && doubleValue==null && instantValue==null) {
            //only the raw value is known: parse it into the typed field
            switch (type){
                case LONG:
                case INT:{
                    break;
                }
                case STRING:{
                    stringValue=value;
                    break;
                }
                case PATH:{
                    value= NStringUtils.stripToNull(value);
                    stringValue=value;
                    break;
                }
                case FLOAT:
                case DOUBLE:{
                    try {
                        value= NStringUtils.stripToNull(value);
                        if(value!=null) {
                            double v = Double.parseDouble(value);
                            if (type == AppPropertyType.FLOAT) {
                                this.doubleValue = (double) (float) v;
                                stringValue=null;
                            } else {
                                this.doubleValue = v;
                                stringValue=null;
                            }
                        }
                        value=this.doubleValue==null?null:this.doubleValue.toString();
                    }catch (Exception e){
                        //when string is no more numeric
                    }
                    break;
                }
                case INSTANT:{
                    try {
                        value= NStringUtils.stripToNull(value);
                        if(value!=null) {
                            this.instantValue = Instant.parse(value);
                            stringValue=null;
                        }
                        value=this.instantValue==null?null:this.instantValue.toString();
                    }catch (Exception e){
                        //when string cannot be parsed
                    }
                    break;
                }
                case BOOLEAN:{
                    try {
                        value= NStringUtils.stripToNull(value);
                        if(value!=null) {
                            this.booleanValue = Boolean.parseBoolean(value);
                            stringValue=null;
                        }
                        value=this.booleanValue==null?null:this.booleanValue.toString();
                    }catch (Exception e){
                        //when string cannot be parsed
                    }
                    break;
                }
            }
            switch (type){
                case LONG:
                case INT:{
                    try {
                        value= NStringUtils.stripToNull(value);
                        if(value!=null) {
                            long v = Long.parseLong(value);
                            if (type == AppPropertyType.INT) {
                                if((int)v==v) {
                                    this.longValue = (long) (int) v;
                                    stringValue = null;
                                }
                            } else {
                                this.longValue = v;
                                stringValue=null;
                            }
                        }
                        value=this.longValue==null?null:this.longValue.toString();
                    }catch (Exception e){
                        //when string is no more numeric
                    }
                    break;
                }
            }
        }else {
            //use the strongly typed known field and recompute value
            switch (type){
                case STRING:
                case PATH:{
                    value=stringValue;
                    break;
                }
                case LONG:
                case INT:{
                    if(longValue==null && stringValue!=null){
                        if(NBlankable.isBlank(stringValue)){
                            stringValue=null;
                        }else {
                            try {
                                long v = Long.parseLong(stringValue.trim());
                                if (type == AppPropertyType.INT) {
                                    if((int)v==v) {
                                        this.longValue = (long) (int) v;
                                        stringValue = null;
                                    }
                                } else {
                                    this.longValue = v;
                                    stringValue=null;
                                }
                            }catch (Exception e){
                                //when string is no more numeric
                            }
                        }
                    }
                    value=this.longValue==null?null:this.longValue.toString();
                    break;
                }
                case FLOAT:
                case DOUBLE:{
                    if(doubleValue==null && stringValue!=null){
                        if(NBlankable.isBlank(stringValue)){
                            stringValue=null;
                        }else {
                            try {
                                double v = Double.parseDouble(stringValue.trim());
                                if (type == AppPropertyType.FLOAT) {
                                    if((float)v==v) {
                                        this.doubleValue = (double) (float) v;
                                        stringValue=null;
                                    }
                                } else {
                                    this.doubleValue = v;
                                    stringValue=null;
                                }
                            }catch (Exception e){
                                //when string is no more numeric
                            }
                        }
                    }
                    value=this.doubleValue==null?null:this.doubleValue.toString();
                    break;
                }
                case INSTANT:{
                    if(instantValue==null && stringValue!=null){
                        if(NBlankable.isBlank(stringValue)){
                            stringValue=null;
                        }else {
                            try {
                                this.instantValue = Instant.parse(stringValue.trim());
                                stringValue=null;
                            }catch (Exception e){
                                //when string cannot be parsed
                            }
                        }
                    }
                    value=this.instantValue==null?null:this.instantValue.toString();
                    break;
                }
                case BOOLEAN:{
                    if(booleanValue==null && stringValue!=null){
                        if(NBlankable.isBlank(stringValue)){
                            stringValue=null;
                        }else {
                            try {
                                this.booleanValue = Boolean.parseBoolean(stringValue.trim());
                                stringValue=null;
                            }catch (Exception e){
                                //when string cannot be parsed
                            }
                        }
                    }
                    value=this.booleanValue==null?null:this.booleanValue.toString();
                    break;
                }
            }
        }

        return this;
    }

    public AppPropertyValue validateOrError() {
        validateBestEffort();
        Set<AppPropertyType> usedTypes=new HashSet<>();
        if(getBooleanValue()!=null){
            usedTypes.add(AppPropertyType.BOOLEAN);
        }
        if(getLongValue()!=null){
            usedTypes.add(AppPropertyType.LONG);
        }
        if(getDoubleValue()!=null){
            usedTypes.add(AppPropertyType.DOUBLE);
        }
        if(getInstantValue()!=null){
            usedTypes.add(AppPropertyType.INSTANT);
        }
        if(getStringValue()!=null){
            usedTypes.add(AppPropertyType.STRING);
        }
        if(usedTypes.size()>1){
            throw new IllegalArgumentException("too many values set");
        }
        AppPropertyType ct = getType();
        if(ct!=null && usedTypes.size()>0){
            AppPropertyType ut = usedTypes.toArray(new AppPropertyType[0])[0];
            if(ct!=ut) {
                switch (ct){
                    case PATH:
                    case STRING:{
                        if(ut!=AppPropertyType.PATH && ut!=AppPropertyType.STRING){
                            throw new IllegalArgumentException("invalid type");
                        }
                        break;
                    }
                    case LONG:
                    case INT:{
                        if(ut!=AppPropertyType.LONG && ut!=AppPropertyType.INT){
                            throw new IllegalArgumentException("invalid type");
                        }
                        break;
                    }
                    case DOUBLE:
                    case FLOAT:{
                        if(ut!=AppPropertyType.DOUBLE && ut!=AppPropertyType.FLOAT){
                            throw new IllegalArgumentException("invalid type");
                        }
                        break;
                    }
                    default:{
                        throw new IllegalArgumentException("invalid type");
                    }
                }
            }
        }
        return this;
    }

    public AppPropertyValue toNull(){
        doubleValue=null;
        longValue=null;
        instantValue=null;
        booleanValue=null;
        stringValue=null;
        value=null;
        return this;
    }

    @Override
    public String toString() {
        return "Value{" +
                "type=" + type +
                ", doubleValue=" + doubleValue +
                ", longValue=" + longValue +
                ", instantValue=" + instantValue +
                ", booleanValue=" + booleanValue +
                ", stringValue='" + stringValue + '\'' +
                '}';
    }

    public String asString() {
        switch (type==null? AppPropertyType.STRING:type){
            case STRING:
            case PATH:{
                return stringValue;
            }
            case LONG:
            case INT:{
                return longValue==null?null:String.valueOf(longValue);
            }
            case DOUBLE:
            case FLOAT:{
                return doubleValue==null?null:(String.valueOf(doubleValue));
            }
            case INSTANT:{
                return instantValue==null?null:(String.valueOf(instantValue));
            }
            case BOOLEAN:{
                return booleanValue==null?null:(String.valueOf(booleanValue));
            }
        }
        return stringValue;
    }
    public String asPath() {
        return asString();
    }

    public Long asLong() {
        switch (type==null? AppPropertyType.STRING:type){
            case LONG:
            case INT:{
                return longValue==null?null:(longValue.longValue());
            }
            default:{
                String s=asString();
                return NBlankable.isBlank(s) ? null:Long.parseLong(s);
            }
        }
    }
    public Integer asInt() {
        Long a = asLong();
        return a==null?null:(a.intValue());
    }

    public Double asDouble() {
        switch (type==null? AppPropertyType.STRING:type){
            case DOUBLE:
            case FLOAT:{
                return doubleValue==null?null:(doubleValue.doubleValue());
            }
            default:{
                String s=asString();
                return NBlankable.isBlank(s) ? null:Double.parseDouble(s);
            }
        }
    }
    public Float asFloat() {
        Double a = asDouble();
        return a==null?null:(a.floatValue());
    }

    public Instant asInstant() {
        switch (type==null? AppPropertyType.STRING:type){
            case INSTANT:{
                return instantValue==null?null:(instantValue);
            }
            default:{
                String s=asString();
                return NBlankable.isBlank(s) ? null:Instant.parse(s);
            }
        }
    }

    public Boolean asBoolean() {
        switch (type==null? AppPropertyType.STRING:type){
            case BOOLEAN:{
                return booleanValue==null?null:(booleanValue.booleanValue());
            }
            default:{
                String s=asString();
                return NBlankable.isBlank(s) ? null:Boolean.parseBoolean(s);
            }
        }
    }
    public Object as(AppPropertyType type) {
        switch (type==null? AppPropertyType.STRING:type){
            case STRING:{
                return asString();
            }
            case PATH:{
                return asPath();
            }
            case LONG:{
                return asLong();
            }
            case INT:{
                return asInt();
            }
            case DOUBLE:{
                return asDouble();
            }
            case FLOAT:{
                return asFloat();
            }
            case INSTANT:{
                return asInstant();
            }
            case BOOLEAN:{
                return asBoolean();
            }
        }
        return null;
    }

    public Object asObject() {
        return as(type);
    }

    public String storeName() {
        switch (getType()){
            case STRING:
            case PATH:{
                return "stringValue";
            }
            case LONG:
            case INT:{
                return "longValue";
            }
            case FLOAT:
            case DOUBLE:{
                return "doubleValue";
            }
            case INSTANT:{
                return "instantValue";
            }
            case BOOLEAN:{
                return "booleanValue";
            }
            default:{
                throw new IllegalArgumentException("unsupported");
            }
        }
    }

    public Object deconstruct() {
        Map<String,Object> v=new LinkedHashMap<>();
        v.put("type",getType());
        switch (getType()){
            case STRING:
            case PATH:{
                if(stringValue!=null)
                    v.put("stringValue",stringValue);
                break;
            }
            case LONG:
            case INT:{
                if(longValue!=null)
                v.put("longValue",longValue);
                break;
            }
            case FLOAT:
            case DOUBLE:{
                if(doubleValue!=null) v.put("doubleValue",doubleValue);
                break;
            }
            case INSTANT:{
                if(instantValue!=null) v.put("instantValue",instantValue);
                break;
            }
            case BOOLEAN:{
                if(booleanValue!=null) v.put("booleanValue",booleanValue);
                break;
            }
            default:{
                break;
            }
        }
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppPropertyValue that = (AppPropertyValue) o;
        return Objects.equals(doubleValue, that.doubleValue) && Objects.equals(longValue, that.longValue) && Objects.equals(instantValue, that.instantValue) && Objects.equals(booleanValue, that.booleanValue) && Objects.equals(stringValue, that.stringValue) && Objects.equals(value, that.value) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(doubleValue, longValue, instantValue, booleanValue, stringValue, value, type);
    }


    public AppPropertyValue copy() {
        return new AppPropertyValue(type,stringValue,longValue,doubleValue,instantValue,booleanValue);
    }

    public boolean isNull() {
        Object o = asObject();
        return o==null;
    }

    @Override
    protected AppPropertyValue clone() {
        try {
            return (AppPropertyValue) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Generated
    public Double getDoubleValue() {
        return doubleValue;
    }

    @Generated
    public Long getLongValue() {
        return longValue;
    }

    @Generated
    public Instant getInstantValue() {
        return instantValue;
    }

    @Generated
    public Boolean getBooleanValue() {
        return booleanValue;
    }

    @Generated
    public String getStringValue() {
        return stringValue;
    }

    @Generated
    public String getValue() {
        return value;
    }

    @Generated
    public AppPropertyType getType() {
        return type;
    }

    @Generated
    public void setDoubleValue(final Double doubleValue) {
        this.doubleValue = doubleValue;
    }

    @Generated
    public void setLongValue(final Long longValue) {
        this.longValue = longValue;
    }

    @Generated
    public void setInstantValue(final Instant instantValue) {
        this.instantValue = instantValue;
    }

    @Generated
    public void setBooleanValue(final Boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    @Generated
    public void setStringValue(final String stringValue) {
        this.stringValue = stringValue;
    }

    @Generated
    public void setValue(final String value) {
        this.value = value;
    }

    @Generated
    public void setType(final AppPropertyType type) {
        this.type = type;
    }
}
