/*
 * Persists a custom list type as a JPA entity whose options are stored in a separate collection
 * table that links back to the owning row.
 */
package net.obnevex.protos.customtypes.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * Equality and hash code cover the inherited fields as well as the options list.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("CustomTypes")
@Entity(name = "AppCustomListType")
public class JpaAppCustomListType extends JpaAppHomeEntity {

    /**
     * Options are stored as rows of the options table, joined to this entity through
     * custom_list_id.
     */
    @ElementCollection
    @CollectionTable(name = "options",
            joinColumns = @JoinColumn(name = "custom_list_id")
    )
    @Column(name = "option")
    private List<JpaAppCustomListOptionEmbeddable> options;
}
