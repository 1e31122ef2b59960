/*
 * Carries the data of a dashboard item configuration request: an id, a dashboard, an item type, a
 * full flag and an options array. equals and hashCode are written by hand so two requests with
 * equal option contents compare equal.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.util.Arrays;
import java.util.Objects;

import lombok.Data;

@Data
public class AppDashboardItemConfigRequest {
    private String id;
    private String dashboard;
    private String itemType;
    private boolean full;
    private AppDashboardItemOptionValue[] options;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppDashboardItemConfigRequest that = (AppDashboardItemConfigRequest) o;
        return full == that.full &&
                Objects.equals(id, that.id) &&
                Objects.equals(dashboard, that.dashboard) &&
                Objects.equals(itemType, that.itemType) &&
                Arrays.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        // The scalar fields are hashed first and then Arrays.hashCode of the options is folded in.
        // This keeps the hash consistent with the content-based equals.
        int result = Objects.hash(id, dashboard, itemType, full);
        result = 31 * result + Arrays.hashCode(options);
        return result;
    }
}
