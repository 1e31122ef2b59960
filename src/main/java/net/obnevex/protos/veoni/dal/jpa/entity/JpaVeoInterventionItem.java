/*
 * Persists one intervention item as a single row: a VeoInterventionType, a product reference held
 * as service_-prefixed columns, and an enabled flag.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.veoni.infra.model.VeoInterventionType;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoInterventionItem")
@Table(name = "VeoInterventionItem")
public class JpaVeoInterventionItem extends JpaAppEntity {
    @Enumerated(EnumType.STRING)
    private VeoInterventionType type;

    /**
     * The reference is typed by InvrProductRef although the field is called service. The column
     * prefix comes from the annotation text, not the field name, so renaming the field keeps the
     * columns as they are.
     */
    @Embedded
    @EmbeddedColumnNaming("service_%s")
    @RequiredType(InvrProductRef.class)
    private JpaAppEntityRefEmbeddable service;

    /**
     * Primitive, so a new item starts disabled until set true.
     */
    private boolean enabled;
}
