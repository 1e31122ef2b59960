/*
 * Implements the typed, defaulted getters of AppJsonItem once for every JSON item, on top of the
 * lookup and conversion methods each subclass supplies. Each getter calls get(key). Only when that
 * returns a Java null does it fall back to the default. Otherwise it converts the found item with
 * asString, asInt, asLong or asBoolean, and parses the text for the date and time types.
 * getArrayItems walks indexes 0 to size()-1 through get(int).
 */
package net.obnevex.protos.core.infra.json;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.util.DateUtils;

public abstract class AbstractAppJsonItem implements AppJsonItem {

    @Override
    public String getString(String key, String defaultValue) {
        AppJsonItem v = get(key);
        if (v != null) {
            return v.asString();
        }
        return defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        AppJsonItem v = get(key);
        if (v != null) {
            return v.asInt();
        }
        return defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        AppJsonItem v = get(key);
        if (v != null) {
            return v.asLong();
        }
        return defaultValue;
    }

    @Override
    public Boolean getBoolean(String key, Boolean defaultValue) {
        AppJsonItem v = get(key);
        if (v != null) {
            return v.asBoolean();
        }
        return defaultValue;
    }

    @Override
    public Instant getInstant(String key, Instant defaultValue) {
        AppJsonItem v = get(key);
        if (v != null) {
            // Converts the item's text with DateUtils.parseInstant and unwraps that call's result
            // with get().
            return DateUtils.parseInstant(v.asString()).get();
        }
        return defaultValue;
    }

    @Override
    public LocalDate getLocalDate(String key, LocalDate defaultValue) {
        AppJsonItem v = get(key);
        if (v != null) {
            // LocalDate.parse accepts only ISO-8601 text and throws DateTimeParseException
            // otherwise; the default is not substituted in that case.
            return LocalDate.parse(v.asString());
        }
        return defaultValue;
    }

    @Override
    public LocalTime getLocalTime(String key, LocalTime defaultValue) {
        AppJsonItem v = get(key);
        if (v != null) {
            return LocalTime.parse(v.asString());
        }
        return defaultValue;
    }

    @Override
    public Boolean getBoolean(String key) {
        // Passes a null default, so the result is null only when get(key) returns null.
        return getBoolean(key, null);
    }

    @Override
    public List<AppJsonItem> getArrayItems() {
        List<AppJsonItem> a = new ArrayList<>();
        int size = size();
        for (int i = 0; i < size; i++) {
            a.add(get(i));
        }
        return a;
    }
}
