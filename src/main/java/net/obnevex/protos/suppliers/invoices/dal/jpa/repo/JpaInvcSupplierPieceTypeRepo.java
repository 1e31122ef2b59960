package net.obnevex.protos.suppliers.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPieceTypeRepo;
import net.obnevex.protos.suppliers.invoices.dal.jpa.entity.JpaInvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceTypeQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvcSupplierPieceTypeRepo
        extends JpaAppEntityRepoBase<
        InvcSupplierPieceType,
        InvcSupplierPieceTypeRef,
        InvcSupplierPieceTypeQuery,
        JpaInvcSupplierPieceType
        > implements InvcSupplierPieceTypeRepo {

    public JpaInvcSupplierPieceTypeRepo() {
        super(
                InvcSupplierPieceType.class,
                InvcSupplierPieceTypeRef.class,
                InvcSupplierPieceTypeQuery.class,
                JpaInvcSupplierPieceType.class
                );
    }

    @Override
    public JpaQueryBuilder<InvcSupplierPieceType, InvcSupplierPieceTypeRef, InvcSupplierPieceTypeQuery, JpaInvcSupplierPieceType> queryBuilder(InvcSupplierPieceTypeQuery q) {
        if (q == null) {
            q = new InvcSupplierPieceTypeQuery();
        }
        return super.queryBuilder(q)
                .whereEnumQuerySelector("pieceKind",q.wherePieceKind())
        ;
    }
}
