/*
 * Manages Magneto users, each tied to an application user and holding a list of friend references,
 * stored through the repository with traced add, update and remove. The principal's Magneto user
 * is found by querying on the principal's application user. Friendship is kept in both directions.
 * Adding or removing a friend edits the principal's list and then the friend's list, saving each
 * with updateUser. Removal first deletes the shares the principal created for that friend through
 * the share service. A name search over application users filters out the principal and the
 * principal's friends.
 */
package net.obnevex.protos.magneto.service.impl.entity;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.magneto.dal.api.MagUserRepo;
import net.obnevex.protos.magneto.infra.entity.MagShare;
import net.obnevex.protos.magneto.infra.entity.MagUser;
import net.obnevex.protos.magneto.infra.query.MagShareQuery;
import net.obnevex.protos.magneto.infra.query.MagUserQuery;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@ForModule("Magneto")
@AppEntityService(entityType = MagUser.class)
public class MagUserService  {
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppUsersModule appUsersModule;
    @Autowired
    private MagUserRepo repo;
    /**
     * Injected lazily so the mutual reference with the share service is not resolved when the
     * beans are created.
     */
    @Lazy
    @Autowired
    private MagShareService shareService;
    @Autowired
    @Lazy
    private AppContext context;

    public MagUser addUser(MagUser magUser) {
        entityManager.addWithTrace(magUser, repo);

        return magUser;
    }

    /**
     * Adds the friend to the first principal match whose list lacks it and saves it, then adds the
     * principal's ref to the friend's list if it is missing. If every match already holds the
     * friend, index 0 is used for the reverse link. With no principal match the friend is never
     * changed and false is returned. True means either list changed.
     */
    public Boolean addFriend(MagUserRef friendUserRef) {
        Boolean added = false;
        int indexOfPrincipalUser =0;
        // find the principal user
        List<MagUser> principalUser = findUserByQuery(new MagUserQuery().whereUser().includeLast(AppPrincipal.of().getUser()));
        if(!principalUser.isEmpty()){
            // if the user have already friends, we add one more else, we add our first friend
            for(int i=0;i<principalUser.size();i++) {
                List<MagUserRef> principalUserFriends = principalUser.get(i).getFriends();
                // contains uses MagUserRef equality, so a friend already listed is skipped.
                if(!principalUserFriends.contains(friendUserRef)){
                    principalUserFriends.add(friendUserRef);
                    principalUser.get(i).setFriends(principalUserFriends);
                    updateUser(principalUser.get(i));
                    added = true;
                    indexOfPrincipalUser=i;
                    break;
                }
            }
        }

        // retrieve the friend
        MagUser friendUser = findUserById(friendUserRef.getId()).get();
        if(friendUser!=null && !principalUser.isEmpty()){
            // if the user have already friends, we add one more else, we add our first friend
            List<MagUserRef> friendUserFriends = friendUser.getFriends();
            // The principal's ref is compared by equality, so the reverse link is added only once.
            if(!friendUserFriends.contains(principalUser.get(indexOfPrincipalUser).toRef())){
                friendUserFriends.add(principalUser.get(indexOfPrincipalUser).toRef());
                friendUser.setFriends(friendUserFriends);
                updateUser(friendUser);
                added = true;

            }
        }
        return added;
    }

    /**
     * For each principal match, removes the shares the principal created for the friend, drops the
     * friend from the list and saves it. The loop stops at the first list that held the friend.
     * Then the principal's ref at the recorded index is dropped from the friend's list, and only
     * that last removal decides the returned value. An empty friend list on any match that is
     * checked returns false at once.
     */
    public Boolean removeFriend(String idFriend) {
        Boolean removed = false;
        int indexOfPrincipalUser = 0;
        // find the principal user
        List<MagUser> principalUser = findUserByQuery(new MagUserQuery().whereUser().includeLast(AppPrincipal.of().getUser()));
        for(int i=0;i<principalUser.size();i++){
            List<MagUserRef> principalUserFriends = principalUser.get(i).getFriends();
            if(principalUserFriends.isEmpty()) {
                return false;
            }else{
                // find the friend to be removed
                MagUserRef friendToRemove = findUserRefById(idFriend).get();
                // we have to unshare all elements that we shared with friendUser; shares from other users stay
                List<MagShare> shares = shareService.findShareByQuery(new MagShareQuery().whereUser().includeLast(friendToRemove));
                for (int j=0;j<shares.size();j++){
                    // Only shares whose trace names the principal as creator are removed. A share
                    // without a trace is kept, as are shares that other users made for the same
                    // friend.
                    if (shares.get(j).getTrace() != null && AppPrincipal.of().getUser().equals(shares.get(j).getTrace().getCreationUser())) {
                        shareService.removeShare(shares.get(j).getId());
                    }
                }

                // remove the friend
                removed = principalUserFriends.remove(friendToRemove);
                principalUser.get(i).setFriends(principalUserFriends);
                // The list is saved even when remove found nothing, and the loop then moves on to
                // the next match.
                updateUser(principalUser.get(i));

                indexOfPrincipalUser=i;

                if(removed){
                    break;
                }
            }
        }
        // retrieve the user as friend
        MagUser friendUser = findUserById(idFriend).get();
        List<MagUserRef> friendUserFriends = friendUser.getFriends();
        // An empty principal result also ends here with false, after the friend has been loaded.
        if(friendUserFriends.isEmpty() || principalUser.isEmpty()) {
            return false;
        }else{
            removed = friendUserFriends.remove(principalUser.get(indexOfPrincipalUser).toRef());
            friendUser.setFriends(friendUserFriends);
            updateUser(friendUser);
        }
        return removed;
    }

    public NOptional<List<MagUserRef>> findFriendListByMagUserId(String id){
        MagUser magUser = findUserById(id).get();
        if(magUser!=null){
            return NOptional.of(magUser.getFriends());
        }
        return NOptional.ofEmpty(AppErrMsg.notFoundById("magUser", id));
    }

    public Boolean removeUser(String id) {
        entityManager.removeWithTrace(findUserById(id).get(), repo);

        return true;
    }

    /**
     * Every friend-list change in this class is persisted through this traced update.
     */
    public MagUser updateUser(MagUser magUser) {
        System.out.println("id="+magUser.getId());
        entityManager.updateWithTrace(magUser, repo);
        return magUser;
    }

    public NOptional<MagUser> findUserById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("magUser"));
        }
        return repo.findById(id);
    }

    /**
     * Only the first query result is used, because the loop returns on its first pass. That pass
     * gives either the entity reloaded by id or a missing-id result when the id is blank. No match
     * also gives a missing-id result.
     */
    public NOptional<MagUser> findUserByAppUserRef(AppUserRef userRef) {
        List<MagUser> user = findUserByQuery(new MagUserQuery()
                .whereUser()
                .includeLast(userRef));
        if(!user.isEmpty()){
            for (int i=0;i<user.size();i++){
                String magUserId = user.get(i).getId();
                if (NBlankable.isBlank(magUserId)) {
                    return NOptional.ofEmpty(AppErrMsg.missingId("userRef"));
                }
                return findUserById(magUserId);
            }
        }
        return NOptional.ofEmpty(AppErrMsg.missingId("userRef"));
    }

    /**
     * Same first-match lookup as findUserByAppUserRef, but it returns the match's reference.
     */
    public NOptional<MagUserRef> findUserRefByAppUserRef(AppUserRef userRef) {
        List<MagUser> user = findUserByQuery(new MagUserQuery()
                .whereUser()
                .includeLast(userRef));
        if(!user.isEmpty()){
            for (int i=0;i<user.size();i++){
                String magUserId = user.get(i).getId();
                if (NBlankable.isBlank(magUserId)) {
                    return NOptional.ofEmpty(AppErrMsg.missingId("userRef"));
                }
                return findUserRefById(magUserId);
            }
        }
        return NOptional.ofEmpty(AppErrMsg.missingId("userRef"));
    }

    public NOptional<MagUserRef> findUserRefById(String id) {
        return findUserById(id).map(MagUser::toRef);
    }

    public List<MagUser> findUserByQuery(MagUserQuery query) {
        return repo.findByQuery(query);
    }

    /**
     * Searches application users by name pattern and removes the principal and every user whose id
     * equals a friend's short name. For example, a principal u1 with friend short name u2 and hits
     * {u1,u2,u3} gives [u3]. A null pattern gives an empty list. Without a Magneto user for the
     * principal, the unfiltered hits are returned.
     */
    public NOptional<List<AppUser>> findAppUsersByNameLikeNotFriends(String nameLike){
        if(nameLike!=null){
            List<AppUser> users = appUsersModule.findUsersByQuery(new AppUserQuery().whereName().like(nameLike));
            MagUser currentMagUser = findUserByAppUserRef(AppPrincipal.of().getUser()).get();
            if(currentMagUser!=null){
                List<MagUserRef> friends = currentMagUser.getFriends();
                // The snapshot is iterated while entries are removed from the live list, so the
                // loop indexes are not shifted.
                List<AppUser> copyUsers = new ArrayList<>();
                copyUsers.addAll(users);
                if(users!=null && !users.isEmpty()) {
                    users.removeIf(u -> u.getId().equals(AppPrincipal.of().getUser().getId()));
                    if (friends != null && !friends.isEmpty()) {
                        for (int i = 0; i < friends.size(); i++) {
                            for(int j=0;j<copyUsers.size();j++){
                                // A friend is matched by comparing the application user id with
                                // the friend reference's short name.
                                if (copyUsers.get(j).getId().equals(friends.get(i).getShortName())) {
                                    users.remove(copyUsers.get(j));
                                }if(copyUsers.get(j).getId().equals(AppPrincipal.of().getUser().getId())){
                                    users.remove(copyUsers.get(j));
                                }

                            }
                        }
                        System.out.println("users= "+users);

                        return NOptional.of(users);
                    }
                }
            }
            return NOptional.of(users);
        }
        return NOptional.of(new ArrayList<>());
    }
}
