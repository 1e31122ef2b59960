/*
 * Maps a JPA entity whose table holds seven embedded references (equipment, action, actor, status
 * type, action target, acquisition and third party), each stored as columns of the same embeddable
 * type, plus a quantity and an action start and end instant. Lombok generates the accessors, and
 * its equality and toString include the inherited JpaAppEntity state.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogActionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * With callSuper true, equals and hashCode combine the superclass fields with every field below,
 * so changing any ref through its setter changes the hash.
 */
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "InvrEquipmentItemLog")
public class JpaInvrEquipmentItemLog extends JpaAppEntity {
    /**
     * The embedded refs share one embeddable type, so each needs its own column prefix or JPA
     * would map several attributes to one column. The %s takes the attribute's column name, so an
     * attribute named id becomes equipment_id.
     */
    @Embedded
    @EmbeddedColumnNaming("equipment_%s")
    @RequiredType(InvrEquipmentItemRef.class)
    private JpaAppEntityRefEmbeddable equipment;
    @Embedded
    @EmbeddedColumnNaming("action_%s")
    @RequiredType(InvrEquipmentItemLogActionRef.class)
    private JpaAppEntityRefEmbeddable action;
    @Embedded
    @EmbeddedColumnNaming("actor_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable actor;
    @Embedded
    @EmbeddedColumnNaming("type_%s")
    @RequiredType(InvrEquipmentStatusRef.class)
    private JpaAppEntityRefEmbeddable type;
    /**
     * No column annotation here, so the column name, precision and scale follow the mapping
     * defaults.
     */
    private BigDecimal quantity;
    @Embedded
    @EmbeddedColumnNaming("action_ref_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable actionRef;

    @Embedded
    @EmbeddedColumnNaming("action_acquisition_%s")
    @RequiredType(InvrEquipmentAcquisitionRef.class)
    private JpaAppEntityRefEmbeddable actionAcquisition;
    /**
     * Both instants map to timestamp columns by default. Nothing here requires the start to come
     * before the end, or either to be set.
     */
    private Instant actionStartDate;
    private Instant actionEndDate;
    /**
     * This ref is renamed attribute by attribute rather than by a prefix. An attribute left out of
     * the list keeps its unprefixed column name. The names are fixed strings and must match the
     * schema exactly as spelled.
     */
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "id", column = @Column(name = "action_thrid_party_id")),
            @AttributeOverride(name = "name", column = @Column(name = "action_thrid_party_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "action_thrid_party_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "action_thrid_party_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "action_thrid_party_reftype")),
    })
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable actionThirdParty;
}
