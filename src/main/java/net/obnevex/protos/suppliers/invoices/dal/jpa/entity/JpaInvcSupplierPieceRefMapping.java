/*
 * Declares a JPA entity named InvcSupplierPieceRefMapping that adds no fields and takes its whole
 * mapping from JpaAppEntityRefEntityBase.
 */
package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.Entity;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRefEntityBase;

@Entity(name = "InvcSupplierPieceRefMapping")
public class JpaInvcSupplierPieceRefMapping extends JpaAppEntityRefEntityBase {

}
