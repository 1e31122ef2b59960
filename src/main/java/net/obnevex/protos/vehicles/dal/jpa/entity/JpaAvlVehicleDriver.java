/*
 * Persists a vehicle driver. It links to a user, an identity and an institution through embedded
 * reference values stored as prefixed columns, and keeps a course number and a numeric rating on
 * the same row.
 */
package net.obnevex.protos.vehicles.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Vehicles")
@Entity(name="AvlVehicleDriver")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaAvlVehicleDriver extends JpaAppEntity {
    /**
     * The user_, ident_ and inst_ prefixes keep the three embedded references, all of one type, in
     * separate columns.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
    private String courseNumber;
    @Embedded
    @EmbeddedColumnNaming("ident_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable identity;
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable institution;
    /**
     * The field is a primitive, so it is never null. A new driver starts at 0.0, which cannot be
     * told apart from a real rating of zero.
     */
    private double rating;
}
