/*
 * A JPA entity named AccTaxRefCustomerPieceMapping that adds no fields; all its columns come from
 * JpaAppEntityRefEntityBase.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.entity;

import jakarta.persistence.Entity;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRefEntityBase;

@Entity(name = "AccTaxRefCustomerPieceMapping")
public class JpaAccTaxRefCustomerPieceMapping extends JpaAppEntityRefEntityBase
{

}
