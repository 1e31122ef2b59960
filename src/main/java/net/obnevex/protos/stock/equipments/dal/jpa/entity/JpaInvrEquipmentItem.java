/*
 * Maps an equipment item to a JPA entity named InvrEquipmentItem, with serials, quantity, flags
 * and photo stored beside links to other records. Most links are embedded reference values whose
 * columns carry a per-field prefix. The equipment snapshot and log are eager many-to-one joins. An
 * item can own a list of component items that is loaded and saved together with it.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Lombok callSuper makes equals, hashCode and toString include the inherited JpaAppEntity state,
 * and all three also walk the composition list.
 */
@Entity(name = "InvrEquipmentItem")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentItem extends JpaAppEntity {
    private String serial;
    private String stockSerial;
    private String fullName;
    /**
     * The pattern stores the embeddable's fields in this table with a prefix, so a field x becomes
     * column equipment_x; each embedded ref below needs a distinct prefix or its columns would
     * collide.
     */
    @Embedded
    @EmbeddedColumnNaming("equipment_%s")
    @RequiredType(InvrEquipmentRef.class)
    private JpaAppEntityRefEmbeddable equipment;

    /**
     * Loaded together with the item and kept beside the embedded equipment reference rather than
     * replacing it.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    private JpaInvrEquipment equipmentSnapshot;

    private BigDecimal quantity;
    @Embedded
    @EmbeddedColumnNaming("responsible_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable responsible;
    private String photo;
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable institution;
    @Embedded
    @EmbeddedColumnNaming("department_%s")
    @RequiredType(AppInstitutionDepartmentRef.class)
    private JpaAppEntityRefEmbeddable department;
    @Embedded
    @EmbeddedColumnNaming("location_%s")
    @RequiredType(AppInstitutionAreaRef.class)
    private JpaAppEntityRefEmbeddable location;
    @Embedded
    @EmbeddedColumnNaming("status_%s")
    @RequiredType(InvrEquipmentStatusRef.class)
    private JpaAppEntityRefEmbeddable status;
    @Embedded
    @EmbeddedColumnNaming("acquisition_%s")
    @RequiredType(InvrEquipmentAcquisitionRef.class)
    private JpaAppEntityRefEmbeddable acquisition;

    @ManyToOne(fetch = FetchType.EAGER)
    private JpaInvrEquipmentItemLog log;

    /**
     * These initial values hold only for items built with the constructor, since loading from the
     * database overwrites them; requested and borrowed start false as Java defaults.
     */
    private boolean borrowable = true;
    private boolean inStore = false;
    private boolean fragile = false;
    private boolean usable = true;
    private boolean requested;
    private boolean borrowed;
    private boolean composed = false;
    private boolean composer = false;

    /**
     * Loading an item also loads its components, and theirs in turn; SUBSELECT fetches the lists
     * for all items of one query with a single extra query. Cascade ALL carries persist, merge and
     * remove on the item to its components.
     */
    @OneToMany(fetch = FetchType.EAGER, cascade = CascadeType.ALL)
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaInvrEquipmentItem> composition;

    /**
     * With no naming pattern, its columns keep the embeddable's own names.
     */
    @Embedded
    private JpaInvrEquipmentConfigEmbeddable config;

    @Embedded
    @EmbeddedColumnNaming("type_%s")
    @RequiredType(InvrEquipmentTypeRef.class)
    private JpaAppEntityRefEmbeddable type;
    @Embedded
    @EmbeddedColumnNaming("model_%s")
    @RequiredType(InvrEquipmentModelRef.class)
    private JpaAppEntityRefEmbeddable model;
}
