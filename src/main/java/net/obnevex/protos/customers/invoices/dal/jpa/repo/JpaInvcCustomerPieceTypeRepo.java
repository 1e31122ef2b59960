/*
 * Registers the customer piece type entity as a Spring repository on the shared JPA repository
 * base, with the same null-query guard as the other repositories in this package.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.customers.invoices.dal.api.InvcCustomerPieceTypeRepo;
import net.obnevex.protos.customers.invoices.dal.jpa.entity.JpaInvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceTypeQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaInvcCustomerPieceTypeRepo
        extends JpaAppEntityRepoBase<
        InvcCustomerPieceType,
        InvcCustomerPieceTypeRef,
        InvcCustomerPieceTypeQuery,
        JpaInvcCustomerPieceType
        >
        implements InvcCustomerPieceTypeRepo {
    /**
     * Supplies the base with the domain, reference, query and JPA entity class tokens, in the
     * order of the class's type parameters.
     */
    public JpaInvcCustomerPieceTypeRepo() {
        super(
                InvcCustomerPieceType.class,
                InvcCustomerPieceTypeRef.class,
                InvcCustomerPieceTypeQuery.class,
                JpaInvcCustomerPieceType.class
        );

    }
    @Override
    public JpaQueryBuilder<InvcCustomerPieceType, InvcCustomerPieceTypeRef, InvcCustomerPieceTypeQuery, JpaInvcCustomerPieceType> queryBuilder(InvcCustomerPieceTypeQuery q) {
        // When no query is passed, a default-constructed query is used instead, so the inherited
        // builder always gets a non-null argument.
        if (q == null) {
            q = new InvcCustomerPieceTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
