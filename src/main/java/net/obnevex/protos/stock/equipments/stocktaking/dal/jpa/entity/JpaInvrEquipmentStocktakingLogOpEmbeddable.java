/*
 * Embeddable value holding one stocktaking log operation: when it happened, the user, the
 * equipment status and a quantity. It is the persistence form of InvrEquipmentStocktakingLogOp.
 */
package net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaInvrEquipmentStocktakingLogOpEmbeddable {
    private Instant date;
    /**
     * The user and status refs use the same embeddable type, so the user_ and status_ prefixes
     * keep their columns apart.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
    @Embedded
    @EmbeddedColumnNaming("status_%s")
    @RequiredType(InvrEquipmentStatusRef.class)
    private JpaAppEntityRefEmbeddable status;
    /**
     * BigDecimal keeps decimal quantities exact.
     */
    private BigDecimal quantity;
}
