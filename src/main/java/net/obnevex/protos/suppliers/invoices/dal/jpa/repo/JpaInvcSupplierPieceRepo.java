package net.obnevex.protos.suppliers.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;
import net.obnevex.protos.suppliers.invoices.dal.api.InvcSupplierPieceRepo;
import net.obnevex.protos.suppliers.invoices.dal.jpa.entity.JpaInvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvcSupplierPieceRepo extends JpaAppEntityRepoBase<InvcSupplierPiece, InvcSupplierPieceRef, InvcSupplierPieceQuery, JpaInvcSupplierPiece> implements InvcSupplierPieceRepo {
    public JpaInvcSupplierPieceRepo() {
        super(InvcSupplierPiece.class, InvcSupplierPieceRef.class, InvcSupplierPieceQuery.class, JpaInvcSupplierPiece.class);
    }


    @Override
    public JpaQueryBuilder<InvcSupplierPiece, InvcSupplierPieceRef, InvcSupplierPieceQuery, JpaInvcSupplierPiece> queryBuilder(InvcSupplierPieceQuery q) {
        if(q==null){
            q=new InvcSupplierPieceQuery();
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
        .whereStringQuerySelector("refNumberInfo.pattern", q.whereRefNumberPattern())
        ;
    }


    @Override
    public <S extends InvcSupplierPiece> S add(S protosEntity) {
        JpaInvcSupplierPiece c = toJpa(protosEntity);
        // Ensure main attachment exists before saving
        if (c.getMainAttachment() == null) {
            JpaFsAttachmentEmbeddable mainAttachment = new JpaFsAttachmentEmbeddable();
            c.setMainAttachment(mainAttachment);
        }
        jem.persist(c);
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    @Override
    public <S extends InvcSupplierPiece> S update(S protosEntity) {
        JpaInvcSupplierPiece c = toJpa(protosEntity);
        JpaInvcSupplierPiece oldValue = jem.find(JpaInvcSupplierPiece.class, c.getId());
        jem.merge(c);
        protosEntity.setId(c.getId());
        return protosEntity;
    }
}
