/*
 * Runs the messaging workflows over the group, member, thread and message services: resolving and
 * creating channels, editing membership, sending, copying or moving messages, replies, reactions
 * and read state, and pushing change notices over STOMP. A channel id names a group, one user's
 * self channel or two users' direct channel. Self and direct ids go through
 * findOrCreateChannelByUsers, which maps one user to a SELF group, two to DIRECT_MESSAGE and more
 * to ANONYMOUS_GROUP. Membership edits are planned by prepareAddRemoveUsers, then applied in place
 * or, in patchMessageGroup, turned into a switch to the new user set's channel. Many steps run
 * inside Sudo privileged blocks.
 */
package net.obnevex.protos.modules.messages.service.impl.business;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.modules.messages.dal.api.MxMessageGroupRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageThread;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.modules.messages.infra.model.AddItemBoundGroupRequest;
import net.obnevex.protos.modules.messages.infra.model.AddNamedMessageGroupRequest;
import net.obnevex.protos.modules.messages.infra.model.MessageChannelAction;
import net.obnevex.protos.modules.messages.infra.model.MxMessageChannel;
import net.obnevex.protos.modules.messages.infra.model.MxMessageChannelId;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.modules.messages.infra.model.MxMessageInteraction;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReaction;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReactionSummary;
import net.obnevex.protos.modules.messages.infra.model.MxMessageRemoveReplyRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReply;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReplyRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageToggleReactionRequest;
import net.obnevex.protos.modules.messages.infra.model.MxUserChannelsRequest;
import net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageGroupService;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageService;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageThreadService;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageUserService;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.stereotype.Service;

/**
 * Holds only injected collaborators and no per-call fields, so each method reads the acting user
 * from AppPrincipal.of() when it needs it.
 */
@Service
@Slf4j
public class MxMessageBusiness {
    /**
     * Same service type as messageGroupService; the class reads groups through either field.
     */
    @Autowired
    private MxMessageGroupService appMessageGroupService;
    /**
     * Used directly only by updateMessageGroupFormulas, which needs findById and update on the raw
     * entity.
     */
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
    @Autowired
    private MxMessageGroupService messageGroupService;
    @Autowired
    private MxMessageThreadService messageThreadService;

    /**
     * Optional bean: when no STOMP messaging is configured this stays null and sendWebSocketRaw
     * only logs the payload it would have sent, so storage operations still complete without any
     * push.
     */
    @Autowired(required = false)
    private SimpMessagingTemplate messagingTemplate;


    public List<MxMessageGroupRef> findMessageGroupRefsByQuery(MxMessageGroupQuery query) {
        return appMessageGroupService.findMessageGroupRefsByQuery(query);
    }

    public List<MxMessageGroup> findMessageGroupsByQuery(MxMessageGroupQuery query) {
        return appMessageGroupService.findMessageGroupsByQuery(query);
    }

    /**
     * Recomputes the stored usersCount of a group from its member records and writes the group
     * only when the count changed. Every record returned counts, so duplicate rows for one user
     * raise the count. Runs privileged, and the group must exist because the lookup result is
     * unwrapped with get().
     */
    public void updateMessageGroupFormulas(MxMessageGroupRef ref) {
        Sudo.runPrivileged(() -> {
            MxMessageGroup mxMessageGroup = appMessageGroupRepo.findById(ref.getId()).get();
            List<MxMessageUser> q = messageUserService.findMessageUsersByQuery(new MxMessageUserQuery().whereUserGroup()
                    .is(ref));
            // Skipping the update when the counts match avoids a write on every call.
            if(mxMessageGroup.getUsersCount()!=q.size()){
                mxMessageGroup.setUsersCount(q.size());
                appMessageGroupRepo.update(mxMessageGroup);
            }
        });
    }

    /**
     * Returns the groups of one type that the caller may see: those with a member record for the
     * caller, open ones, and those the caller owns. Each source adds only ids not already
     * collected, so a group found twice appears once. The result order follows HashMap iteration
     * and is not stable between calls.
     */
    public List<MxMessageGroup> findMyMessageGroups(MxMessageGroupType groupType) {
        // Keyed by group id because a user can have several member records pointing at the same
        // group; the first ref seen for each id is kept.
        Map<String, MxMessageGroupRef> memberOf = new HashMap<>();
        messageUserService.findMessageUsersByQuery(new MxMessageUserQuery().whereUser()
                        .is(AppPrincipal.of().getUser())
                ).stream().map(x -> x.getGroup())
                .forEach(x -> {
                    if (!memberOf.containsKey(x.getId())) {
                        memberOf.put(x.getId(), x);
                    }
                });
        Map<String, MxMessageGroup> ok = new HashMap<>();
        // an empty id list would not filter at all
        if (!memberOf.isEmpty()) {
            appMessageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                    .whereGroupType().is(groupType)
                    .whereId().includeAll(memberOf.values()).end()
            ).stream().forEach(x -> {
                if (!ok.containsKey(x.getId())) {
                    ok.put(x.getId(), x);
                }
            });
        }

        // Open groups are included whether or not the caller has a member record, in line with
        // findChannelUsers, which treats the users from findUsersRefs as members of any open
        // group.
        appMessageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                .whereGroupType().is(groupType)
                .whereOpen().is(true)
        ).stream().forEach(x -> {
            if (!ok.containsKey(x.getId())) {
                ok.put(x.getId(), x);
            }
        });

        // Owned groups are added last, so an owner without a member record still sees the group.
        appMessageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                .whereGroupType().is(groupType)
                .whereOwner().include(AppPrincipal.of().getUser()).end()
        ).forEach(x -> {
            if (!ok.containsKey(x.getId())) {
                ok.put(x.getId(), x);
            }
        });
        return new ArrayList<>(ok.values());
    }

    /**
     * Pushes a typing indicator for the given user, or for the caller when user is null, to every
     * other user of the channel on /topic/typing/<userId>. The payload carries the display text,
     * the fixed messageId "typing", the channel id and the typing flag, so clients can both show
     * and clear the indicator.
     */
    public void setUserIsTyping(AppUserRef user, String channelId, boolean typing) {
        if (user == null) {
            user = AppPrincipal.of().getUser();
        }
        // The typing user must exist; their display name builds the indicator text.
        AppUser typingUser = usersModule.findUserById(user.getId()).get();
        // Parsing and printing the id makes the payload carry the form MxMessageChannelId prints,
        // not the raw input string.
        channelId = MxMessageChannelId.of(channelId).get().toString();
        for (AppUserRef u : findChannelUsers(MxMessageChannelId.of(channelId).get())) {
            // The typing user never receives their own indicator; the comparison is by user id.
            if (!Objects.equals(u.getId(), typingUser.getId())) {
                String message = typingUser.getName() + " is typing..";
                Map<String, Object> jsonMessage = new HashMap<>();
                jsonMessage.put("message", message);
                jsonMessage.put("messageId", "typing");
                jsonMessage.put("channelId", channelId);
                jsonMessage.put("typing", typing);
                sendWebSocketRaw("/topic/typing/" + u.getId(), jsonMessage);
            }
        }
    }

    /**
     * Open groups list no initial users, but addNamedMessageGroup still gives the caller, as
     * owner, a member record.
     */
    public MxMessageGroup addOpenMessageGroup(
            String name
    ) {
        return addNamedMessageGroup(new AddNamedMessageGroupRequest().setName(name).setOpen(true).setUsers(new ArrayList<>()));
    }

    /**
     * Idempotent per item: a group is identified by item kind, item id and the ITEM_BOUND type, so
     * a second call for the same item returns the first match wrapped as existing. A new group is
     * named "<kind>:<id>" (kind "task", id "42" gives "task:42"), is open, is owned by the caller
     * and gets no member records.
     */
    public NCreated<MxMessageGroup> addItemBoundMessageGroup(AddItemBoundGroupRequest groupRequest) {
        NAssert.requireNamedNonBlank(groupRequest, "group");
        NAssert.requireNamedNonBlank(groupRequest.getItemKind(), "group.itemKind");
        NAssert.requireNamedNonBlank(groupRequest.getItemId(), "group.itemId");
        return Sudo.callPrivileged(() -> {
            List<MxMessageGroup> old = messageGroupService.findMessageGroupsByQuery(
                    new MxMessageGroupQuery()
                            .whereCustomItemId().eq(groupRequest.getItemId())
                            .whereCustomItemKind().eq(groupRequest.getItemKind())
                            .whereGroupType().eq(MxMessageGroupType.ITEM_BOUND)
            );
            if (old.size() > 0) {
                return NCreated.ofExisting(old.get(0));
            }
            MxMessageGroup group = new MxMessageGroup();
            group.setName(groupRequest.getItemKind() + ":" + groupRequest.getItemId());
            group.setGroupType(MxMessageGroupType.ITEM_BOUND);
            group.setCustomItemKind(groupRequest.getItemKind());
            group.setCustomItemId(groupRequest.getItemId());
            group.setOpen(true);
            group.setPermissions(new AppPermissionsInfo().setOwner(AppPrincipal.of().getUser()));
            return NCreated.ofNew(messageGroupService.addMessageGroup(group));
        });
    }

    /**
     * Creates a NAMED_GROUP owned by the caller, saving it first so that prepareAddRemoveUsers can
     * reload it by id, then adds a member record for each resolvable requested user. Because
     * addRemoveDistinctUsers requires the owner, the caller always ends up as an owner and admin
     * member even when not listed. Blank, duplicate or unknown user ids are dropped on the way;
     * the user list itself must not be null.
     */
    public MxMessageGroup addNamedMessageGroup(
            AddNamedMessageGroupRequest addUserGroupRequest
    ) {
        return Sudo.callPrivileged(() -> {
            MxMessageGroup group = new MxMessageGroup();
            group.setName(addUserGroupRequest.getName());
            group.setGroupType(MxMessageGroupType.NAMED_GROUP);
            group.setOpen(addUserGroupRequest.isOpen());
            group.setPermissions(new AppPermissionsInfo().setOwner(AppPrincipal.of().getUser()));
            messageGroupService.addMessageGroup(group);
            // Nothing to remove: the group is fresh, so every resolved user is new.
            addRemoveDistinctUsers(addUserGroupRequest.getUsers().toArray(new AppUserRef[0]), new AppUserRef[0], group.toRef());
            return group;
        });
    }


    /**
     * Finds or creates the direct or anonymous channel for the requested users plus the caller.
     * The at-least-two check runs before the caller is appended, so [A] from caller C has size 1
     * and throws, although appending C would give a two-user direct channel. [A, B] yields a
     * three-user anonymous channel including C, while [A, C] yields the A and C direct channel.
     */
    public NCreated<MxMessageChannel> addAnonymousMessageGroup(
            AddNamedMessageGroupRequest addUserGroupRequest
    ) {
        boolean fill = false;
        return Sudo.callPrivileged(() -> {
            List<AppUserRef> users = addUserGroupRequest.getUsers();
            NAssert.requireNamedNonNull(users, "users");
            // Drops null entries and repeated refs, as judged by the refs' equals, before
            // counting.
            users = users.stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
            NAssert.requireNamedTrue(users.size() > 1, "users");
            // Flags: self channel rejected, direct and anonymous accepted, caller appended, create
            // when missing, no unseen count.
            return findOrCreateChannelByUsers(users.toArray(new AppUserRef[0]), false, false, true, true,true,fill).get();
        });
    }

    /**
     * Plan produced by prepareAddRemoveUsers, keyed by user id throughout. userRefsToAdd holds ids
     * to insert (the owner may be among them even when already a member), userRefsToRemove ids of
     * current members to delete, oldUsersMap the surviving member record per user, oldUsersList
     * those records, currOwner the owner used for owner flags, and newUsers the membership that
     * results once the plan is applied.
     */
    private static class PrepareAddRemoveUsersResult {
        MxMessageGroup oldGroup;
        Map<String, AppUserRef> userRefsToAdd;
        Map<String, AppUserRef> userRefsToRemove;
        Map<String, MxMessageUser> oldUsersMap;
        AppUserRef currOwner;
        List<MxMessageUser> oldUsersList;
        Map<String, AppUserRef> newUsers;

    }

    /**
     * Turns refs into a map from user id to a ref rebuilt from the stored user. Null refs and
     * blank ids are dropped, ids are stripped and deduplicated before the lookup, and ids with no
     * stored user simply do not appear. For example [" u1", "u1", null] leads to a single lookup
     * of "u1" and at most one entry. Null input yields an empty map.
     */
    private Map<String, AppUserRef> userIdsToRefMap(AppUserRef[] users) {
        List<AppUserRef> userRefsToAddRefs = users == null ? new ArrayList<>() : Arrays.stream(users)
                .map(x -> x == null ? null : x.getId())
                .filter(x -> !NBlankable.isBlank(x))
                .map(NStringUtils::strip)
                .distinct()
                .map(AppUserRef::of)
                .collect(Collectors.toList());
        // Skips the user query entirely when no id survived filtering.
        return userRefsToAddRefs.isEmpty() ? new HashMap<>() :
                usersModule.findUsersByQuery(new AppUserQuery().whereId().includeAll(userRefsToAddRefs).end()
                ).stream().collect(Collectors.toMap(AppUser::getId, AppUser::toRef));
    }

    /**
     * Loads the group, its owner and its current member records, then plans the change; the group
     * must exist.
     */
    private PrepareAddRemoveUsersResult prepareAddRemoveUsers(AppUserRef[] usersToAdd, AppUserRef[] usersToRemove,
                                                              MxMessageGroupRef grp,
                                                              boolean requireOwner) {
        MxMessageGroup oldGroup = messageGroupService.findMessageGroupById(grp.getId()).get();
        // A group without permissions has no owner here, and planning then falls back to the
        // caller.
        AppUserRef currOwner = oldGroup.getPermissions() == null ? null : oldGroup.getPermissions().getOwner();
        List<MxMessageUser> oldUsersList = messageUserService.findMessageUsersByQuery(
                new MxMessageUserQuery().whereUserGroup().is(grp)
        );
        return prepareAddRemoveUsers(usersToAdd, usersToRemove, requireOwner, oldGroup, currOwner, oldUsersList);
    }

    /**
     * Plans a membership change without applying it, except that duplicate member records for one
     * user are hard-deleted here. The owner defaults to the caller when none is given. Worked
     * case: members {o,a,b}, add [b,c], remove [b,x], owner o, requireOwner true. b cancels out, x
     * is no member and is dropped, adds become {c,o}, removes end empty, and newUsers is
     * {o,a,b,c}.
     */
    private PrepareAddRemoveUsersResult prepareAddRemoveUsers(AppUserRef[] usersToAdd, AppUserRef[] usersToRemove, boolean requireOwner, MxMessageGroup oldGroup, AppUserRef currOwner, List<MxMessageUser> oldUsersList) {
        PrepareAddRemoveUsersResult r = new PrepareAddRemoveUsersResult();
        r.oldGroup = oldGroup;
        r.currOwner = currOwner;
        if (r.currOwner == null) {
            r.currOwner = AppPrincipal.of().getUser();
        }
        r.userRefsToAdd = userIdsToRefMap(usersToAdd);
        r.userRefsToRemove = userIdsToRefMap(usersToRemove);
        // An id requested for both adding and removing is dropped from both sets, so the request
        // leaves that user as they were.
        Set<String> intersect = new HashSet<>(r.userRefsToAdd.keySet());
        intersect.retainAll(r.userRefsToRemove.keySet());
        for (String s : intersect) {
            r.userRefsToAdd.remove(s);
            r.userRefsToRemove.remove(s);
        }

        r.oldUsersMap = new HashMap<>();
        r.oldUsersList = oldUsersList;
        // Iterates over a copy because duplicates are removed from oldUsersList inside the loop.
        // The first record per user id is kept, and later ones are hard-deleted when they have an
        // id. The list passed in and r.oldUsersList are the same object, so the caller's list
        // changes too.
        for (MxMessageUser oldUser : new ArrayList<>(r.oldUsersList)) {
            if (r.oldUsersMap.containsKey(oldUser.getUser().getId())) {
                if (oldUser.getId() != null) {
                    messageUserService.removeMessageUser(oldUser.getId(), RemoveStrategy.HARD);
                }
                r.oldUsersList.remove(oldUser);
            } else {
                r.oldUsersMap.put(oldUser.getUser().getId(), oldUser);
            }
        }
        // Existing members need no insert, so they leave the add set.
        for (MxMessageUser oldUser : r.oldUsersList) {
            r.userRefsToAdd.remove(oldUser.getUser().getId());
        }
        // Only current members can be removed, so other ids leave the remove set; the loop walks a
        // copy of the key set because entries are removed inside it.
        for (String s : new HashSet<>(r.userRefsToRemove.keySet())) {
            if (!r.oldUsersMap.containsKey(s)) {
                r.userRefsToRemove.remove(s);
            }
        }
        // With requireOwner the owner can never be removed and is always placed in the add set.
        // addRemoveDistinctUsers skips ids that already have a member record, so this only inserts
        // the owner when missing.
        if (requireOwner) {
            r.userRefsToRemove.remove(r.currOwner.getId());
            r.userRefsToAdd.put(r.currOwner.getId(), r.currOwner);
        }
        // newUsers is old members, minus removals, plus additions; patchMessageGroup reads its
        // size to choose a self, direct or anonymous channel.
        r.newUsers = new HashMap<>();
        for (MxMessageUser oldUser : r.oldUsersList) {
            r.newUsers.put(oldUser.getUser().getId(), oldUser.getUser());
        }
        for (String oldUser : r.userRefsToRemove.keySet()) {
            r.newUsers.remove(oldUser);
        }
        for (AppUserRef newUser : r.userRefsToAdd.values()) {
            r.newUsers.put(newUser.getId(), newUser);
        }
        return r;
    }

    /**
     * Applies a plan in place on one group: deletes the member records of removed users and
     * inserts records for added users who have none, flagging the owner's record as owner and
     * admin. The owner is always kept because the plan is built with requireOwner true.
     */
    private void addRemoveDistinctUsers(AppUserRef[] usersToAdd, AppUserRef[] usersToRemove,
                                        MxMessageGroupRef grp
    ) {
        PrepareAddRemoveUsersResult r = prepareAddRemoveUsers(usersToAdd, usersToRemove, grp, true);
        // Rebinds grp to a ref built from the loaded group, which the new member records point at.
        grp = r.oldGroup.toRef();
        if (r.userRefsToAdd.isEmpty() && r.userRefsToRemove.isEmpty()) {
            //already finished
            return;
        }

        for (String user : r.userRefsToRemove.keySet()) {
            MxMessageUser o = r.oldUsersMap.get(user);
            if (o != null) {
                // Hard removal deletes the member record outright; the map entry goes too, so the
                // add loop below cannot treat the user as a current member.
                messageUserService.removeMessageUser(o.getId(), RemoveStrategy.HARD);
                r.oldUsersMap.remove(user);
            }
        }
        for (String user : r.userRefsToAdd.keySet()) {
            if (!r.oldUsersMap.containsKey(user)) {
                // Each added id was already resolved by userIdsToRefMap; this lookup reloads the
                // user to copy its display name onto the record.
                AppUser appUser = usersModule.findUserById(user).get();
                MxMessageUser mu = new MxMessageUser();
                mu.setName(appUser.getName());
                mu.setUser(appUser.toRef());
                mu.setGroup(grp);
                if (Objects.equals(r.currOwner.getId(), appUser.getId())) {
                    mu.setOwner(true);
                    mu.setAdmin(true);
                }
                messageUserService.addMessageUser(mu);
                // Keeping the plan's map and list in step with the inserts means a repeated id
                // would not be inserted twice.
                r.oldUsersMap.put(user, mu);
                r.oldUsersList.add(mu);
            }
        }
    }

    /**
     * Lists the users who belong to a channel. An open group counts every user returned by
     * findUsersRefs, a closed group is read from its member records, a self channel yields its one
     * user, and any other id is read as two users, user1 then user2.
     */
    public List<AppUserRef> findChannelUsers(MxMessageChannelId channelId) {
        if (channelId.isGroup()) {
            MxMessageGroup g = messageGroupService.findMessageGroupById(channelId.getGroup()).get();
            if (g.isOpen()) {
                //open group : all users are members
                return findUsersRefs();
            }
            return messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                            .whereUserGroup().is(MxMessageGroupRef.of(channelId.getGroup())))
                    .stream().map(x -> x.getUser()).collect(Collectors.toList());
        } else if (channelId.isSelf()) {
            AppUser selfUser = usersModule.findUserById(channelId.getSelf()).get();
            return new ArrayList<>(Arrays.asList(selfUser.toRef()));
        } else {
            return new ArrayList<>(Arrays.asList(
                    usersModule.findUserById(channelId.getUser1()).get().toRef(),
                    usersModule.findUserById(channelId.getUser2()).get().toRef()
            ));
        }
    }

    /**
     * Stores a message in its channel and pushes it to the other channel users. The channel is
     * resolved with create true, so sending to a self or direct id whose group does not exist yet
     * creates it first, and the message then carries the channel's own id string. Only a channel
     * user or a privileged caller may send; otherwise AppSecurityException is raised before the
     * message is stored.
     */
    public MxMessage sendMessage(MxMessage message) {
        MxMessageChannelId cid = MxMessageChannelId.of(message.getChannelId()).get();
        // get().get() unwraps the optional result and then the created-or-existing wrapper.
        MxMessageChannel channel = findOrCreateChannel(cid, true,false).get().get();
        message.setChannelId(channel.getChannelId());
        // Captured before Sudo.runPrivileged so the membership and privilege check below looks at
        // the caller as seen outside the privileged block.
        AppPrincipal caller = AppPrincipal.of();
        Sudo.runPrivileged(() -> {
            List<AppUserRef> channelUsers = new ArrayList<>();
                channelUsers = findChannelUsers(cid);
                // A caller without a user compares as null, so it only passes the check when
                // privileged.
                boolean inRoom = channelUsers.stream()
                        .anyMatch(x -> Objects.equals(x.getId(), caller.getUser() == null ? null : caller.getUser().getId()));
                if (!inRoom && !caller.isPrivileged()) {
                    throw new AppSecurityException(caller.getName() + " cannot chat in a channel he is not in", ""
                            + "SECURITY_MESSAGES_INVALID_CHANNEL");
                }
            // Stored only after the check passes. Each recipient then gets its own copy with
            // recipientUser set, so no payload object is shared between users.
            messageService.addMessage(message);
                sendWebSocket("message-added",
                        channelUsers
                        , user -> {
                            MxMessage m = message.copy();
                            m.setRecipientUser(user);
                            return m;
                        }
                );
        });
        return message;
    }

    /**
     * Sends one payload per channel user on /topic/<channelName>/<userId>, skipping the current
     * principal's user; channel "message-added" and user "u7" give "/topic/message-added/u7". The
     * supplier builds each recipient's payload.
     */
    private <T> void sendWebSocket(String channelName, List<AppUserRef> channelUsers, Function<AppUserRef, T> supplier) {
        for (AppUserRef user : channelUsers) {
            if (!Objects.equals(user.getId(), AppPrincipal.of().getUser() == null ? null : AppPrincipal.of().getUser().getId())) {
                sendWebSocketRaw("/topic/" + channelName + "/" + user.getId(), supplier.apply(user));
            }
        }
    }

    /**
     * Single exit point for pushes; convertAndSend converts the object with the template's message
     * converter before sending.
     */
    private void sendWebSocketRaw(String topic, Object obj) {
        if (messagingTemplate == null) {
            log.debug("Websocket/STOMis not wired. MISS SENDING on topic {} the payload {}", topic, obj);
            return;
        }
        messagingTemplate.convertAndSend(topic, obj);
        log.debug("SENDING on topic {} the payload {}", topic, obj);
    }

    /**
     * Finds or creates the SELF channel of one user. The caller is not appended, so a null ref
     * leaves the list empty and revalidateDistinctUsers throws; an unknown user also throws there.
     */
    public MxMessageChannel findSelfChannel(AppUserRef u) {
        return findOrCreateChannelByUsers(new AppUserRef[]{u}, true, false, false, false, true,false).get().get();
    }

    /**
     * Lists every visible ANONYMOUS_GROUP as a channel with no thread and no unseen count; the
     * caller's membership is not consulted here.
     */
    public MxMessageChannel[] findAnonymousGroupChannels() {
        return messageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery().whereGroupType().is(MxMessageGroupType.ANONYMOUS_GROUP)
                        .whereVisible().is(true)
                )
                .stream()
                .map(gg -> buildChannel(gg, null, false))
                .filter(gg -> gg != null)
                .toArray(MxMessageChannel[]::new);
    }

    /**
     * Same as findAnonymousGroupChannels, for NAMED_GROUP groups.
     */
    public MxMessageChannel[] findNamedGroupChannels() {
        return messageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery().whereGroupType().is(MxMessageGroupType.NAMED_GROUP)
                        .whereVisible().is(true)
                )
                .stream()
                .map(gg -> buildChannel(gg, null, false))
                .filter(gg -> gg != null)
                .toArray(MxMessageChannel[]::new);
    }

    /**
     * Builds the direct channel between the caller and each user from findUsersRefs. The caller's
     * own entry is skipped unless request.isSelf(). With create, missing channels are created and
     * unseen counts filled; without create, users whose channel does not exist are left out of the
     * array.
     */
    public MxMessageChannel[] findOrCreateUserChannels(MxUserChannelsRequest request) {
        List<AppUserRef> usersRefs = findUsersRefs();
        return usersRefs.stream()
                .map(x -> {
                    // Requires a caller with a user, since getUser().getId() is read directly.
                    if (!request.isSelf() && Objects.equals(x.getId(), AppPrincipal.of().getUser().getId())) {
                        return null;
                    }
                    NOptional<NCreated<MxMessageChannel>> c = findOrCreateChannel(MxMessageChannelId.ofUsers(AppPrincipal.of()
                            .getUser().getId(), x.getId()), request.isCreate(),request.isCreate());
                    if (request.isCreate()) {
                        return c.get().get();
                    } else {
                        if (c.isPresent()) {
                            return c.get().get();
                        }
                        return null;
                    }
                }).filter(Objects::nonNull).toArray(MxMessageChannel[]::new);
    }

    /**
     * String form of the overload below; the id must parse.
     */
    public NOptional<NCreated<MxMessageChannel>> findOrCreateChannel(String id, boolean create, boolean fill) {
        return findOrCreateChannel(MxMessageChannelId.of(id).get(), create,fill);
    }

    /**
     * Looks up a user's member record in a group. When none exists and create is set, it inserts
     * one holding only user and group, with no name and no owner or admin flag. A blank user or
     * group gives an empty result, and with several records the first one returned is used.
     */
    public NOptional<NCreated<MxMessageUser>> findOrCreateMessageUser(AppUserRef u, MxMessageGroupRef g, boolean create) {
        if (NBlankable.isBlank(u) || NBlankable.isBlank(g)) {
            return NOptional.ofNamedEmpty("message user");
        }
        List<MxMessageUser> old = messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                .whereUserGroup().is(g)
                .whereUser().is(u));
        if (old.isEmpty()) {
            if (create) {
                MxMessageUser r = new MxMessageUser();
                r.setUser(u);
                r.setGroup(g);
                messageUserService.addMessageUser(r);
                return NOptional.of(NCreated.ofNew(r));
            }
            return NOptional.ofNamedEmpty("message user");
        }
        return NOptional.of(NCreated.ofExisting(old.get(0)));
    }

    /**
     * The thread of a channel id, by id or name; a missing one is made in the group when asked,
     * under the given id.
     */
    private MxMessageThreadRef findOrCreateThread(MxMessageGroup group, String thread, boolean create) {
        // A channel id without a thread means the group's channel as a whole, so no thread is
        // looked up or created.
        if (thread == null) {
            return null;
        }
        // Tries the string as a thread id first and falls back to a thread name.
        MxMessageThread t = messageThreadService.findMessageThreadById(thread)
                .orElseGetOptionalFrom(() -> messageThreadService.findMessageThreadByName(thread)).orNull();
        // A created thread uses the given string as id, name and short name, belongs to the group
        // and is owned by the caller.
        if (t == null && create) {
            t = new MxMessageThread();
            t.setId(thread);
            t.setName(thread);
            t.setShortName(thread);
            t.setGroup(group.toRef());
            t.setPermissions(new AppPermissionsInfo().setOwner(AppPrincipal.of().getUser()));
            messageThreadService.addMessageThread(t);
        }
        return t == null ? null : t.toRef();
    }

    /**
     * Builds the channel view of a group. Every type except ANONYMOUS_GROUP shows the group name;
     * that type shows its long name or, when blank, the members' short names sorted and joined
     * with commas (members "Zoe" and "Ann" give "Ann,Zoe"). With fill, the unseen count comes from
     * the caller's member record, which is looked up but never created, so a non-member gets no
     * count.
     */
    private MxMessageChannel buildChannel(MxMessageGroup group, MxMessageThreadRef thread, boolean fill) {
        String name;
        switch (group.getGroupType()) {
            case NAMED_GROUP: {
                //show group name
                name = group.getName();
                break;
            }
            case SELF: {
                //show one user name
                name = group.getName();
                break;
            }
            case DIRECT_MESSAGE: {
                //show group name
                name = group.getName();
                break;
            }
            case ANONYMOUS_GROUP: {
                //show map user names
                name = !NBlankable.isBlank(group.getLongName()) ? group.getLongName()
                        : messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                                .whereUserGroup().is(group.toRef())).stream()
                        .map(MxMessageUser::getUser)
                        .sorted(Comparator.comparing(AppItemRef::getShortName))
                        .map(AppItemRef::getShortName)
                        .collect(Collectors.joining(","));
                break;
            }
            case ITEM_BOUND: {
                //show group name
                name = group.getName();
                break;
            }
            default: {
                // Raised for any group type this switch does not list.
                throw new IncompatibleClassChangeError();
            }
        }
        String preferredName = name;
        MxMessageChannel item = MxMessageChannel.ofGroup(group, preferredName, thread);
        if (fill) {
            NCreated<MxMessageUser> li = findOrCreateMessageUser(AppPrincipal.of().getUser(), group.toRef(), false).orNull();
            if (li != null) {
                item.setUnseenCount(li.get().getNotSeen());
            }
        }
        return item;
    }

    /**
     * Resolves a channel id, creating missing pieces when create is set. Self and direct ids
     * resolve their users with privileges and go through findOrCreateChannelByUsers with every
     * kind accepted and the caller appended, so the caller is always among the channel users. A
     * self id of another user X becomes [X, caller], the direct channel of the two. Group ids need
     * an existing group; a named thread is found or, with create, added. Group channels are always
     * reported as existing, even when the thread is new.
     */
    public NOptional<NCreated<MxMessageChannel>> findOrCreateChannel(MxMessageChannelId id, boolean create,boolean fill) {
        NAssert.requireNamedNonNull(id, "id");
        if (id.isSelf() || id.isDirectMessage()) {
            AppUser u1 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser1()).get());
            if (u1 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            // A self id has no second user, so the array holds a null entry that revalidation
            // drops.
            AppUser u2 = id.getUser2() == null ? null : Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser2()).get());

            return findOrCreateChannelByUsers(new AppUserRef[]{u1.toRef(), u2 == null ? null : u2.toRef()}, true, true, true, true,create,fill);
        }else if (id.isGroup()) {
            MxMessageGroup g = messageGroupService.findMessageGroupById(id.getGroup()).orNull();
            MxMessageThreadRef t = g == null ? null : findOrCreateThread(g, id.getThread(), create);
            // A thread id that matches no thread and is not created makes the channel not found
            // rather than falling back to the whole group.
            if (g != null && (t != null || id.getThread() == null)) {
                return NOptional.of(NCreated.ofExisting(buildChannel(g, t, fill)));
            }
            return NOptional.ofNamedEmpty(id.toString());
        }else  {
            return NOptional.ofNamedEmpty(id.toString());
        }

    }

    /**
     * Resolves a channel id without appending the caller. Self and direct ids still call
     * findOrCreateChannelByUsers with create true, so a missing SELF or DIRECT_MESSAGE group is
     * created here as well; only group threads are never created. A direct id without a second
     * user is handled as the self channel of user1.
     */
    public NOptional<MxMessageChannel> findChannel(MxMessageChannelId id, boolean fill) {
        NAssert.requireNamedNonNull(id, "id");
        if (id.isSelf()) {
            AppUser u1 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser1()).get());
            if (u1 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            return findOrCreateChannelByUsers(new AppUserRef[]{u1.toRef()}, true, false, false, false, true,fill).map(x -> x.get());
        } else if (id.isDirectMessage()) {
            AppUser u1 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser1()).get());
            if (u1 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            if(id.getUser2()==null){
                return findOrCreateChannelByUsers(new AppUserRef[]{u1.toRef()}, true, false, false, false, true,fill).map(x -> x.get());
            }
            AppUser u2 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser2()).get());
            if (u2 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            // Exactly two users: the same user twice makes revalidation throw, and self or
            // anonymous results are rejected.
            return findOrCreateChannelByUsers(new AppUserRef[]{u1.toRef(), u2.toRef()}, false, true, false, false, true,fill).map(x -> x.get());
        } else if (id.isGroup()) {
            MxMessageGroup g = messageGroupService.findMessageGroupById(id.getGroup()).orNull();
            // Threads are only looked up here, never added.
            MxMessageThreadRef t = g == null ? null : findOrCreateThread(g, id.getThread(), false);
            if (g != null && (t != null || id.getThread() == null)) {
                return NOptional.of(buildChannel(g, t, fill));
            }
            return NOptional.ofNamedEmpty(id.toString());
        } else {
            return NOptional.ofNamedEmpty(id.toString());
        }
    }


    /**
     * Finds or creates the channel of exactly the given users without appending the caller; one
     * user or more are all accepted.
     */
    public MxMessageChannel findChannelByUsers(AppUserRef[] users) {
      return findOrCreateChannelByUsers(users, true,  true, true, false, true,false).get().get();
    }

    /**
     * Maps a stored thread to its group's channel. Nothing is created; a null argument or a
     * missing thread or group gives an empty result.
     */
    public NOptional<MxMessageChannel> findOrCreateChannelByThread(MxMessageThread thread) {
        MxMessageThread t = messageThreadService.findMessageThreadById(thread == null ? null : thread.getId()).orNull();
        if (t != null) {
            MxMessageGroup g = messageGroupService.findMessageGroupById(t.getGroup() == null ? null : t.getGroup().getId()).orNull();
            if (g != null) {
                return NOptional.of(buildChannel(g, t.toRef(), false));
            }
        }
        return NOptional.ofNamedEmpty("not found group");
    }

    /**
     * Central resolver from a user set to a channel. The three accept flags gate the allowed set
     * sizes and throw IllegalArgumentException otherwise; appendSelf adds the caller; create
     * inserts a missing group; fill sets the unseen count of an existing channel and, unlike
     * buildChannel, creates the caller's member record when needed. One user maps to a SELF group,
     * two to a DIRECT_MESSAGE group and three or more to an ANONYMOUS_GROUP. Newly created
     * channels never carry an unseen count.
     */
    public NOptional<NCreated<MxMessageChannel>> findOrCreateChannelByUsers(AppUserRef[] users, boolean acceptSelf, boolean acceptDirectMessage, boolean acceptAnonymous, boolean appendSelf, boolean create,boolean fill) {
        // Throws on an empty list or on duplicate or unknown users, so the size checks below only
        // see resolved, distinct users.
        users = revalidateDistinctUsers(users, appendSelf, true);
        if (users.length == 0) {
            return NOptional.ofNamedEmpty("not found group");
        }
        if (users.length == 1) {
            if (!acceptSelf) {
                throw new IllegalArgumentException("invalid group, did not expect a self group");
            }
            AppUser user = usersModule.findUserById(users[0].getId()).orNull();
            if (user == null) {
                return NOptional.ofNamedEmpty("not found self group");
            }
            // A self group is matched on its exact user id set being this one user and on the SELF
            // type.
            List<MxMessageGroupRef> li = messageGroupService.findMessageGroupRefsByQuery(new MxMessageGroupQuery()
                    .whereExactUserIds().includeLast(users[0].getId())
                    .whereGroupType().is(MxMessageGroupType.SELF));
            if (!li.isEmpty()) {
                MxMessageGroupRef gr = li.get(0);
                MxMessageChannel b = MxMessageChannel.ofSelf(user.toRef(), user.getName()
                        , gr
                        , null
                );
                // With fill the caller's member record in the self group is created when missing,
                // including when the caller is not the self group's user.
                if(fill) {
                    MxMessageUser mu = findOrCreateMessageUser(AppPrincipal.of().getUser(), gr, true).get().get();
                    b.setUnseenCount(mu.getNotSeen());
                }
                return NOptional.of(NCreated.ofExisting(b));
            }
            // The group is added first so its id can be reused as the id of its default thread;
            // the owner's member record is flagged owner and admin.
            if(create) {
                MxMessageGroup mg = new MxMessageGroup();
                mg.setShortName(user.getShortName());
                mg.setName(user.getName());
                mg.setGroupType(MxMessageGroupType.SELF);
                mg.setOpen(false);
                mg.setPermissions(new AppPermissionsInfo().setOwner(user.toRef()));
                messageGroupService.addMessageGroup(mg);

                MxMessageThread mt = new MxMessageThread();
                mt.setId(mg.getId());
                mt.setGroup(mg.toRef());
                mt.setShortName(mg.getShortName());
                mt.setName(mg.getName());
                mt.setGroupType(MxMessageGroupType.SELF);
                mt.setOpen(false);
                mt.setPermissions(new AppPermissionsInfo().setOwner(user.toRef()));
                mt.setDefaultThread(true);
                messageThreadService.addMessageThread(mt);

                MxMessageUser mu = new MxMessageUser();
                mu.setName(user.getName());
                mu.setUser(user.toRef());
                mu.setGroup(mg.toRef());
                mu.setOwner(true);
                mu.setAdmin(true);
                messageUserService.addMessageUser(mu);

                MxMessageChannel b = MxMessageChannel.ofSelf(user.toRef(), user.getName(), mg.toRef(), null);
                return NOptional.of(NCreated.ofNew(b));
            }
            return NOptional.ofNamedEmpty("not found self group");
        }
        if (users.length == 2 && !acceptDirectMessage) {
            throw new IllegalArgumentException("invalid group, did not expect a direct message group");
        }
        if (users.length > 2 && !acceptAnonymous) {
            throw new IllegalArgumentException("invalid group, did not expect an anonymous group");
        }

        String preferredGroupName = null;
        // For two users, an existing DIRECT_MESSAGE group matched on both ids is reused, the first
        // match winning. Its name is its long name or, when blank, the members' short names sorted
        // and joined by commas.
        if (users.length == 2) {
            List<MxMessageGroup> g = findDirectMessageGroupsByUsers(users[0], users[1], false);
            if (!g.isEmpty()) {
                MxMessageGroup gg = g.get(0);
                if (!NBlankable.isBlank(gg.getLongName())) {
                    preferredGroupName = gg.getLongName();
                } else {
                    preferredGroupName = messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                                    .whereUserGroup().is(gg.toRef())).stream()
                            .map(MxMessageUser::getUser)
                            .sorted(Comparator.comparing(AppItemRef::getShortName))
                            .map(AppItemRef::getShortName)
                            .collect(Collectors.joining(","));
                }
                MxMessageChannel b = MxMessageChannel.ofGroup(g.get(0), preferredGroupName, null);
                if(fill) {
                    MxMessageUser mu = findOrCreateMessageUser(AppPrincipal.of().getUser(), g.get(0).toRef(), true).get().get();
                    b.setUnseenCount(mu.getNotSeen());
                }
                return NOptional.of(NCreated.ofExisting(b));
            }
        } else {
            // For three or more users, only an ANONYMOUS_GROUP matching these exact users and
            // owned by one of them is reused; the users were already revalidated, so no second
            // lookup runs.
            List<MxMessageGroup> g = findMessageAnonymousGroupsByUsers(users, true, false);
            if (!g.isEmpty()) {
                MxMessageGroup gg = g.get(0);
                if (!NBlankable.isBlank(gg.getLongName())) {
                    preferredGroupName = gg.getLongName();
                } else {
                    preferredGroupName = messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                                    .whereUserGroup().is(gg.toRef())).stream()
                            .map(MxMessageUser::getUser)
                            .sorted(Comparator.comparing(AppItemRef::getShortName))
                            .map(AppItemRef::getShortName)
                            .collect(Collectors.joining(","));
                }
                MxMessageChannel b = MxMessageChannel.ofGroup(gg, preferredGroupName, null);
                if(fill) {
                    MxMessageUser mu = findOrCreateMessageUser(AppPrincipal.of().getUser(), gg.toRef(), true).get().get();
                    b.setUnseenCount(mu.getNotSeen());
                }
                return NOptional.of(NCreated.ofExisting(b));
            }
        }
        // Creation path. The type follows the count: two users give DIRECT_MESSAGE, more give
        // ANONYMOUS_GROUP. The name is a random UUID, shortName comes from
        // generateAnonymousGroupName in input order, longName joins all short names sorted. Short
        // names "bob", "al", "cy" give shortName "bob, al, cy" and longName "al,bob,cy". The
        // caller owns the group and its default thread, which reuses the group id, and only the
        // caller's member record gets owner and admin flags.
        if(create) {
            String groupName = generateAnonymousGroupName(users);
            // Copied into an effectively final local so the lambda can read it.
            AppUserRef[] finalUsers = users;
            MxMessageGroup gg = Sudo.callPrivileged(() -> {
                MxMessageGroup newGroup = new MxMessageGroup();
                newGroup.setShortName(groupName);
                newGroup.setName(UUID.randomUUID().toString());
                String names = Arrays.stream(finalUsers).map(x -> x.getShortName()).sorted().collect(Collectors.joining(","));
                newGroup.setLongName(names);
                if (finalUsers.length == 2) {
                    newGroup.setGroupType(MxMessageGroupType.DIRECT_MESSAGE);
                } else {
                    newGroup.setGroupType(MxMessageGroupType.ANONYMOUS_GROUP);
                }
                newGroup.setOpen(false);
                newGroup.setPermissions(new AppPermissionsInfo().setOwner(AppPrincipal.of().getUser()));
                messageGroupService.addMessageGroup(newGroup);
                //add one thread
                MxMessageThread newThread = new MxMessageThread();
                newThread.setId(newGroup.getId());
                newThread.setGroup(newGroup.toRef());
                newThread.setShortName(newGroup.getShortName());
                newThread.setName(newGroup.getName());
                newThread.setGroupType(newGroup.getGroupType());
                newThread.setOpen(false);
                newThread.setPermissions(new AppPermissionsInfo().setOwner(AppPrincipal.of().getUser()));
                newThread.setDefaultThread(true);
                messageThreadService.addMessageThread(newThread);

                for (AppUserRef user : finalUsers) {
                    MxMessageUser newUser = new MxMessageUser();
                    newUser.setName(user.getName());
                    newUser.setUser(user);
                    newUser.setGroup(newGroup.toRef());
                    if (Objects.equals(AppPrincipal.of().getUser().getId(), user.getId())) {
                        newUser.setOwner(true);
                        newUser.setAdmin(true);
                    }
                    messageUserService.addMessageUser(newUser);
                }
                return newGroup;
            });
            // The new channel gets a null preferred name, unlike the found branches above, which
            // pass the long name or member list.
            return NOptional.of(NCreated.ofNew(MxMessageChannel.ofGroup(gg, null, null)));
        }
        // Reached only when create is false and nothing matched.
        if (users.length == 2) {
            return NOptional.ofNamedEmpty("not found direct group");
        }
        return NOptional.ofNamedEmpty("not found anonymous group");
    }

    /**
     * Joins up to three short names with ", " and marks further users with "...". Tracing [a, b,
     * c, d, e]: after a, b and c the count is 3, so the fourth step appends ", " then "..." and
     * stops, giving "a, b, c, ..."; with exactly three users no ellipsis is added.
     */
    private String generateAnonymousGroupName(AppUserRef[] users) {
        StringBuilder groupNameBuilder = new StringBuilder();
        int count = 0;

        for (AppUserRef user : users) {
            if (!groupNameBuilder.isEmpty()) {
                groupNameBuilder.append(", ");
            }
            if (count >= 3) {
                groupNameBuilder.append("...");
                break;
            }
            groupNameBuilder.append(user.getShortName());
            count++;
        }
        return groupNameBuilder.toString();
    }

    /**
     * distinct valid users, resolved against the users module
     */
    private AppUserRef[] revalidateDistinctUsers(AppUserRef[] users, boolean appendSelf, boolean failFast) {
        List<AppUserRef> distinctUsers = new ArrayList<>();
        if (users != null) {
            for (AppUserRef u : users) {
                if (u != null) {
                    distinctUsers.add(u);
                }
            }
        }
        // Removes every entry for the caller before appending one, so the caller appears once
        // whatever the input held.
        if (appendSelf) {
            distinctUsers.removeIf(x -> Objects.equals(x.getId(), AppPrincipal.of().getUser().getId()));
            distinctUsers.add(AppPrincipal.of().getUser());
        }

        // failFast turns an empty set into an error; otherwise an empty array is returned.
        if (distinctUsers.isEmpty()) {
            if (failFast) {
                throw new IllegalArgumentException("invalid group with empty users");
            }
            return new AppUserRef[0];
        }
        // Refs are rebuilt from stored users, in the order the query returns them. The query
        // matches by id, so duplicates collapse and unknown ids vanish: [a, a] yields one user,
        // and with failFast the size mismatch of 1 against 2 throws.
        AppUserRef[] newUsers = usersModule.findUsersByQuery(new AppUserQuery().whereId().includeAll(distinctUsers).end()).stream().map(x -> x.toRef()).toArray(AppUserRef[]::new);
        if (failFast) {
            if (newUsers.length != distinctUsers.size()) {
                throw new IllegalArgumentException("invalid users, possible duplicates of invalid users");
            }
        }
        return newUsers;


    }

    /**
     * Revalidating form: duplicate and unknown users are dropped first, without failing.
     */
    public List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact) {
        return findMessageAnonymousGroupsByUsers(users, exact, true);
    }

    /**
     * Finds ANONYMOUS_GROUP groups owned by one of the given users and filtered with
     * whereExactUserIds on their ids; with exact, the stored usersCount must also equal the number
     * of users. An exact search with one user or none returns an empty list without querying.
     */
    public List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact, boolean revalidateIds) {
        if (revalidateIds) {
            users = revalidateDistinctUsers(users, false, false);
        }
        if (exact && users.length <= 1) {
            return new ArrayList<>();
        }
        return messageGroupService.findMessageGroupsByQuery(
                new MxMessageGroupQuery()
                        .whereGroupType().is(MxMessageGroupType.ANONYMOUS_GROUP)
                        .whereOwner().includeAll(Arrays.asList(users)).end()
                        .whereUsersCount().eq(exact ? (long) users.length : null).end()
                        .whereExactUserIds().includeAll(Arrays.asList(users).stream().map(x -> x.getId()).toList()).end()
        );

    }


    /**
     * Finds DIRECT_MESSAGE groups for a pair of users. With revalidateIds the pair must resolve to
     * two distinct existing users, otherwise the result is empty; passing the same user twice
     * collapses to one and returns no groups.
     */
    public List<MxMessageGroup> findDirectMessageGroupsByUsers(AppUserRef user1, AppUserRef user2, boolean revalidateIds) {
        AppUserRef[] users = {user1, user2};
        if (revalidateIds) {
            users = revalidateDistinctUsers(users, false, false);
        }
        // Without revalidation the array always has two entries, so this check only filters
        // revalidated input.
        if (users.length != 2) {
            return new ArrayList<>();
        }
        return messageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                .whereGroupType().is(MxMessageGroupType.DIRECT_MESSAGE)
                .whereExactUserIds().includeAll(Arrays.asList(user1.getId(), user2.getId())).end()
        );
    }

    /**
     * Applies a membership or settings change to the channel named in the request and returns the
     * channel that now represents it. Named groups are edited in place by their owner. Direct and
     * anonymous groups are never edited: the new user set leads to another channel, found or
     * created, and the old group keeps its members. A self channel can likewise grow into a direct
     * or anonymous channel. When the resulting channel id differs and the action is not EMPTY,
     * source messages are copied, or moved for MOVE.
     */
    public MxMessageChannel patchMessageGroup(MxMessageGroupRequest messageGroupRequest) {
        MessageChannelAction action = messageGroupRequest.getAction();
        // A missing action means EMPTY, which changes membership without transferring any
        // messages.
        if (action == null) {
            action = MessageChannelAction.EMPTY;
        }
        boolean fill=false;
        MessageChannelAction finalAction = action;
        // Resolved through findChannel, which can create a missing self or direct group but never
        // a thread.
        MxMessageChannel sourceChannel = findChannel(MxMessageChannelId.of(messageGroupRequest.getChannelId()).get(),fill).get();
        switch (sourceChannel.getChannelType()) {
            case NAMED_GROUP: {
                MxMessageGroup g = messageGroupService.findMessageGroupById(sourceChannel.getTargetId()).get();
                if (g.getGroupType() != MxMessageGroupType.NAMED_GROUP) {
                    throw new IllegalArgumentException("not a named group");
                }
                AppUserRef owner = g.getPermissions().getOwner();
                // Only the owner or a privileged caller may edit a named group; the group must
                // have permissions with an owner set.
                if (!AppPrincipal.of().isPrivileged() && !Objects.equals(owner.getId(), AppPrincipal.of().getUser().getId())) {
                    throw new AppSecurityException("You are not the owner of " + g.getName() + "MissingPrivileges");
                }
                boolean updated = false;
                // Null request fields mean unchanged, and the group is written only when one of
                // them was given.
                if(messageGroupRequest.getObservations()!=null) {
                    g.setObservations(messageGroupRequest.getObservations());
                    updated =true;
                }
                if(messageGroupRequest.getOpen()!=null) {
                    g.setOpen(messageGroupRequest.getOpen());
                    updated =true;
                }
                boolean finalUpdated = updated;
                return Sudo.callPrivileged(() -> {
                    if(finalUpdated){
                        messageGroupService.updateMessageGroup(g);
                    }
                    // Membership is edited on this same group; messages are transferred only if
                    // the rebuilt channel's id differs from the source's.
                    addRemoveDistinctUsers(
                            messageGroupRequest.getAddedUsers()==null?null:
                                    Arrays.stream(messageGroupRequest.getAddedUsers()).map(x-> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                            messageGroupRequest.getRemovedUsers()==null?null:
                                    Arrays.stream(messageGroupRequest.getRemovedUsers()).map(x-> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                            g.toRef()
                    );
                    MxMessageChannel newChannel = buildChannel(g, MxMessageThreadRef.of(sourceChannel.getThreadId()), fill);
                    if (!newChannel.getChannelId().equals(sourceChannel.getChannelId())) {
                        if (finalAction != MessageChannelAction.EMPTY) {
                            copyOrMoveMessages(MxMessageChannelId.of(sourceChannel.getChannelId()).get()
                                    , MxMessageChannelId.of(newChannel.getChannelId()).get(),
                                    finalAction == MessageChannelAction.MOVE,
                                    new MxMessageQuery());

                        }
                    }
                    return newChannel;
                });
            }
            case ANONYMOUS_GROUP:
            case DIRECT_MESSAGE: {
                MxMessageGroup g = messageGroupService.findMessageGroupById(sourceChannel.getTargetId()).get();
                if (g.getGroupType() != MxMessageGroupType.ANONYMOUS_GROUP && g.getGroupType() != MxMessageGroupType.DIRECT_MESSAGE) {
                    throw new IllegalArgumentException("no an anonymous group");
                }
                // requireOwner is false here, so any member, the owner included, may be removed.
                // Planning runs before the membership check and already hard-deletes duplicate
                // member records of this group.
                PrepareAddRemoveUsersResult r = prepareAddRemoveUsers(
                        messageGroupRequest.getAddedUsers()==null?null:
                                Arrays.stream(messageGroupRequest.getAddedUsers()).map(x-> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                        messageGroupRequest.getRemovedUsers()==null?null:
                                Arrays.stream(messageGroupRequest.getRemovedUsers()).map(x-> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                        g.toRef(),
                        false
                );
                // Members and privileged callers only; membership is judged on the member records
                // as they stood before the change.
                if (!AppPrincipal.of().isPrivileged() && r.oldUsersList.stream()
                        .noneMatch(x -> Objects.equals(x.getUser().getId(), AppPrincipal.of().getUser().getId()))) {
                    throw new AppSecurityException("You dont belong to group " + g.getName() + "MissingPrivileges");
                }
                return Sudo.callPrivileged(() -> {
                    // When nothing changes effectively, the same channel is rebuilt and returned.
                    if (r.userRefsToAdd.isEmpty() && r.userRefsToRemove.isEmpty()) {
                            return buildChannel(g, MxMessageThreadRef.of(sourceChannel.getThreadId()), fill);
                    } else {
                        long newSize = r.newUsers.size();
                        // Removing everyone is refused; one remaining user leads to that user's
                        // self channel, two to a direct channel and more to an anonymous one.
                        if (newSize == 0) {
                            throw new IllegalArgumentException("cannot empty an anonymous group");
                        }
                        if (newSize == 1) {
                            return findSelfChannel(r.newUsers.values().stream().findFirst().get());
                        }
                        // appendSelf is false, so a caller who removed themselves is not added
                        // back.
                        MxMessageChannel newChannel = findOrCreateChannelByUsers(r.newUsers.values().toArray(AppUserRef[]::new), false, true, true, false, true,fill).get().get();
                        if (!newChannel.getChannelId().equals(sourceChannel.getChannelId()) && finalAction != MessageChannelAction.EMPTY) {
                            copyOrMoveMessages(MxMessageChannelId.of(sourceChannel.getChannelId()).get()
                                    , MxMessageChannelId.of(newChannel.getChannelId()).get(),
                                    finalAction == MessageChannelAction.MOVE,
                                    new MxMessageQuery());
                        }
                        return newChannel;
                    }
                });
            }
            case SELF: {
                String userId = sourceChannel.getTargetId();
                // The self channel's target id is read as a user id, and only that user or a
                // privileged caller may extend the channel.
                AppUser appUser = usersModule.findUserById(userId).get();
                if (!AppPrincipal.of().isPrivileged() && !Objects.equals(appUser.getId(), AppPrincipal.of().getUser().getId())) {
                    throw new AppSecurityException("You dont belong to group "
                            + appUser.getName()
                            + "MissingPrivileges");
                }
                return Sudo.callPrivileged(() -> {
                    // An unsaved member record holding only the self user forms the member list,
                    // so planning reads that user as the only member and, with no record id,
                    // deletes nothing. requireOwner with that user as owner keeps them in the new
                    // set: adding [v] to u's self channel gives {u, v} and the u and v direct
                    // channel.
                    MxMessageUser mxMessageUser = new MxMessageUser();
                    mxMessageUser.setUser(appUser.toRef());
                    PrepareAddRemoveUsersResult result = prepareAddRemoveUsers(
                            messageGroupRequest.getAddedUsers()==null?null:
                                    Arrays.stream(messageGroupRequest.getAddedUsers()).map(x-> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                            messageGroupRequest.getRemovedUsers()==null?null:
                                    Arrays.stream(messageGroupRequest.getRemovedUsers()).map(x-> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                            true, null, appUser.toRef(), new ArrayList<>(Arrays.asList(mxMessageUser)));
                    long newSize = result.newUsers.size();
                    if (newSize == 0) {
                        throw new IllegalArgumentException("cannot empty an anonymous group");
                    }
                    MxMessageChannel newChannel;
                    // One remaining user can only be the self user, so this returns the source
                    // channel again and no messages move.
                    if (newSize == 1) {
                        newChannel = findSelfChannel(result.newUsers.values().stream().findFirst().get());
                    } else {
                        newChannel = findOrCreateChannelByUsers(result.newUsers.values().toArray(AppUserRef[]::new), false, true, true, false, true,fill).get().get();
                    }
                    if (!newChannel.getChannelId().equals(sourceChannel.getChannelId()) && finalAction != MessageChannelAction.EMPTY) {
                        copyOrMoveMessages(MxMessageChannelId.of(sourceChannel.getChannelId()).get()
                                , MxMessageChannelId.of(newChannel.getChannelId()).get(),
                                finalAction == MessageChannelAction.MOVE,
                                new MxMessageQuery());
                    }
                    return newChannel;
                });
            }
            // Any channel type not listed above is rejected.
            default: {
                throw new IllegalArgumentException("unsupported group type " + sourceChannel.getChannelType());
            }
        }
    }

    /**
     * Copies or moves every message of the source channel that matches the extra query. The query
     * is copied first so the caller's object is not altered, then restricted to the source
     * channel. Each message goes through copyOrMoveMessage, so messages already transferred from
     * the same root are not duplicated.
     */
    public void copyOrMoveMessages(MxMessageChannelId fromChannelId, MxMessageChannelId newChannelId, boolean move, MxMessageQuery q) {
        NAssert.requireNamedNonNull(fromChannelId,"fromChannelId");
        NAssert.requireNamedNonNull(newChannelId,"newChannelId");
        q = new MxMessageQuery().copyFrom(q);
        q.whereChannelId().is(fromChannelId.toString());
        for (MxMessage message : messageService.findMessagesByQuery(q)) {
            copyOrMoveMessage(message.toRef(), newChannelId, move);
        }
    }

    /**
     * Copies or moves one message and returns the resulting message, or null when source and
     * target channel match or the message has neither root id nor id. The root id, the message's
     * rootId or else its own id, marks every copy. Example: m1 with no rootId copied to B gets
     * rootId "m1"; copying m1 to B again finds that copy and returns it instead of adding another.
     */
    public MxMessage copyOrMoveMessage(MxMessageRef messageRef, MxMessageChannelId newChannelId, boolean move) {
        MxMessage message = messageService.findMessageByRef(messageRef).get();
        String oldChannelId = message.getChannelId();
        if (Objects.equals(oldChannelId, newChannelId == null ? null : newChannelId.toString())) {
            //same channel, nothing to do
            return null;
        }
        // firstNonBlank prefers rootId when set, and stripToNull turns a blank result into null.
        String rootId = NStringUtils.stripToNull(
                NStringUtils.firstNonBlank(
                        message.getRootId(),
                        message.getId()
                )
        );
        if (rootId == null) {
            return null;
        }
        //already copied from the same root, no need to copy again
        List<MxMessage> allOld = messageService.findMessagesByQuery(new MxMessageQuery().whereChannelId().is(newChannelId.toString())
                .whereRootId().is(rootId));
        // An earlier copy from this root in the target channel counts as done; with move the
        // source is still deleted, so the message then exists only in the target.
        if (!allOld.isEmpty()) {
            if (move) {
                messageService.removeMessage(message.getId());
                return allOld.get(0);
            }
            return allOld.get(0);
        }

        // A move keeps the message record and id, relabeling only its channel and root.
        if (move) {
            message.setRootId(rootId);
            message.setChannelId(newChannelId.toString());
            messageService.updateMessage(message);
            return message;
        } else {
            // A copy clears the id so it is stored as a separate message that still points at the
            // same root.
            MxMessage r = message.copy();
            r.setId(null);
            r.setRootId(rootId);
            r.setChannelId(newChannelId.toString());
            // Copies are accepted only into self, direct, named and anonymous channels; any other
            // group type of the target id raises AssertionError.
            switch (newChannelId.getGroupType()) {
                case NAMED_GROUP:
                case SELF:
                case DIRECT_MESSAGE:
                case ANONYMOUS_GROUP: {
                    messageService.addMessage(r);
                    return r;
                }
                default: {
                    throw new AssertionError();
                }
            }
        }
    }

    /**
     * Lists channel users from stored records only. Unlike findChannelUsers, an open group yields
     * just its member records, unknown direct-message users are dropped instead of failing, the
     * two direct ids are deduplicated, and any other kind of id gives an empty list.
     */
    public List<AppUserRef> findChannelUserRefs(MxMessageChannelId channelId) {
        List<AppUserRef> oldUsers=new ArrayList<>();
        if (channelId.isDirectMessage()) {
            oldUsers.addAll(
                    Stream.of(channelId.getUser1(), channelId.getUser2())
                    .filter(Objects::nonNull)
                    .distinct()
                    .map(x -> usersModule.findUserById(x).orNull())
                    .filter(Objects::nonNull)
                    .map(AppUser::toRef)
                    .toList()
            );
        } else if (channelId.isGroup()) {
            oldUsers = messageUserService.findMessageUsersByQuery(
                            new MxMessageUserQuery().whereUserGroup().is(MxMessageGroupRef.of(channelId.getGroup())))
                    .stream().map(MxMessageUser::getUser).collect(Collectors.toList());
        } else if (channelId.isSelf()) {
            AppUser u1 = usersModule.findUserById(channelId.getUser1()).orNull();
            oldUsers =new ArrayList<>();
            if(u1!=null) {
                oldUsers.add(u1.toRef());
            }
        }
        return oldUsers;
    }


    /**
     * Removes, or marks deleted, one reply of a message. Only the reply's author or a privileged
     * caller may do this; a reply id not in the list makes findFirst().get() throw
     * NoSuchElementException. A null reply list is replaced by an empty one. Either way the
     * message is saved privileged and pushed to its channel users.
     */
    public MxMessage removeMessageReply(MxMessageRemoveReplyRequest request) {
        NAssert.requireNamedNonNull(request,"request");
        NAssert.requireNamedNonNull(request.getMessage(),"message");
        MxMessage m = messageService.findMessageById(request.getMessage().getId()).get();
        List<MxMessageReply> replies = m.getReplies();
        Instant now = Instant.now();
        if (replies != null) {
            MxMessageReply old = replies.stream().filter(x -> Objects.equals(x.getId(), request.getReplyId())).findFirst().get();
            AppUserRef author = old.getTrace() == null ? null : old.getTrace().getCreationUser();
            // The author is the creationUser of the reply's trace; a reply with no trace or
            // creator can only be removed by a privileged caller.
            if (!AppPrincipal.of().isPrivileged() && (author == null || !Objects.equals(author.getId(), AppPrincipal.of().getUser().getId()))) {
                throw new AppSecurityException("You are not the author of this reply" + "MissingPrivileges");
            }
            RemoveStrategy s = request.getRemoveStrategy();
            // The deletion user and time go on the reply's own trace, created here when the reply
            // had none.
            AppTraceInfo d = old.getTrace();
            if (d == null) {
                d = new AppTraceInfo();
                old.setTrace(d);
            }
            // DEFAULT resolves to STAGED: the first removal only marks the reply deleted, and a
            // second removal of an already deleted reply drops it from the list. SOFT and
            // SOFT_PREFERRED only mark, even on repeat, and every other strategy drops the reply
            // at once.
            if (s == null) {
                s = RemoveStrategy.DEFAULT;
            }
            if (s == RemoveStrategy.DEFAULT) {
                s = RemoveStrategy.STAGED;
            }
            boolean removeMe = false;
            if (!d.isDeleted()) {
                switch (s) {
                    case SOFT:
                    case STAGED:
                    case SOFT_PREFERRED: {
                        d.setDeleted(true);
                        d.setDeletedDate(now);
                        d.setDeletionUser(AppPrincipal.of().getUser());
                        break;
                    }
                    default: {
                        removeMe = true;
                    }
                }
            } else {
                switch (s) {
                    case SOFT:
                    case SOFT_PREFERRED: {
                        d.setDeleted(true);
                        d.setDeletedDate(now);
                        d.setDeletionUser(AppPrincipal.of().getUser());
                        break;
                    }
                    default: {
                        removeMe = true;
                    }
                }
            }
            if (removeMe) {
                replies.remove(old);
            }
        } else {
            m.setReplies(new ArrayList<>());
        }
        // Saved and pushed even when only the reply list was set up.
        Sudo.callPrivileged(() -> messageService.updateMessage(m));
        fireMessagesUpdated(new MxMessage[]{m});
        return m;
    }

    /**
     * Appends a reply to a message. Any id or trace sent with the reply is replaced: the id is a
     * new random UUID and the trace records the current time and the caller as creator. The reply
     * list is created when missing, then the message is saved privileged and pushed to its channel
     * users.
     */
    public MxMessage addMessageReply(MxMessageReplyRequest request) {
        NAssert.requireNamedNonNull(request,"request");
        NAssert.requireNamedNonNull(request.getMessage(),"message");
        NAssert.requireNamedNonNull(request.getReply(),"reply");
        NAssert.requireNamedNonBlank(request.getReply().getContent(),"content");
        NAssert.requireNamedNonBlank(request.getMessage().getId(),"messageId");
        MxMessage m = messageService.findMessageById(request.getMessage().getId()).get();
        List<MxMessageReply> replies = m.getReplies();
        if (replies == null) {
            replies = new ArrayList<>();
            m.setReplies(replies);
        }
        request.getReply().setId(UUID.randomUUID().toString());
        request.getReply().setTrace(new AppTraceInfo());
        Instant now = Instant.now();
        request.getReply().getTrace().setCreationDate(now);
        request.getReply().getTrace().setCreationUser(AppPrincipal.of().getUser());
        replies.add(request.getReply());
        Sudo.callPrivileged(() -> messageService.updateMessage(m));

        fireMessagesUpdated(new MxMessage[]{m});
        return m;
    }

    /**
     * Updates the caller's delivered, seen and reaction state on each listed message and returns
     * all of them. Each message keeps one interaction per user; a reaction id toggles that
     * reaction, delivered true also publishes the message, and seen changes adjust the caller's
     * seen counter on the group member record. A request naming none of seen, delivered or
     * reaction id throws at the first message. Only messages that actually changed are saved and
     * pushed.
     */
    public MxMessage[] updateMessageReaction(MxMessageToggleReactionRequest request) {
        NAssert.requireNamedNonNull(request,"request");
        NAssert.requireNamedNonNull(request.getMessages(),"request.messages");
        NAssert.requireNamedTrue(request.getMessages().length>0,"request.messages");
        List<MxMessage> res = new ArrayList<>();
        List<MxMessage> updated = new ArrayList<>();
        for (String messageId : request.getMessages()) {
            NAssert.requireNamedNonBlank(messageId,"messageId");
            MxMessage m = messageService.findMessageById(messageId).get();
            boolean requestedChanges = false;
            boolean someChanges = false;
            // seenDelta becomes +1 when the caller's interaction turns seen, -1 when it turns
            // unseen and stays 0 otherwise; it drives the member-record counter below.
            int seenDelta=0;
            // A message without an interaction list gets an empty one, which alone counts as a
            // change to save.
            if (m.getInteractions() == null) {
                m.setInteractions(new ArrayList<>());
                someChanges = true;
            }

            // Delivered true publishes the message once; nothing here ever unpublishes it.
            if(request.getDelivered()!=null && request.getDelivered()){
                requestedChanges=true;
                if(!m.isPublished()){
                    someChanges = true;
                    m.setPublished(true);
                }
            }

            MxMessageInteraction currInteraction = null;
            String addReactionId = NStringUtils.stripToNull(request.getReactionId());
            // The caller's interaction is found by user id, or created with no reactions, whenever
            // any per-user field is requested.
            if (request.getSeen() != null || request.getDelivered()!=null || addReactionId != null) {
                requestedChanges = true;
                currInteraction = m.getInteractions().stream().filter(x -> Objects.equals(AppPrincipal.of().getUser().getId(), x.getUser().getId())).findAny().orElse(null);
                if (currInteraction == null) {
                    someChanges = true;
                    List<MxMessageInteraction> a = m.getInteractions();
                    currInteraction = new MxMessageInteraction();
                    currInteraction.setUser(AppPrincipal.of().getUser());
                    currInteraction.setReactions(new MxMessageReaction[0]);
                    a.add(currInteraction);
                    m.setInteractions(a);
                }
                if (currInteraction.getReactions() == null) {
                    someChanges = true;
                    currInteraction.setReactions(new MxMessageReaction[0]);
                }
            }
            if (request.getSeen() != null) {
                if (request.getSeen()) {
                    if (!currInteraction.isSeen()) {
                        someChanges = true;
                        seenDelta++;
                        currInteraction.setSeen(true);
                        currInteraction.setSeenOn(Instant.now());
                    }
                } else {
                    if (currInteraction.isSeen()) {
                        someChanges = true;
                        seenDelta--;
                        currInteraction.setSeen(false);
                    }
                }
            }
            if (request.getDelivered() != null) {
                if (request.getDelivered()) {
                    if (!currInteraction.isDelivered()) {
                        someChanges = true;
                        currInteraction.setDelivered(true);
                        currInteraction.setDeliveredOn(Instant.now());
                    }
                } else {
                    if (currInteraction.isDelivered()) {
                        someChanges = true;
                        currInteraction.setDelivered(false);
                    }
                }
            }
            // A reaction id toggles: absent from the caller's interaction, it is added with the
            // request's value, or with the id itself when the value is blank; present, it is
            // removed. The message is always marked changed.
            if (addReactionId != null) {
                someChanges = true;
                List<MxMessageReaction> old = Arrays.stream(currInteraction.getReactions()).filter(y -> Objects.equals(y.getId(), addReactionId)).collect(Collectors.toList());

                if (old.isEmpty()) {
                    List<MxMessageReaction> r = new ArrayList<>(Arrays.asList(currInteraction.getReactions()));
                    MxMessageReaction newReaction = new MxMessageReaction();
                    newReaction.setDate(Instant.now());
                    newReaction.setId(addReactionId);
                    if (NBlankable.isBlank(request.getReactionValue())) {
                        newReaction.setValue(addReactionId);
                    } else {
                        newReaction.setValue(request.getReactionValue());
                    }
                    r.add(newReaction);
                    currInteraction.setReactions(r.toArray(new MxMessageReaction[0]));
                } else {
                    List<MxMessageReaction> r = Arrays.stream(currInteraction.getReactions()).filter(y -> !Objects.equals(y.getId(), addReactionId)).collect(Collectors.toList());
                    currInteraction.setReactions(r.toArray(new MxMessageReaction[0]));
                }
                // The summary is rebuilt from all interactions, counting each reaction id once per
                // occurrence, in first-seen order and with the value of its first occurrence.
                // Interactions A [like] and B [like, wow] give like 2 and wow 1.
                Map<String, MxMessageReactionSummary> counters = new LinkedHashMap<>();
                for (MxMessageInteraction interaction : m.getInteractions()) {
                    for (MxMessageReaction reaction : interaction.getReactions()) {
                        MxMessageReactionSummary summary = counters.computeIfAbsent(reaction.getId(), key -> {
                            MxMessageReactionSummary y = new MxMessageReactionSummary();
                            y.setId(reaction.getId());
                            y.setValue(reaction.getValue());
                            y.setCount(0L);
                            return y;
                        });
                        summary.setCount(summary.getCount() + 1);
                    }
                }
                m.setReactionsSummary(counters.values().toArray(new MxMessageReactionSummary[0]));
            }
            // Checked after the in-memory updates, but nothing is saved before it, so a request
            // with nothing to do leaves stored data unchanged.
            if (!requestedChanges) {
                throw new IllegalArgumentException("missing reaction");
            }
            if (someChanges) {
                int finalSeenDelta = seenDelta;
                Sudo.callPrivileged(() -> {
                    messageService.updateMessage(m);
                    // Only group channel ids name a group whose member record holds the caller's
                    // seen counter; other ids, or a caller without a record, skip this step.
                    if (finalSeenDelta != 0) {
                        MxMessageChannelId cid = MxMessageChannelId.of(m.getChannelId()).get();
                        if (cid.isGroup()) {
                            List<MxMessageUser> q = messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                                    .whereUser().is(AppPrincipal.of().getUser())
                                    .whereUserGroup().is(MxMessageGroupRef.of(cid.getGroup()))
                            );
                            if (!q.isEmpty()) {
                                q.get(0).setSeen(q.get(0).getSeen() + finalSeenDelta);
                                messageUserService.updateMessageUser(q.get(0));
                            }
                        }
                    }
                    return m;
                });
                updated.add(m);
            }
            // Every message is returned, changed or not.
            res.add(m);
        }
        fireMessagesUpdated(updated.toArray(new MxMessage[0]));
        return res.toArray(new MxMessage[0]);
    }

    /**
     * Pushes changed messages on /topic/message-updated/<userId>. Channel users are looked up once
     * per distinct channel, then each user gets one push holding copies of all their messages with
     * recipientUser set to them. Unlike sendWebSocket, the current user is not skipped. An empty
     * array sends nothing.
     */
    private void fireMessagesUpdated(MxMessage[] messages) {
        // distinct() comes before toMap because Collectors.toMap throws IllegalStateException on a
        // repeated key.
        Map<String, List<AppUserRef>> channelToUsers = Arrays.stream(messages).map(MxMessage::getChannelId).distinct().collect(Collectors.toMap(
                x -> x,
                x -> findChannelUsers(MxMessageChannelId.of(x).get())
        ));
        Map<String, List<MxMessage>> userToMessages = new HashMap<>();
        Map<String, AppUserRef> userRefs = new HashMap<>();
        for (MxMessage m : messages) {
            List<AppUserRef> users = channelToUsers.get(m.getChannelId());
            for (AppUserRef user : users) {
                userRefs.put(user.getId(), user);
                userToMessages.computeIfAbsent(user.getId(), e -> new ArrayList<>()).add(m);
            }
        }
        String channelName = "message-updated";
        for (Map.Entry<String, List<MxMessage>> ee : userToMessages.entrySet()) {
            sendWebSocketRaw(
                    "/topic/" + channelName + "/" + ee.getKey(),
                    ee.getValue().stream().map(x -> {
                        x = x.copy();
                        x.setRecipientUser(userRefs.get(ee.getKey()));
                        return x;
                    }).collect(Collectors.toList())
            );
        }
    }

    /**
     * Returns the users who share the caller's messaging groups, as found by findUserGroupRefs; a
     * caller in no such group sees only themselves. findChannelUsers relies on this list as the
     * membership of every open group.
     */
    public List<AppUserRef> findUsersRefs(){
        return Sudo.callPrivileged(()->{
            List<AppUserGroupRef> userGroupRefs = findUserGroupRefs();
            if(userGroupRefs.isEmpty()){
                //only the current user
                return new ArrayList<>(Arrays.asList(AppPrincipal.of().getUser()));
            }
            return usersModule.findUsersByQuery(new AppUserQuery().whereUserGroup()
                            .includeAll(userGroupRefs).end())
                    .stream().map(AppUser::toRef).toList();
        });
    }
    /**
     * Groups are matched by name: the caller's group names are reloaded as full groups, then
     * filtered, and a null effective-group list counts as not including the messages group.
     */
    public List<AppUserGroupRef> findUserGroupRefs(){
        //groups of the current user that are or include the 'Module.Messages' group
        return Sudo.callPrivileged(()->{
            return usersModule.findUserGroupsByQuery(new AppUserGroupQuery()
                            .whereName().includeAll(AppPrincipal.of().getUserGroups().stream().map(x -> x.getName())
                                    .collect(Collectors.toList())).end()
                    ).stream()
                    .filter(x -> "Module.Messages".equals(x.getName())
                            || (x.getEffectiveGroups() != null && x.getEffectiveGroups().stream().anyMatch(y->"Module.Messages".equals(y.getName()) )))
                    .map(AppUserGroup::toRef).toList();
        });
    }

}
