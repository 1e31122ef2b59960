/*
 * Spring-registered JPA repository for payment statuses; the base class stores and converts the
 * rows, and this class changes only how queries are built.
 */
package net.obnevex.protos.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.invoices.dal.api.InvcPaymentStatusRepo;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaInvcPaymentStatus;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentStatus;
import net.obnevex.protos.invoices.infra.query.InvcPaymentStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;

import org.springframework.stereotype.Repository;

/**
 * JPA repository of InvcPaymentStatus; the query's type selector filters the type column.
 */
@Repository
public class JpaInvcPaymentStatusRepo extends JpaAppEntityRepoBase<InvcPaymentStatus, InvcPaymentStatusRef, InvcPaymentStatusQuery, JpaInvcPaymentStatus> implements InvcPaymentStatusRepo {

    public JpaInvcPaymentStatusRepo() {
        // These class tokens tell the base class which domain, reference, query and JPA entity
        // types to convert between; they must match the generic parameters.
        super(InvcPaymentStatus.class, InvcPaymentStatusRef.class, InvcPaymentStatusQuery.class, JpaInvcPaymentStatus.class);
    }

    @Override
    public JpaQueryBuilder<InvcPaymentStatus, InvcPaymentStatusRef, InvcPaymentStatusQuery, JpaInvcPaymentStatus> queryBuilder(InvcPaymentStatusQuery q) {
        // A null query is replaced by an empty one, so the selector below can be read without a
        // null check.
        if (q == null) {
            q = new InvcPaymentStatusQuery();
        }
        // The first argument must name the type field of JpaInvcPaymentStatus; it is the column
        // wherePaymentType's values are compared against.
        return super.queryBuilder(q).whereEnumQuerySelector("type", q.wherePaymentType());
    }
}
