/*
 * JPA entity that adds no fields of its own and serves as the element type of the supplier piece
 * config's taxes list.
 */
package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.Entity;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRefEntityBase;

@Entity(
        name = "AccTaxRefSupplierPieceMapping"
)
public class JpaAccTaxRefSupplierPieceMapping extends JpaAppEntityRefEntityBase {
}
