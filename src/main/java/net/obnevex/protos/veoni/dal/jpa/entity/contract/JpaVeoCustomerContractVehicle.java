/*
 * Links one customer contract to one vehicle by storing two embedded references in a single row.
 * Hibernate puts each embedded column name in place of %s, so the references land in
 * customer_contract_<column> and vehicle_<column> columns of the VeoCustomerContractVehicle table.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.contract;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "VeoCustomerContractVehicle")
@Table(name = "VeoCustomerContractVehicle")
@ForModule("FleetViewManager")
public class JpaVeoCustomerContractVehicle extends JpaAppEntity {

    @EmbeddedColumnNaming("customer_contract_%s")
    @Embedded
    private JpaAppEntityRefEmbeddable customerContract;
    @EmbeddedColumnNaming("vehicle_%s")
    @Embedded
    private JpaAppEntityRefEmbeddable vehicle;

    /**
     * JPA needs this no-argument constructor to build instances when loading rows.
     */
    public JpaVeoCustomerContractVehicle() {
    }

}
