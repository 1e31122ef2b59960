/*
 * Spring repository for customer pieces: it builds JPA queries from piece queries and stores each
 * piece together with its rows. queryBuilder maps every selector of the query to an entity path.
 * Nested refNumberInfo properties are reached through dotted paths. add and update both convert
 * the domain piece with toJpa, store its rows through jem, then store the piece itself, and copy
 * the id back onto the caller's object.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.customers.invoices.dal.api.InvcCustomerPieceRepo;
import net.obnevex.protos.customers.invoices.dal.jpa.entity.JpaInvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaInvcPieceRow;

import org.springframework.stereotype.Repository;

@Repository
public class JpaInvcCustomerPieceRepo
        extends JpaAppEntityRepoBase<InvcCustomerPiece, InvcCustomerPieceRef, InvcCustomerPieceQuery, JpaInvcCustomerPiece>
        implements InvcCustomerPieceRepo {

    public JpaInvcCustomerPieceRepo() {
        super(InvcCustomerPiece.class, InvcCustomerPieceRef.class, InvcCustomerPieceQuery.class,
                JpaInvcCustomerPiece.class);
    }

    /**
     * A null query is replaced by an empty one, so every where getter below can be dereferenced.
     */
    @Override
    public JpaQueryBuilder<InvcCustomerPiece, InvcCustomerPieceRef, InvcCustomerPieceQuery, JpaInvcCustomerPiece> queryBuilder(InvcCustomerPieceQuery q) {
        if (q == null) {
            q = new InvcCustomerPieceQuery();
        }
        // Each selector call matches the value kind of its path (enum, ref, string, long, boolean
        // or instant date); "refNumberInfo.groupCounter", for example, is filtered as a long.
        return super.queryBuilder(q)
                .whereEnumQuerySelector("pieceKind", q.wherePieceKind())
                .whereRefQuerySelector("period", q.wherePeriod())
                .whereRefQuerySelector("pieceType", q.wherePieceType())
                .whereRefQuerySelector("pieceConfig", q.wherePieceConfig())
                .whereRefQuerySelector("responsible", q.whereResponsible())
                .whereRefQuerySelector("customer", q.whereCustomer())
                .whereRefQuerySelector("status", q.whereStatus())
                .whereEnumQuerySelector("statusType", q.whereStatusType())
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereStringQuerySelector("refNumber", q.whereRefNumber())
                .whereStringQuerySelector("refNumberInfo.groupName", q.whereRefNumberGroupName())
                .whereLongQuerySelector("refNumberInfo.groupCounter", q.whereRefNumberGroupCounter())
                .whereStringQuerySelector("refNumberInfo.pattern", q.whereRefNumberPattern())
                .whereBooleanQuerySelector("emailNoticeOfDefaultSent", q.whereEmailNoticeOfDefaultSent())
                .whereInstantDateSelector("date", q.whereDate())
                .whereInstantDateSelector("dueDate", q.whereDueDate())
                ;
    }

    @Override
    public <S extends InvcCustomerPiece> S add(S protosEntity) {
        // The rows to store are read from the converted JPA entity, not from the domain object.
        JpaInvcCustomerPiece c = toJpa(protosEntity);
        // rows are persisted before the piece that holds them
        for (JpaInvcPieceRow row : c.getRows()) {
            jem.persist(row);
        }
        jem.persist(c);
        // The caller's own instance gets the id of the persisted entity and is returned, so the
        // call can be chained.
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    @Override
    public <S extends InvcCustomerPiece> S update(S protosEntity) {
        // The id of c comes from the domain piece, so the piece is expected to exist already.
        JpaInvcCustomerPiece c = toJpa(protosEntity);
        JpaInvcCustomerPiece oldValue=jem.find(JpaInvcCustomerPiece.class,c.getId());
        // rows are stored before the piece that holds them, as in add; a new row gets its id here
        c.getRows().replaceAll(jem::merge);
        jem.merge(c);
        // merge leaves its argument unchanged, so this id is the one the caller supplied.
        protosEntity.setId(c.getId());
        return protosEntity;
    }
}
