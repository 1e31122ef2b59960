/*
 * JPA entity for a stocktaking run. It stores its status, institution and department as embedded
 * refs, along with start and end instants.
 */
package net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "InvrEquipmentStocktaking")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentStocktaking extends JpaAppEntity {
    @Embedded
    @EmbeddedColumnNaming("status_%s")
    @RequiredType(InvrEquipmentStocktakingStatusRef.class)
    private JpaAppEntityRefEmbeddable status;
    /**
     * The prefix is inst_, not institution_, so these column names do not follow the field name.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable institution;
    @Embedded
    @EmbeddedColumnNaming("department_%s")
    @RequiredType(AppInstitutionDepartmentRef.class)
    private JpaAppEntityRefEmbeddable department;
    private Instant startDate;
    private Instant endDate;
}
