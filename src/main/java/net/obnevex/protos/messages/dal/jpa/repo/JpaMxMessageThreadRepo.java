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
import net.obnevex.protos.messages.dal.jpa.entity.JpaMxMessageThread;
import net.obnevex.protos.modules.messages.dal.api.MxMessageThreadRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageThread;
import net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaMxMessageThreadRepo
        extends
        JpaAppEntityRepoBase<MxMessageThread, MxMessageThreadRef, MxMessageThreadQuery, JpaMxMessageThread>
        implements MxMessageThreadRepo {
    public JpaMxMessageThreadRepo() {
        super(MxMessageThread.class, MxMessageThreadRef.class, MxMessageThreadQuery.class, JpaMxMessageThread.class);
    }

    @Override
    public JpaQueryBuilder<MxMessageThread, MxMessageThreadRef, MxMessageThreadQuery, JpaMxMessageThread> queryBuilder(MxMessageThreadQuery q) {
        if (q == null) {
            q = new MxMessageThreadQuery();
        }
        JpaQueryBuilder<MxMessageThread, MxMessageThreadRef, MxMessageThreadQuery, JpaMxMessageThread> b =
                super.queryBuilder(q)
                        .whereRefQuerySelector("group", q.whereGroup())
                        .whereEnumQuerySelector("groupType", q.whereGroupType())
                        .whereBooleanQuerySelector("defaultThread", q.whereDefaultThread())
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
