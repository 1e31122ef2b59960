/*
 * Spring-registered JPA repository for payment methods; the base class stores and converts the
 * rows, and this class changes only how queries are built.
 */
package net.obnevex.protos.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.invoices.dal.api.InvcPaymentMethodRepo;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaInvcPaymentMethod;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentMethod;
import net.obnevex.protos.invoices.infra.query.InvcPaymentMethodQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;

import org.springframework.stereotype.Repository;

/**
 * JPA repository of InvcPaymentMethod; the query's type selector filters the type column.
 */
@Repository
public class JpaInvcPaymentMethodRepo extends JpaAppEntityRepoBase<InvcPaymentMethod, InvcPaymentMethodRef, InvcPaymentMethodQuery, JpaInvcPaymentMethod> implements InvcPaymentMethodRepo {

    public JpaInvcPaymentMethodRepo() {
        // These class tokens tell the base class which domain, reference, query and JPA entity
        // types to convert between; they must match the generic parameters.
        super(InvcPaymentMethod.class, InvcPaymentMethodRef.class, InvcPaymentMethodQuery.class, JpaInvcPaymentMethod.class);
    }

    @Override
    public JpaQueryBuilder<InvcPaymentMethod, InvcPaymentMethodRef, InvcPaymentMethodQuery, JpaInvcPaymentMethod> queryBuilder(InvcPaymentMethodQuery q) {
        // A null query is replaced by an empty one, so the selector below can be read without a
        // null check.
        if (q == null) {
            q = new InvcPaymentMethodQuery();
        }
        // The first argument must name the type field of JpaInvcPaymentMethod; it is the column
        // the selector's values are compared against.
        return super.queryBuilder(q).whereEnumQuerySelector("type", q.wherePaymentMethod());
    }
}
