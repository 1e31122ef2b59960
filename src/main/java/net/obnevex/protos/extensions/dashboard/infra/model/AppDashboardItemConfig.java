/*
 * Holds a dashboard item's stored settings, with its options kept as an array of name/value pairs.
 * Lombok generates the accessors, but equals and hashCode are written by hand so the options array
 * is compared by content. The option setters rebuild the array through an ordered map keyed by
 * name. Afterwards each name appears once with its last value, and entries with a null value, a
 * blank name or a null element are gone. The copyTo methods copy fields into a request or another
 * config, creating new option objects.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Objects;

import lombok.Data;

import net.obnevex.nuts.util.NBlankable;

@Data
public class AppDashboardItemConfig {
    private String id;
    private String dashboardId;
    private String name;
    private String itemType;
    private boolean enabled;
    private Integer order;
    private AppDashboardItemOptionValue[] options;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppDashboardItemConfig that = (AppDashboardItemConfig) o;
        return enabled == that.enabled &&
                Objects.equals(id, that.id) &&
                Objects.equals(dashboardId, that.dashboardId) &&
                Objects.equals(name, that.name) &&
                Objects.equals(itemType, that.itemType) &&
                Objects.equals(order, that.order) &&
                Arrays.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(id, dashboardId, name, itemType, enabled, order);
        result = 31 * result + Arrays.hashCode(options);
        return result;
    }

    /**
     * Lombok creates no setter of its own here, so this method is the options setter, and it
     * merges rather than replaces. Blank names are ignored, and a null value removes that name.
     * The method returns true only when a name was added, removed or given a different value.
     * Example: existing [A=1,B=2] and a call with (A=1, B=null, C=3) leaves A unchanged, removes B
     * and appends C. The result is [A=1,C=3] and the return value is true.
     */
    public boolean setOptions(AppDashboardItemOptionValue ... filters) {
        LinkedHashMap<String, AppDashboardItemOptionValue> map = filtersAsMap();
        boolean someChanges=false;
        if (filters != null) {
            for (AppDashboardItemOptionValue filter : filters) {
                String key = filter.getName();
                String value = filter.getValue();
                if (!NBlankable.isBlank(key)) {
                    if (value == null) {
                        if(map.containsKey(key)) {
                            map.remove(key);
                            someChanges=true;
                        }
                    } else {
                        AppDashboardItemOptionValue newVal = new AppDashboardItemOptionValue(key, value);
                        AppDashboardItemOptionValue oldVal = map.put(key, newVal);
                        if(!Objects.equals(oldVal,newVal)){
                            someChanges=true;
                        }
                    }
                }
            }
        }
        // The array is rebuilt even when nothing changed. Invalid entries that filtersAsMap
        // dropped therefore vanish, and they do not count as changes.
        options = map.values().toArray(new AppDashboardItemOptionValue[0]);
        return someChanges;
    }

    /**
     * Applies the same single-key rules as setOptions but reports nothing.
     */
    public void setOption(String key, String value) {
        LinkedHashMap<String, AppDashboardItemOptionValue> map = filtersAsMap();
        if (!NBlankable.isBlank(key)) {
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, new AppDashboardItemOptionValue(key, value));
            }
        }
        options = map.values().toArray(new AppDashboardItemOptionValue[0]);
    }

    private LinkedHashMap<String, AppDashboardItemOptionValue> filtersAsMap() {
        LinkedHashMap<String, AppDashboardItemOptionValue> map = new LinkedHashMap<>();
        if (options != null) {
            for (AppDashboardItemOptionValue filter : options) {
                if (filter != null) {
                    String n = filter.getName();
                    String v = filter.getValue();
                    // A repeated name keeps the position of its first entry and takes the value of
                    // its last.
                    if (!NBlankable.isBlank(n) && v != null) {
                        map.put(n, filter);
                    }
                }
            }
        }
        return map;
    }

    /**
     * The request has no name, enabled or order fields, so those are not carried over, and the
     * request's full flag is left alone. Option elements are copied one by one, and null elements
     * stay null.
     */
    public void copyTo(AppDashboardItemConfigRequest configRequest) {
        configRequest.setDashboard(getDashboardId());
        configRequest.setId(getId());
        configRequest.setItemType(getItemType());
        configRequest.setOptions(getOptions() == null ? null :
                Arrays.stream(getOptions()).map(x -> x == null ? null : new AppDashboardItemOptionValue(x))
                        .toArray(AppDashboardItemOptionValue[]::new)
        );
    }

    /**
     * setOptions here is the merging method above. The target's existing options therefore stay in
     * place and are overwritten only where names match. When the source has no options, the target
     * keeps all of its own.
     */
    public void copyTo(AppDashboardItemConfig configRequest) {
        configRequest.setDashboardId(getDashboardId());
        configRequest.setId(getId());
        configRequest.setItemType(getItemType());
        configRequest.setName(getName());
        configRequest.setEnabled(isEnabled());
        configRequest.setOrder(getOrder());
        configRequest.setOptions(getOptions() == null ? null :
                Arrays.stream(getOptions()).map(x -> x == null ? null : new AppDashboardItemOptionValue(x))
                        .toArray(AppDashboardItemOptionValue[]::new)
        );
    }
}
