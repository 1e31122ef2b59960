/*
 * Maps an equipment acquisition to the InvrEquipmentAcquisition entity, holding supplier, status,
 * department and institution references together with embedded order and admission details. Every
 * embedded field gets its own column prefix, since several share the JpaAppEntityRefEmbeddable
 * type.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * The JPQL entity name is InvrEquipmentAcquisition.
 */
@Entity(name = "InvrEquipmentAcquisition")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentAcquisition extends JpaAppEntity {
    /**
     * Columns of this supplier reference are prefixed supplier_ through Hibernate's embedded
     * column naming.
     */
    @Embedded
    @EmbeddedColumnNaming("supplier_%s")
    @RequiredType(InvcSupplierRef.class)
    private JpaAppEntityRefEmbeddable supplier;
    /**
     * Order and admission use dedicated embeddable types; their prefixes keep their columns
     * separate from the reference columns.
     */
    @Embedded
    @EmbeddedColumnNaming("order_%s")
    private JpaInvrEquipmentAcquisitionOrderEmbeddable order;
    @Embedded
    @EmbeddedColumnNaming("admission_%s")
    private JpaInvrEquipmentAcquisitionAdmissionEmbeddable admission;
    /**
     * Status shares JpaAppEntityRefEmbeddable with supplier, so its status_ prefix is what keeps
     * the two column sets distinct.
     */
    @Embedded
    @EmbeddedColumnNaming("status_%s")
    @RequiredType(InvrEquipmentAcquisitionStatusRef.class)
    private JpaAppEntityRefEmbeddable status;


    /**
     * The department_ and inst_ prefixes match those used on JpaInvrEquipment.
     */
    @Embedded
    @EmbeddedColumnNaming("department_%s")
    @RequiredType(AppInstitutionDepartmentRef.class)
    private JpaAppEntityRefEmbeddable department;
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable institution;
}
