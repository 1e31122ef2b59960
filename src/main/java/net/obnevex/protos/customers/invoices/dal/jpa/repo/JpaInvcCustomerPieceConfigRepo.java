/*
 * Registers the customer piece config entity as a Spring repository built on the shared JPA
 * repository base. It gives the base the class tokens it needs, and its query-builder override
 * ensures a query object is always present.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.customers.invoices.dal.api.InvcCustomerPieceConfigRepo;
import net.obnevex.protos.customers.invoices.dal.jpa.entity.JpaInvcCustomerPieceConfig;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceConfig;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceConfigQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaInvcCustomerPieceConfigRepo
        extends JpaAppEntityRepoBase<
        InvcCustomerPieceConfig,
        InvcCustomerPieceConfigRef,
        InvcCustomerPieceConfigQuery,
        JpaInvcCustomerPieceConfig
        >
        implements InvcCustomerPieceConfigRepo {
    /**
     * The four class tokens follow the same order as the type parameters: domain entity,
     * reference, query, then JPA entity.
     */
    public JpaInvcCustomerPieceConfigRepo() {
        super(
                InvcCustomerPieceConfig.class,
                InvcCustomerPieceConfigRef.class,
                InvcCustomerPieceConfigQuery.class,
                JpaInvcCustomerPieceConfig.class
        );

    }
    @Override
    public JpaQueryBuilder<InvcCustomerPieceConfig, InvcCustomerPieceConfigRef, InvcCustomerPieceConfigQuery, JpaInvcCustomerPieceConfig> queryBuilder(InvcCustomerPieceConfigQuery q) {
        // A null query is replaced by a newly constructed one, so super.queryBuilder never
        // receives null.
        if (q == null) {
            q = new InvcCustomerPieceConfigQuery();
        }
        return super.queryBuilder(q);
    }
}
