/*
 * A named, optionally grouped property that holds a typed AppPropertyValue and an AppPropertyMode.
 * The typed factories always create NEW-mode properties. ofAny parses a string into the value type
 * named by an AppPropertyType. The validating constructor trims the name, rejects a missing name
 * or value and fills in a default mode. copy and clone also duplicate the value, while the fluent
 * setters assign fields without checks. deconstruct builds an ordered map, which toString formats.
 * Equality and hashing use name, value and mode, but not group.
 */
package net.obnevex.protos.core.infra.model.props;

import java.io.Serializable;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.props.util.SimpleJsonFormatter;
import net.obnevex.protos.core.infra.util.DateUtils;

@Getter
@TypeScriptModel(value = "Core")
public class AppProperty implements Serializable, Cloneable {

    public static final String USER = "user";
    public static final String EXTENSION = "extension";

    /**
     * Lombok generates only getters. The setters are written by hand as fluent methods that return
     * this.
     */
    private String name;
    private String group;
    private AppPropertyValue value;
    private AppPropertyMode mode;

    /**
     * Each typed factory fixes the mode to NEW and goes through the validating constructor, so
     * name and value rules apply.
     */
    public static AppProperty ofString(String name, String value, String group) {
        return new AppProperty(name, AppPropertyValue.ofString(value), AppPropertyMode.NEW, group);
    }

    public static AppProperty ofPath(String name, String value, String group) {
        return new AppProperty(name, AppPropertyValue.ofPath(value), AppPropertyMode.NEW, group);
    }

    public static AppProperty ofInt(String name, Integer value, String group) {
        return new AppProperty(name, AppPropertyValue.ofInt(value), AppPropertyMode.NEW, group);
    }

    public static AppProperty ofLong(String name, Long value, String group) {
        return new AppProperty(name, AppPropertyValue.ofLong(value), AppPropertyMode.NEW, group);
    }

    public static AppProperty ofDouble(String name, Double value, String group) {
        return new AppProperty(name, AppPropertyValue.ofDouble(value), AppPropertyMode.NEW, group);
    }

    public static AppProperty ofFloat(String name, Float value, String group) {
        return new AppProperty(name, AppPropertyValue.ofFloat(value), AppPropertyMode.NEW, group);
    }

    public static AppProperty ofInstant(String name, Instant value, String group) {
        return new AppProperty(name, AppPropertyValue.ofInstant(value), AppPropertyMode.NEW, group);
    }

    public static AppProperty ofBoolean(String name, Boolean value, String group) {
        return new AppProperty(name, AppPropertyValue.ofBoolean(value), AppPropertyMode.NEW, group);
    }

    public static AppProperty of(String name, AppPropertyValue value, AppPropertyMode mode, String group) {
        // A null value becomes a string value holding null, so this factory never hits the
        // constructor's missing-value check. A null mode then becomes NEW in the constructor.
        if (value == null) {
            value = AppPropertyValue.ofString(null);
        }
        return new AppProperty(name, value, mode, group);
    }

    public static AppProperty of(String name, AppPropertyValue value, String group) {
        return of(name, value, null, group);
    }

    public static AppProperty ofAny(String name, AppPropertyType t, String value, String group) {
        // An absent type is read as STRING.
        if (t == null) {
            t = AppPropertyType.STRING;
        }
        switch (t) {
            case STRING:
                return AppProperty.ofString(name, value, group);
            case INT:
                // Blank text gives a property whose value holds null instead of failing to parse.
                // Text that is not blank must parse, so "abc" as INT throws NumberFormatException.
                return AppProperty.ofInt(name, NBlankable.isBlank(value) ? null : Integer.parseInt(value), group);
            case DOUBLE:
                return AppProperty.ofDouble(name, NBlankable.isBlank(value) ? null : Double.parseDouble(value), group);
            case BOOLEAN:
                // Boolean.parseBoolean yields true only for "true" in any case, so "yes" or "1"
                // becomes false without an error.
                return AppProperty.ofBoolean(name, NBlankable.isBlank(value) ? null : Boolean.parseBoolean(value), group);
            case FLOAT:
                return AppProperty.ofFloat(name, NBlankable.isBlank(value) ? null : Float.parseFloat(value), group);
            case LONG:
                return AppProperty.ofLong(name, NBlankable.isBlank(value) ? null : Long.parseLong(value), group);
            case INSTANT: {
                // Here there is no blank check. An empty result from DateUtils.parseInstant
                // becomes a null instant.
                NOptional<Instant> e = DateUtils.parseInstant(value);
                Instant i=e.isEmpty() ? null : e.get();
                return AppProperty.ofInstant(
                    name,
                    i,
                    group
                );
            }
            case PATH:
                // Unlike STRING, which keeps the text as given, PATH turns blank text into null.
                return AppProperty.ofPath(name, NBlankable.isBlank(value) ? null : value, group);

        }
        // Reached for any type the switch above does not handle, which is then stored as a plain
        // string.
        return AppProperty.ofString(name, value, group);
    }

    /**
     * Leaves every field null. deconstruct then reports mode NEW, but copy throws because the
     * constructor needs a name.
     */
    public AppProperty() {
    }

    public AppProperty(String name, AppPropertyValue value, String group) {
        this(name, value, null, group);
    }

    public AppProperty(String name, AppPropertyValue value, AppPropertyMode mode, String group) {
        // For example, "  port " is stored as "port", while null, "" or "   " throw.
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("missing name");
        }
        this.name = name.trim();
        if (value == null) {
            throw new IllegalArgumentException("missing value");
        }
        this.value = value;
        this.mode = (mode == null ? AppPropertyMode.NEW : mode);
        // The group goes through NStringUtils.stripToNull, so it is not stored exactly as passed
        // in.
        this.group = NStringUtils.stripToNull(group);
    }

    public AppProperty copy() {
        // Goes through the validating constructor with a copied value, keeping mode and group. The
        // name is checked again on the way.
        return new AppProperty(this.name, this.value == null ? null : this.value.copy(), this.mode, this.group);
    }

    /**
     * Copies name, a copy of the value, and group, but not mode, which stays as it was. other must
     * have a non-null value.
     */
    public AppProperty copyFrom(AppProperty other) {
        this.name = other.name;
        this.value = other.getValue().copy();
        this.group = other.getGroup();
        return this;
    }

    /**
     * Skips the constructor's trimming and blank check, so a name set here is stored as given.
     */
    public AppProperty setName(String name) {
        this.name = name;
        return this;
    }

    public AppProperty setValue(AppPropertyValue value) {
        this.value = value;
        return this;
    }

    @Override
    public String toString() {
        return SimpleJsonFormatter.format(deconstruct());
    }

    public AppProperty setMode(AppPropertyMode mode) {
        this.mode = mode;
        return this;
    }

    public Object deconstruct() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", this.name);
        m.put("value", this.value == null ? null : this.value.deconstruct());
        // A null mode, possible after the no-argument constructor or setMode(null), is reported as
        // NEW.
        m.put("mode", this.mode == null ? AppPropertyMode.NEW : this.mode);
        m.put("group", this.group);
        return m;
    }

    @Override
    public int hashCode() {
        // Group is left out of both hashCode and equals, so two properties that differ only by
        // group are equal and collide in sets and map keys.
        return Objects.hash(this.name, this.value, this.mode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppProperty that = (AppProperty) o;
        return Objects.equals(name, that.name) && Objects.equals(value, that.value) && Objects.equals(mode, that.mode);
    }

    public AppProperty clone() {
        try {
            // super.clone copies the fields shallowly. The value is then cloned on its own so the
            // two objects don't share it, while the String fields can stay shared.
            AppProperty r = (AppProperty) super.clone();
            if (r.value != null) {
                r.value = r.value.clone();
            }
            return r;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable, but the checked exception still
            // has to be handled.
            throw new RuntimeException(e);
        }
    }

}
