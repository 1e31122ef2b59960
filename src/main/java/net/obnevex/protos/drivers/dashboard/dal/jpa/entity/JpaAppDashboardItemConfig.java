/*
 * JPA row for one dashboard item: its name, type, enabled flag, position and options, with a
 * random UUID string as the id when none is set.
 */
package net.obnevex.protos.drivers.dashboard.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.PrePersist;

import java.util.List;
import java.util.UUID;

import lombok.Data;

import net.obnevex.protos.drivers.dashboard.dal.jpa.converter.JpaAppDashboardItemOptionValueConverter;
import net.obnevex.protos.drivers.dashboard.dal.jpa.model.JpaAppDashboardItemOptionValue;

@Data
@Entity(name = "AppDashboardItemConfig")
public class JpaAppDashboardItemConfig {
    @Id
    private String id;
    private String dashboardId;
    private String name;
    private String itemType;
    private boolean enabled;
    /**
     * The column is item_order because ORDER is a reserved SQL word.
     */
    @Column(name = "item_order")
    private Integer order;
    /**
     * The converter packs the whole option list into one column of at most 4000 characters, so the
     * encoded list must fit that length.
     */
    @Column(length = 4000)
    @Convert(converter = JpaAppDashboardItemOptionValueConverter.class)
    private List<JpaAppDashboardItemOptionValue> options;

    /**
     * Runs before the first persist; an id that the caller has already set is kept.
     */
    @PrePersist
    protected void prePersistId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
    }
}
