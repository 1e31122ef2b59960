/*
 * JPA entity for the VeoContractInvoice table, holding two embedded references and a date. Unlike
 * the group entity, neither reference carries a @RequiredType tag.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.contract;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.time.LocalDate;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Invoice row tied to one contract and one customer piece. Each is embedded as prefixed columns of
 * this table.
 */
@Entity(name = "VeoContractInvoice")
@Table(name = "VeoContractInvoice")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
public class JpaVeoContractInvoice extends JpaAppEntity{
    /**
     * The customer reference uses the contract__ prefix, double underscore included, so an
     * embedded column x is stored as contract__x.
     */
    @Embedded
    @EmbeddedColumnNaming("contract__%s")
    private JpaAppEntityRefEmbeddable customer;
    /**
     * The customer_piece_ prefix differs from the other one, so the two references' columns stay
     * apart.
     */
    @Embedded
    @EmbeddedColumnNaming("customer_piece_%s")
    private JpaAppEntityRefEmbeddable invcCustomerPiece;
    /**
     * LocalDate holds a calendar day only, with no time or zone.
     */
    private LocalDate date;
}
