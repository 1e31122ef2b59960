package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

/**
 * Equality includes the inherited base fields as well as the ones declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("SupplierInvoices")
@Entity(
        name = "InvcSupplierPieceConfig"
)
public class JpaInvcSupplierPieceConfig extends JpaAppHomeEntity{
    private boolean withVAT;
    /**
     * Taxes load with every config fetch; the link rows live in this named join table, and a tax's
     * row is written with the config that names it first.
     */
    @ManyToMany(fetch=FetchType.EAGER, cascade=CascadeType.MERGE)
    @JoinTable(name = "invc_supplier_piece_config_taxes")
    private List<JpaAccTaxRefSupplierPieceMapping> taxes;

    /**
     * Persisted as the enum name, so constants must not be renamed.
     */
    @Enumerated(EnumType.STRING)
    private InvcPieceKind pieceKind;
}
