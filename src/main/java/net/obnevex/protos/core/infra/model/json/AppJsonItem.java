/*
 * Read-only view of one JSON node. It reports its kind through getType and converts a scalar to
 * number, string, boolean, int, long or double. Arrays are reached through getArrayItems, get(int)
 * and size, and objects through get(String) and keySet. The named getters read a member of an
 * object node and convert it to a string, number, boolean or java.time value, returning the given
 * default when needed.
 */
package net.obnevex.protos.core.infra.model.json;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.Set;

public interface AppJsonItem {

    JsonType getType();

    public Number asNumber();

    public String asString();

    public boolean asBoolean();

    public int asInt();

    public long asLong();

    public double asDouble();

    public List<AppJsonItem> getArrayItems();

    AppJsonItem get(String key);

    AppJsonItem get(int index);

    int size();

    Set<String> keySet();

    String getString(String name, String def);

    int getInt(String name, int def);

    long getLong(String name, long def);

    Boolean getBoolean(String name);

    Boolean getBoolean(String name, Boolean def);

    Instant getInstant(String name, Instant def);

    LocalDate getLocalDate(String name, LocalDate def);

    LocalTime getLocalTime(String name, LocalTime def);
}
