package net.obnevex.protos.suppliers.invoices.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPieceConfigRepo;
import net.obnevex.protos.suppliers.invoices.dal.mongodb.entity.MongoInvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceConfigQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoInvcSupplierPieceConfigRepo extends MongoRepoBase<
        InvcSupplierPieceConfig,
        InvcSupplierPieceConfigRef,
        InvcSupplierPieceConfigQuery,
        MongoInvcSupplierPieceConfig
        >
        implements InvcSupplierPieceConfigRepo {
    
    
    @Override
    public MongoQueryBuilderWithRepo<
            InvcSupplierPieceConfig, 
            InvcSupplierPieceConfigRef, 
            InvcSupplierPieceConfigQuery, 
            MongoInvcSupplierPieceConfig
            > 
        queryBuilder(InvcSupplierPieceConfigQuery q
    ) {
        if (q == null) {
            q = new InvcSupplierPieceConfigQuery();
        }
        return super.queryBuilder(q)
            .whereEnumQuerySelector("pieceKind", q.wherePieceKind()) 
        ;
    }

    
    
    public MongoInvcSupplierPieceConfigRepo() {
        super(InvcSupplierPieceConfig.class, InvcSupplierPieceConfigRef.class, InvcSupplierPieceConfigQuery.class, MongoInvcSupplierPieceConfig.class);
    }
}
