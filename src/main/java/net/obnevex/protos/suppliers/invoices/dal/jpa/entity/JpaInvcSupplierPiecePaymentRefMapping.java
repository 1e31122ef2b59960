/*
 * JPA entity registered as InvcSupplierPiecePaymentRefMapping, with all of its state inherited
 * from JpaAppEntityRefEntityBase.
 */
package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.Entity;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRefEntityBase;

@Entity(
        name = "InvcSupplierPiecePaymentRefMapping"
)
public class JpaInvcSupplierPiecePaymentRefMapping extends JpaAppEntityRefEntityBase {

}
