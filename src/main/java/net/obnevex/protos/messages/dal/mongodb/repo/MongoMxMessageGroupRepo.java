package net.obnevex.protos.messages.dal.mongodb.repo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.messages.dal.mongodb.entity.MongoMxMessageGroup;
import net.obnevex.protos.modules.messages.dal.api.MxMessageGroupRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoMxMessageGroupRepo extends MongoRepoBase<MxMessageGroup, MxMessageGroupRef, MxMessageGroupQuery, MongoMxMessageGroup> implements MxMessageGroupRepo {
    @Autowired
    @Lazy
    private MongoMxMessageUserRepo mongoMxMessageUserRepo;

    public MongoMxMessageGroupRepo() {
        super(MxMessageGroup.class, MxMessageGroupRef.class, MxMessageGroupQuery.class, MongoMxMessageGroup.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<MxMessageGroup, MxMessageGroupRef, MxMessageGroupQuery, MongoMxMessageGroup> queryBuilder(MxMessageGroupQuery q) {
        if (q == null) {
            q = new MxMessageGroupQuery();
        }
        return super.queryBuilder(q)
                .whereEnumQuerySelector("groupType", q.whereGroupType())
                .whereBooleanQuerySelector("open", q.whereOpen())
                .whereLongQuerySelector("usersCount", q.whereUsersCount())
                .whereRefQuerySelector("visibleBy", q.whereVisibleBy())
                .whereStringListQuerySelector("customItemId", q.whereCustomItemId())
                .whereStringListQuerySelector("customItemKind", q.whereCustomItemKind())
                ;
    }

    private List<MxMessageGroup> findByQueryAndVisible(MxMessageGroupQuery q) {
        MxMessageGroupQuery q2 = new MxMessageGroupQuery(q).whereVisible().reset().end();
        Map<String, MxMessageGroupRef> memberOf = new HashMap<>();
        AppPrincipal principal = AppPrincipal.of();
        mongoMxMessageUserRepo.findByQuery(new MxMessageUserQuery().whereUser().is(principal.getUser())).stream().map(x -> x.getGroup()).forEach(x -> {
            if (!memberOf.containsKey(x.getId())) {
                memberOf.put(x.getId(), x);
            }
        });
        Map<String, MxMessageGroup> ok = new HashMap<>();
        if (!memberOf.isEmpty()) {
            findByQuery0(
                    new MxMessageGroupQuery(q2).whereId().includeAll(memberOf.values()).end()
            ).stream().forEach(x -> {
                if (!ok.containsKey(x.getId())) {
                    ok.put(x.getId(), x);
                }
            });
        }
        //group is visible because its open
        findByQuery0(
                new MxMessageGroupQuery(q2).whereOpen().is(true)
        ).stream().forEach(x -> {
            if (!ok.containsKey(x.getId())) {
                ok.put(x.getId(), x);
            }
        });
        // visible by
        findByQuery0(
                new MxMessageGroupQuery(q2).whereVisibleBy().include(principal.getUser()).end()
        ).forEach(x -> {
            if (!ok.containsKey(x.getId())) {
                ok.put(x.getId(), x);
            }
        });
        // is owner
        findByQuery0(
                new MxMessageGroupQuery(q2).whereOwner().include(principal.getUser()).end()
        ).forEach(x -> {
            if (!ok.containsKey(x.getId())) {
                ok.put(x.getId(), x);
            }
        });
        return new ArrayList<>(ok.values());
    }

    @Override
    public List<MxMessageGroupRef> findRefsByQuery(MxMessageGroupQuery q) {
        if (q == null) {
            q = new MxMessageGroupQuery();
        }
        if (q.isNever()) {
            return new ArrayList<>();
        }
        if (q.whereVisible().acceptsValue(true)) {
            return findByQuery(q).stream().map(x -> MxMessageGroupRef.of(x)).toList();
        }
        return super.findRefsByQuery(q);
    }

    @Override
    public long countByQuery(MxMessageGroupQuery q) {
        if (q == null) {
            q = new MxMessageGroupQuery();
        }
        if (q.isNever()) {
            return 0L;
        }
        if (q.whereVisible().acceptsValue(true)) {
            return this.findRefsByQuery(q).size();
        }
        return super.countByQuery(q);
    }

    @Override
    public List<MxMessageGroup> findByQuery(MxMessageGroupQuery q) {
        if (q == null) {
            q = new MxMessageGroupQuery();
        }
        if (q.isNever()) {
            return new ArrayList<>();
        }
        if (q.whereVisible().acceptsValue(true)) {
            return findByQueryAndVisible(q);
        }
        return findByQuery0(q);
    }

    public List<MxMessageGroup> findByQuery0(MxMessageGroupQuery q) {
        List<MxMessageGroup> all = queryBuilder(q)
                .getResultList();
        Set<String> exact = new HashSet<>(q.whereExactUserIds().getIn());
        if (exact.isEmpty()) {
            return all;
        }
        // a group matches when its members are exactly the given users
        return all.stream().filter(g -> exact.equals(
                mongoMxMessageUserRepo.findByQuery(new MxMessageUserQuery().whereUserGroup().is(MxMessageGroupRef.of(g)))
                        .stream().map(u -> u.getUser().getId()).collect(Collectors.toSet())
        )).collect(Collectors.toList());
    }
}
