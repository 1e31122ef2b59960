/*
 * Business logic over message groups and their members. Two query methods pass straight through to
 * the group entity service. updateMessageGroupFormulas keeps a group's stored member count in step
 * with its member records. findMyMessageGroups collects the groups of one type that the current
 * user can reach. It merges four group queries into one map keyed by group id, so a group matched
 * by several queries is returned once.
 */
package net.obnevex.protos.messages.service.impl.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.messages.dal.api.MxMessageGroupRepo;
import net.obnevex.protos.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.messages.service.impl.entity.MxMessageGroupService;
import net.obnevex.protos.messages.service.impl.entity.MxMessageService;
import net.obnevex.protos.messages.service.impl.entity.MxMessageUserService;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MxMessageBusiness {
    @Autowired
    private MxMessageGroupService appMessageGroupService;

    @Autowired
    private MxMessageGroupRepo appMessageGroupRepo;
    @Autowired
    private MxMessageUserService messageUserService;
    @Autowired
    private MxMessageService messageService;
    @Autowired
    private AppContext context;
    @Autowired
    private AppUsersModule usersModule;

    public List<MxMessageGroupRef> findMessageGroupRefsByQuery(MxMessageGroupQuery query) {
        return appMessageGroupService.findMessageGroupRefsByQuery(query);
    }

    public List<MxMessageGroup> findMessageGroupsByQuery(MxMessageGroupQuery query) {
        return appMessageGroupService.findMessageGroupsByQuery(query);
    }

    /**
     * Recounts the member records of the referenced group and stores that count on the group. The
     * whole body runs inside Sudo.runPrivileged, so both the read and the write go through the
     * privileged path.
     */
    public void updateMessageGroupFormulas(MxMessageGroupRef ref) {
        Sudo.runPrivileged(() -> {
            MxMessageGroup mxMessageGroup = appMessageGroupRepo.findById(ref.getId()).get();
            // Each MxMessageUser whose group is ref counts as one member, so the list size is the
            // member count.
            List<MxMessageUser> q = messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                    .whereUserGroup().is(ref)
            );
            // Writes only on a change. For example, a stored count of 3 with 5 member records sets
            // 5 and updates; a stored 5 with 5 records writes nothing.
            if(mxMessageGroup.getUsersCount()!=q.size()){
                mxMessageGroup.setUsersCount(q.size());
                appMessageGroupRepo.update(mxMessageGroup);
            }
        });
    }

    /**
     * Gathers the groups of groupType from four sources: those the current user is a member of,
     * open ones, those visible to the user, and those the user owns.
     */
    public List<MxMessageGroup> findMyMessageGroups(MxMessageGroupType groupType) {
        // Keyed by group id so that several member records pointing at the same group yield one
        // ref for the id filter below.
        Map<String, MxMessageGroupRef> memberOf = new HashMap<>();
        messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                        .whereUser().is(AppPrincipal.of().getUser())
                )
                .stream().map(x -> x.getGroup())
                .forEach(
                        x -> {
                            if (!memberOf.containsKey(x.getId())) {
                                memberOf.put(x.getId(), x);
                            }
                        }
                );


        // Merge target keyed by group id. Each later query skips ids already present, so the first
        // query to return a group decides which copy is kept.
        Map<String, MxMessageGroup> ok = new HashMap<>();

        // Groups of this type whose id is among the user's memberships.
        appMessageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                        .whereGroupType().is(groupType)
                        .whereId().includeAll(memberOf.values()).end()
                ).stream()
                .forEach(x -> {
                    if (!ok.containsKey(x.getId())) {
                        ok.put(x.getId(), x);
                    }
                });
        // Open groups of this type, whether or not the user is a member.
        appMessageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                        .whereGroupType().is(groupType)
                        .whereOpen().is(true))
                .stream()
                .forEach(x -> {
                    if (!ok.containsKey(x.getId())) {
                        ok.put(x.getId(), x);
                    }
                });
        // Groups of this type whose visible-by list includes the current user.
        appMessageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                        .whereGroupType().is(groupType)
                        .whereVisibleBy().include(AppPrincipal.of().getUser()).end()
                )
                .forEach(x -> {
                    if (!ok.containsKey(x.getId())) {
                        ok.put(x.getId(), x);
                    }
                });
        // Groups of this type owned by the current user.
        appMessageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                        .whereGroupType().is(groupType)
                        .whereOwner().include(AppPrincipal.of().getUser()).end()
                )
                .forEach(x -> {
                    if (!ok.containsKey(x.getId())) {
                        ok.put(x.getId(), x);
                    }
                });

        // Order follows HashMap iteration, not the order of the queries.
        return new ArrayList<>(ok.values());
    }

}
