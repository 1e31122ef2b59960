package net.obnevex.protos.drivers.dashboard.dal.jpa.model;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.nuts.util.NBlankable;

/**
 * One name/value option of a dashboard item, stored inside the item's options column.
 */
@Data
@NoArgsConstructor
public class JpaAppDashboardItemOptionValue implements NBlankable {
    private String name;
    private String value;

    public JpaAppDashboardItemOptionValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean isBlank() {
        return NBlankable.isBlank(name) && NBlankable.isBlank(value);
    }
}
