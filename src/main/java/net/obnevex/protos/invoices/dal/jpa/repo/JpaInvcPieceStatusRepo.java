/*
 * Spring-registered JPA repository for piece statuses; the base class stores and converts the
 * rows, and this class changes only how queries are built.
 */
package net.obnevex.protos.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.invoices.dal.api.InvcPieceStatusRepo;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaInvcPieceStatus;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;

import org.springframework.stereotype.Repository;

/**
 * JPA repository of InvcPieceStatus; the query's type selector filters the type column.
 */
@Repository
public class JpaInvcPieceStatusRepo extends JpaAppEntityRepoBase<InvcPieceStatus, InvcPieceStatusRef, InvcPieceStatusQuery, JpaInvcPieceStatus> implements InvcPieceStatusRepo {

    public JpaInvcPieceStatusRepo() {
        // These class tokens tell the base class which domain, reference, query and JPA entity
        // types to convert between; they must match the generic parameters.
        super(InvcPieceStatus.class, InvcPieceStatusRef.class, InvcPieceStatusQuery.class, JpaInvcPieceStatus.class);
    }

    @Override
    public JpaQueryBuilder<InvcPieceStatus, InvcPieceStatusRef, InvcPieceStatusQuery, JpaInvcPieceStatus> queryBuilder(InvcPieceStatusQuery q) {
        // A null query is replaced by an empty one, so the selector below can be read without a
        // null check.
        if (q == null) {
            q = new InvcPieceStatusQuery();
        }
        // The first argument must name the type field of JpaInvcPieceStatus; it is the column
        // whereInvoiceStatus's values are compared against.
        return super.queryBuilder(q).whereEnumQuerySelector("type", q.whereInvoiceStatus());
    }
}
