/*
 * Builds JPA queries over rows that link a user to a group, adding filters on group, user, enabled
 * and admin to the shared base query builder; the group and thread repos query the same
 * MxMessageUser entity in their own subqueries.
 */
package net.obnevex.protos.messages.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.messages.dal.jpa.entity.JpaMxMessageUser;
import net.obnevex.protos.modules.messages.dal.api.MxMessageUserRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageUserRef;

import org.springframework.stereotype.Repository;

@GeneratorKeep
@Repository
public class JpaMxMessageUserRepo
        extends
        JpaAppEntityRepoBase<MxMessageUser, MxMessageUserRef, MxMessageUserQuery, JpaMxMessageUser>
        implements MxMessageUserRepo {
    public JpaMxMessageUserRepo() {
        super(MxMessageUser.class, MxMessageUserRef.class, MxMessageUserQuery.class, JpaMxMessageUser.class);
    }

    @Override
    public JpaQueryBuilder<MxMessageUser, MxMessageUserRef, MxMessageUserQuery, JpaMxMessageUser> queryBuilder(MxMessageUserQuery q) {
        // A null query becomes an empty one, so the base builder and the selectors below always
        // have an object to read.
        if (q == null) {
            q = new MxMessageUserQuery();
        }
        // The query's user-group selector filters the entity's "group" property; there is no
        // property named userGroup.
        return super.queryBuilder(q)
                .whereRefQuerySelector("group", q.whereUserGroup())
                .whereRefQuerySelector("user", q.whereUser())
                .whereBooleanQuerySelector("enabled", q.whereEnabled())
                .whereBooleanQuerySelector("admin", q.whereAdmin());
    }

}
