/*
 * A JPA entity named InvcCustomerPiecePaymentRefMapping that adds no fields of its own and
 * inherits all its state from JpaAppEntityRefEntityBase.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.entity;

import jakarta.persistence.Entity;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRefEntityBase;

@Entity(name = "InvcCustomerPiecePaymentRefMapping")
public class JpaInvcCustomerPiecePaymentRefMapping extends JpaAppEntityRefEntityBase {

}
