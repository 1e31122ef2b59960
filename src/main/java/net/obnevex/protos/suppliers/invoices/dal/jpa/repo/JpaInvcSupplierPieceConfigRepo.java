package net.obnevex.protos.suppliers.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPieceConfigRepo;
import net.obnevex.protos.suppliers.invoices.dal.jpa.entity.JpaInvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceConfigQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvcSupplierPieceConfigRepo
        extends JpaAppEntityRepoBase<
        InvcSupplierPieceConfig,
        InvcSupplierPieceConfigRef,
        InvcSupplierPieceConfigQuery,
        JpaInvcSupplierPieceConfig
        > implements InvcSupplierPieceConfigRepo {

    public JpaInvcSupplierPieceConfigRepo() {
        super(
                InvcSupplierPieceConfig.class,
                InvcSupplierPieceConfigRef.class,
                InvcSupplierPieceConfigQuery.class,
                JpaInvcSupplierPieceConfig.class
                );
    }

    @Override
    public JpaQueryBuilder<InvcSupplierPieceConfig, InvcSupplierPieceConfigRef, InvcSupplierPieceConfigQuery, JpaInvcSupplierPieceConfig> queryBuilder(InvcSupplierPieceConfigQuery q) {
        if (q == null) {
            q = new InvcSupplierPieceConfigQuery();
        }
        return super.queryBuilder(q)
                .whereEnumQuerySelector("pieceKind",q.wherePieceKind())
        ;
    }
}
