/*
 * Maps one SIM card to the VeoSimCard table. It holds a type, a current and a previous status,
 * usage state, card and network identifiers, and three embedded references: supplier, product and
 * holder. Lombok generates the accessors and toString, and an equals and hashCode that also take
 * in the superclass fields.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.sim;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.model.VeoSimCardType;
import net.obnevex.protos.veoni.infra.model.VeoUsageStatus;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("FleetViewManager")
@Entity(name="VeoSimCard")
@Table(name="VeoSimCard")
@Getter @Setter @ToString @EqualsAndHashCode(callSuper = true)
public class JpaVeoSimCard extends JpaAppEntity {
    /**
     * Stored as the constant's name, so reordering VeoSimCardType constants leaves stored rows
     * readable, but renaming a constant does not.
     */
    @Enumerated(EnumType.STRING)
    private VeoSimCardType type;
    @Enumerated(EnumType.STRING)
    private VeoSimCardStatusType status;
    /**
     * Uses the same enum as status and is stored by name in the same way.
     */
    @Enumerated(EnumType.STRING)
    private VeoSimCardStatusType previousStatus;
    /**
     * The pattern puts supplier_ in place of %s for each column of the embeddable, so these
     * columns do not clash with the product and holder references in the same table.
     */
    @Embedded @EmbeddedColumnNaming("supplier_%s")
    @RequiredType(InvcSupplierRef.class)
    private JpaAppEntityRefEmbeddable supplier;
    /**
     * Same naming scheme with the product_ prefix.
     */
    @Embedded @EmbeddedColumnNaming("product_%s")
    @RequiredType(InvrProductRef.class)
    private JpaAppEntityRefEmbeddable product;
    /**
     * Column names get the holder_ prefix in the same way as supplier and product.
     */
    @EmbeddedColumnNaming("holder_%s")
    @RequiredType(VeoTrackerBoxRef.class)
    private JpaAppEntityRefEmbeddable holder;
    private String serialNumber;
    private String iccid;
    private String imsi;
    private String ki;
    private String lai;
    private String pin;
    private String puk;
    private String smsc;
    private String spn;
    private String phoneNumber;
    /**
     * Primitive flags default to false and cannot be null in memory.
     */
    private boolean voice;
    private boolean data;
    private boolean inUse;
    @Enumerated(EnumType.STRING)
    private VeoUsageStatus usageStatus;
    /**
     * Kept as a timestamp column and null until a value is set.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Instant freeSince;
}
