package net.obnevex.protos.messages.dal.jpa.repo;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NIllegalStateException;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JCriteriaLeaf;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.messages.dal.jpa.entity.JpaMxMessageGroup;
import net.obnevex.protos.modules.messages.dal.api.MxMessageGroupRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaMxMessageGroupRepo
        extends
        JpaAppEntityRepoBase<MxMessageGroup, MxMessageGroupRef, MxMessageGroupQuery, JpaMxMessageGroup>
        implements MxMessageGroupRepo {
    @Autowired
    @Lazy
    private JpaMxMessageUserRepo JpaMxMessageUserRepo;

    public JpaMxMessageGroupRepo() {
        super(MxMessageGroup.class, MxMessageGroupRef.class, MxMessageGroupQuery.class, JpaMxMessageGroup.class);
    }

    @Override
    public JpaQueryBuilder<MxMessageGroup, MxMessageGroupRef, MxMessageGroupQuery, JpaMxMessageGroup> queryBuilder(MxMessageGroupQuery q) {
        if (q == null) {
            q = new MxMessageGroupQuery();
        }
        JpaQueryBuilder<MxMessageGroup, MxMessageGroupRef, MxMessageGroupQuery, JpaMxMessageGroup> b =
                super.queryBuilder(q)
                        .whereEnumQuerySelector("groupType", q.whereGroupType())
                        .whereBooleanQuerySelector("open", q.whereOpen())
                        .whereLongQuerySelector("usersCount", q.whereUsersCount());
        if (q.whereVisible().acceptsValue(true)) {
            AppPrincipal principal = AppPrincipal.of();
            b.and(tools -> {
                String pUser = tools.nextParam();
                String pOwner = tools.nextParam();
                return new JCriteriaLeaf(
                        "a.id IN (" +
                                "   SELECT x.group.id FROM MxMessageUser x WHERE x.user.id = :" + pUser +
                                "    UNION" +
                                "    SELECT g.id FROM MxMessageGroup g WHERE g.open = true" +
                                "    UNION" +
                                "    SELECT o.id FROM MxMessageGroup o WHERE o.permissions.owner.id = :" + pOwner +
                                ")"
                ).with(pUser, principal.getUser().getId()).with(pOwner, principal.getUser().getId());
            });
        }

        if (!q.whereExactUserIds().getNin().isEmpty()) {
            throw new NIllegalStateException(NMsg.ofC("unsupported not in"));
        }

        if (!q.whereExactUserIds().getIn().isEmpty()) {
            List<String> in = new ArrayList<>(q.whereExactUserIds().getIn());
            int usersCount = in.size();
            if (usersCount == 0) {
                q.whereNever();
            } else {
                b.and(tools -> {
                    String p = tools.nextParam();
                    return new JCriteriaLeaf(
                            "a.usersCount = :" + p
                    ).with(p, (long) usersCount);
                });
                switch (usersCount) {
                    case 1: {
                        b.and(tools -> {
                            String p = tools.nextParam();
                            return new JCriteriaLeaf(
                                    "a.id IN (SELECT mu1.group.id FROM MxMessageUser mu1 WHERE mu1.user.id = :" + p + ")"
                            ).with(p, in.get(0));
                        });
                        break;
                    }

                    case 2: {
                        b.and(tools -> {
                            String p = tools.nextParam();
                            return new JCriteriaLeaf(
                                    "a.id IN (SELECT mu1.group.id FROM MxMessageUser mu1 WHERE mu1.user.id = :" + p + ")"
                            ).with(p, in.get(0));
                        });
                        b.and(tools -> {
                            String p = tools.nextParam();
                            return new JCriteriaLeaf(
                                    "a.id IN (SELECT mu2.group.id FROM MxMessageUser mu2 WHERE mu2.user.id = :" + p + ")"
                            ).with(p, in.get(1));
                        });
                        break;
                    }
                    default: {
                        b.and(tools -> {
                            String pu = tools.nextParam();
                            String pc = tools.nextParam();
                            return new JCriteriaLeaf(
                                    "a.id IN (" +
                                            "   SELECT mu.group.id FROM MxMessageUser mu " +
                                            "   WHERE mu.user.id IN (:" + pu + ")" +
                                            "    GROUP BY mu.group.id" +
                                            "    HAVING COUNT(mu.id) = :" + pc +
                                            ")"
                            ).with(pu, in).with(pc, (long) usersCount);
                        });
                        break;
                    }
                }
            }
        }
        return b;

    }

}
