/*
 * Maps a control record to the GrcControl table as a JPA entity that inherits its tree-entity
 * columns. It adds an embedded supplier reference stored in supplier_-prefixed columns and two
 * boolean flags.
 */
package net.obnevex.protos.grc.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

/**
 * Lombok generates the accessors, and equals/hashCode also compare the inherited fields because
 * callSuper is true.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "GrcControl")
@ForModule("Grc")
@Table(name = "GrcControl")
public class JpaGrcControl extends JpaAppTreeEntity {
    @Embedded
    @RequiredType(InvcSupplierRef.class)
    @AttributeOverrides({
            // Each override renames one field of the shared embeddable so the supplier reference
            // lands in its own supplier_ columns instead of the embeddable's default names.
            @AttributeOverride(name = "id", column = @Column(name = "supplier_id")),
            @AttributeOverride(name = "name", column = @Column(name = "supplier_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "supplier_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "supplier_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "supplier_reftype")),
    })
    private JpaAppEntityRefEmbeddable supplier;
    /**
     * As primitives, data and voice start as false and can never hold null.
     */
    private boolean data;
    private boolean voice;
}
