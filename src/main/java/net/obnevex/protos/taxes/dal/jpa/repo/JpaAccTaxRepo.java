/*
 * Provides the JPA repository for tax entities. The constructor hands the domain, reference, query
 * and JPA entity classes to the shared base. queryBuilder extends the base builder with an enum
 * selector on the "type" field, using the query's tax-type value.
 */
package net.obnevex.protos.taxes.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.taxes.dal.api.AccTaxRepo;
import net.obnevex.protos.taxes.dal.jpa.entity.JpaAccTax;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.query.AccTaxQuery;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

import org.springframework.stereotype.Component;

@Component
public class JpaAccTaxRepo extends JpaAppEntityRepoBase<AccTax, AccTaxRef, AccTaxQuery, JpaAccTax>
        implements AccTaxRepo {

    public JpaAccTaxRepo() {
        super(AccTax.class, AccTaxRef.class, AccTaxQuery.class, JpaAccTax.class);
    }

    @Override
    public JpaQueryBuilder<AccTax, AccTaxRef, AccTaxQuery, JpaAccTax> queryBuilder(AccTaxQuery query) {
        // A null query is replaced by an empty AccTaxQuery, so both the base builder and the
        // whereTaxType call below get an object.
        if (query == null) {
            query = new AccTaxQuery();
        }
        return super.queryBuilder(query)
                .whereEnumQuerySelector("type", query.whereTaxType());
    }
}
