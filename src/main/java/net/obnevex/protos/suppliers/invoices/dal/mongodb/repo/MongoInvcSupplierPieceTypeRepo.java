package net.obnevex.protos.suppliers.invoices.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPieceTypeRepo;
import net.obnevex.protos.suppliers.invoices.dal.mongodb.entity.MongoInvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceTypeQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoInvcSupplierPieceTypeRepo extends MongoRepoBase<
        InvcSupplierPieceType,
        InvcSupplierPieceTypeRef,
        InvcSupplierPieceTypeQuery,
        MongoInvcSupplierPieceType
        >
        implements InvcSupplierPieceTypeRepo {
    
    
    @Override
    public MongoQueryBuilderWithRepo<
            InvcSupplierPieceType, 
            InvcSupplierPieceTypeRef, 
            InvcSupplierPieceTypeQuery, 
            MongoInvcSupplierPieceType
            > 
        queryBuilder(InvcSupplierPieceTypeQuery q
    ) {
        if (q == null) {
            q = new InvcSupplierPieceTypeQuery();
        }
        return super.queryBuilder(q)
            .whereEnumQuerySelector("pieceKind", q.wherePieceKind()) 
        ;
    }

    
    
    public MongoInvcSupplierPieceTypeRepo() {
        super(InvcSupplierPieceType.class, InvcSupplierPieceTypeRef.class, InvcSupplierPieceTypeQuery.class, MongoInvcSupplierPieceType.class);
    }
}
