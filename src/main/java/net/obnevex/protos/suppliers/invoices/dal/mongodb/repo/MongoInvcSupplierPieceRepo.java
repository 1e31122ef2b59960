package net.obnevex.protos.suppliers.invoices.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPieceRepo;
import net.obnevex.protos.suppliers.invoices.dal.mongodb.entity.MongoInvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoInvcSupplierPieceRepo extends MongoRepoBase<
        InvcSupplierPiece,
        InvcSupplierPieceRef,
        InvcSupplierPieceQuery,
        MongoInvcSupplierPiece
        >
        implements InvcSupplierPieceRepo {
    
    
    @Override
    public MongoQueryBuilderWithRepo<
            InvcSupplierPiece, 
            InvcSupplierPieceRef, 
            InvcSupplierPieceQuery, 
            MongoInvcSupplierPiece
            > 
        queryBuilder(InvcSupplierPieceQuery q
    ) {
        if (q == null) {
            q = new InvcSupplierPieceQuery();
        }
        return super.queryBuilder(q)
            .whereEnumQuerySelector("pieceKind", q.wherePieceKind()) 
            .whereRefQuerySelector("period", q.wherePeriod()) 
            .whereRefQuerySelector("pieceType", q.wherePieceType()) 
            .whereRefQuerySelector("pieceConfig", q.wherePieceConfig()) 
            .whereRefQuerySelector("responsible", q.whereResponsible()) 
            .whereRefQuerySelector("supplier", q.whereSupplier()) 
            .whereRefQuerySelector("status", q.whereStatus()) 
            .whereRefQuerySelector("institution", q.whereInstitution()) 
            .whereStringQuerySelector("refNumber", q.whereRefNumber()) 
            .whereStringQuerySelector("refNumberInfo.groupName", q.whereRefNumberGroupName()) 
            .whereLongQuerySelector("refNumberInfo.groupCounter", q.whereRefNumberGroupCounter()) 
            .whereStringQuerySelector("refNumberInfo.pattern", q.whereRefNumberPattern()) 
        ;
    }

    
    
    public MongoInvcSupplierPieceRepo() {
        super(InvcSupplierPiece.class, InvcSupplierPieceRef.class, InvcSupplierPieceQuery.class, MongoInvcSupplierPiece.class);
    }
}
