package net.obnevex.protos.inventory.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "InvrMovement")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
@NoArgsConstructor
public class JpaInvrMovement extends JpaAppHomeEntity {

    @Embedded
    @EmbeddedColumnNaming("piece_%s")
    @RequiredType(value = InvrMovementPieceRef.class)
    private JpaAppEntityRefEmbeddable piece;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant effectiveDate;

    @Embedded
    @EmbeddedColumnNaming("responsible_%s")
    @RequiredType(value = AppUserRef.class)
    private JpaAppEntityRefEmbeddable responsible;

    @Embedded
    @EmbeddedColumnNaming("product_%s")
    @RequiredType(value = InvrProductRef.class)
    private JpaAppEntityRefEmbeddable product;

    @Embedded
    @EmbeddedColumnNaming("from_store_%s")
    @RequiredType(value = InvrStoreRef.class)
    private JpaAppEntityRefEmbeddable fromStore;


    @Embedded
    @EmbeddedColumnNaming("to_store_%s")
    @RequiredType(value = InvrStoreRef.class)
    private JpaAppEntityRefEmbeddable toStore;


    @Embedded
    @EmbeddedColumnNaming("movement_type_%s")
    @RequiredType(value = InvrMovementOpRef.class)
    private JpaAppEntityRefEmbeddable movementType;

    @Enumerated(EnumType.STRING)
    private InvrMovementOpType movementTypeEnum;

    private double quantity;

    private double inQuantity;
    private double outQuantity;
}
