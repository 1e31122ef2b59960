package net.obnevex.protos.messages.service.impl.entity;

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
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppDeletedInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.messages.dal.api.MxMessageRepo;
import net.obnevex.protos.messages.infra.entity.MxMessage;
import net.obnevex.protos.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.messages.infra.model.AddItemBoundGroupRequest;
import net.obnevex.protos.messages.infra.model.AddNamedMessageGroupRequest;
import net.obnevex.protos.messages.infra.model.MessageChannelAction;
import net.obnevex.protos.messages.infra.model.MxMessageChannelId;
import net.obnevex.protos.messages.infra.model.MxMessageChannelInfo;
import net.obnevex.protos.messages.infra.model.MxMessageGroupRequest;
import net.obnevex.protos.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.messages.infra.model.MxMessageInteraction;
import net.obnevex.protos.messages.infra.model.MxMessageReaction;
import net.obnevex.protos.messages.infra.model.MxMessageReactionSummary;
import net.obnevex.protos.messages.infra.model.MxMessageRemoveReplyRequest;
import net.obnevex.protos.messages.infra.model.MxMessageReply;
import net.obnevex.protos.messages.infra.model.MxMessageReplyRequest;
import net.obnevex.protos.messages.infra.model.MxMessageToggleReactionRequest;
import net.obnevex.protos.messages.infra.model.MxUserChannelIdsRequest;
import net.obnevex.protos.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.messages.infra.ref.MxMessageRef;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Messages")
@AppEntityService(
        entityType = MxMessage.class
)
@Slf4j
public class MxMessageService {
    @Autowired
    private MxMessageRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private MxMessageUserService messageUserService;

    @Autowired
    private MxMessageGroupService messageGroupService;


    @Autowired
    protected AppContext context;

    @Autowired
    private AppUsersModule usersModule;

    @Autowired
    private SimpMessagingTemplate messagingTemplate;

    public MxMessage addMessage(MxMessage value) {
        repo.addWithTrace(value);
        return value;
    }

    public void setUserIsTyping(AppUserRef user, String channelId, boolean typing) {


        if (user == null) {
            user = AppPrincipal.of().getUser();
        }


        // find typing user
        AppUser typingUser = usersModule.findUserById(user.getId()).get();

        channelId = MxMessageChannelId.of(channelId).get().toString();

        for (AppUserRef u : findChannelUsers(MxMessageChannelId.of(channelId).get())) {
            if (!Objects.equals(u.getId(), typingUser.getId())) {
                String message = typingUser.getLongName() + " is typing..";
                Map<String, Object> jsonMessage = new HashMap<>();
                jsonMessage.put("message", message);
                jsonMessage.put("messageId", "typing");
                jsonMessage.put("channelId", channelId);
                jsonMessage.put("typing", typing);

                sendWebSocketRaw("/topic/typing/" + u.getId(), jsonMessage);
            }
        }


    }

    public MxMessageGroup addOpenMessageGroup(String name) {
        return addNamedMessageGroup(new AddNamedMessageGroupRequest()
                .setName(name)
                .setOpen(true));
    }

    public NCreated<MxMessageGroup> addItemBoundMessageGroup(AddItemBoundGroupRequest groupRequest) {
        NAssert.requireNonBlank(groupRequest, "group");
        NAssert.requireNonBlank(groupRequest.getItemKind(), "group.itemKind");
        NAssert.requireNonBlank(groupRequest.getItemId(), "group.itemId");

        return Sudo.callPrivileged(()->{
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

    public MxMessageGroup addNamedMessageGroup(AddNamedMessageGroupRequest addUserGroupRequest) {

        return Sudo.callPrivileged(() -> {
            MxMessageGroup group = new MxMessageGroup();
            group.setName(addUserGroupRequest.getName());

            group.setGroupType(MxMessageGroupType.NAMED_GROUP);
            group.setOpen(addUserGroupRequest.isOpen());
            group.setPermissions(new AppPermissionsInfo().setOwner(AppPrincipal.of().getUser()));

            messageGroupService.addMessageGroup(group);

            // now add the requested users to the group
            addRemoveDistinctUsers(addUserGroupRequest.getUsers().toArray(new AppUserRef[0]),
                    new AppUserRef[0],
                    group.toRef()
            );
            return group;
        });


    }

    public NCreated<MxMessageChannelInfo> addAnonymousMessageGroup(AddNamedMessageGroupRequest addUserGroupRequest) {

        return Sudo.callPrivileged(() -> {
            List<AppUserRef> users = addUserGroupRequest.getUsers();
            NAssert.requireNonNull(users, "users");
            users = users.stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
            NAssert.requireTrue(users.size() > 1, "users");

            return findOrCreateChannelId(users.toArray(new AppUserRef[0]), false, false, true, true, true).get();
        });
    }

    private static class PrepareAddRemoveUsersResult {
        MxMessageGroup oldGroup;
        Map<String, AppUserRef> userRefsToAdd;
        Map<String, AppUserRef> userRefsToRemove;
        Map<String, MxMessageUser> oldUsersMap;
        AppUserRef currOwner;

        List<MxMessageUser> oldUsersList;

        Map<String, AppUserRef> newUsers;
    }

    private Map<String, AppUserRef> userIdsToRefMap(AppUserRef[] users) {
        List<AppUserRef> userRefsToAddRefs = users == null ? new ArrayList<>() : Arrays.stream(users).map(x -> x == null ? null : x.getId())
                .filter(x -> !NBlankable.isBlank(x))
                .map(NStringUtils::trim)
                .distinct()
                .map(AppUserRef::of)
                .collect(Collectors.toList());

        return userRefsToAddRefs.isEmpty() ? new HashMap<>() : usersModule.findUsersByQuery(
                        new AppUserQuery()
                                .whereId().includeAll(userRefsToAddRefs)
                                .end()
                ).stream().collect(Collectors.toMap(AppMinimalEntity::getId,
                        AppUser::toRef
                ));
    }

    private PrepareAddRemoveUsersResult prepareAddRemoveUsers(AppUserRef[] usersToAdd, AppUserRef[] usersToRemove, MxMessageGroupRef grp, boolean requireOwner) {

        MxMessageGroup oldGroup = messageGroupService.findMessageGroupById(grp.getId()).get();
        AppUserRef currOwner = oldGroup.getPermissions() == null ? null : oldGroup.getPermissions().getOwner();
        List<MxMessageUser> oldUsersList = messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                .whereUserGroup().is(grp));
        return prepareAddRemoveUsers(usersToAdd, usersToRemove, requireOwner, oldGroup, currOwner, oldUsersList);
    }

    private PrepareAddRemoveUsersResult prepareAddRemoveUsers(
            AppUserRef[] usersToAdd,
            AppUserRef[] usersToRemove,
            boolean requireOwner,
            MxMessageGroup oldGroup,
            AppUserRef currOwner,
            List<MxMessageUser> oldUsersList
    ) {
        PrepareAddRemoveUsersResult r = new PrepareAddRemoveUsersResult();
        r.oldGroup = oldGroup;
        r.currOwner = currOwner;
        if (r.currOwner == null) {
            r.currOwner = AppPrincipal.of().getUser();
        }
        r.userRefsToAdd = userIdsToRefMap(usersToAdd);
        r.userRefsToRemove = userIdsToRefMap(usersToRemove);


        //users to be added are also in the removal list
        Set<String> intersect = new HashSet<>(r.userRefsToAdd.keySet());
        intersect.retainAll(r.userRefsToRemove.keySet());
        for (String s : intersect) {
            r.userRefsToAdd.remove(s);
            r.userRefsToRemove.remove(s);
        }

        r.oldUsersMap = new HashMap<>();
        r.oldUsersList = oldUsersList;
        for (MxMessageUser oldUser : new ArrayList<>(r.oldUsersList)) {
            if (r.oldUsersMap.containsKey(oldUser.getUser().getId())) {
                // drop duplicate membership of the same user
                if (oldUser.getId() != null) {
                    messageUserService.removeMessageUser(oldUser.getId(), RemoveStrategy.HARD);
                }
                r.oldUsersList.remove(oldUser);
            } else {
                r.oldUsersMap.put(oldUser.getUser().getId(), oldUser);
            }
        }

        for (MxMessageUser oldUser : r.oldUsersList) {
            // userRefsToAdd which are already in the group is useless
            r.userRefsToAdd.remove(oldUser.getUser().getId());
        }

        for (String s : new HashSet<>(r.userRefsToRemove.keySet())) {
            // userRefsToRemove which are already not in the group is useless
            if (!r.oldUsersMap.containsKey(s)) {
                r.userRefsToRemove.remove(s);
            }

        }
        if (requireOwner) {
            r.userRefsToRemove.remove(r.currOwner.getId());
            r.userRefsToAdd.put(r.currOwner.getId(), r.currOwner);
        }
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

    private void addRemoveDistinctUsers(AppUserRef[] usersToAdd, AppUserRef[] usersToRemove, MxMessageGroupRef grp) {
        PrepareAddRemoveUsersResult r = prepareAddRemoveUsers(usersToAdd, usersToRemove, grp, true);
        grp = r.oldGroup.toRef();
        if (r.userRefsToAdd.isEmpty() && r.userRefsToRemove.isEmpty()) {
            return;
        }
        for (String user : r.userRefsToRemove.keySet()) {
            MxMessageUser o = r.oldUsersMap.get(user);
            if (o != null) {
                messageUserService.removeMessageUser(o.getId(), RemoveStrategy.HARD);
                r.oldUsersMap.remove(user);
            }
        }
        for (String user : r.userRefsToAdd.keySet()) {
            if (!r.oldUsersMap.containsKey(user)) {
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
                r.oldUsersMap.put(user, mu);
                r.oldUsersList.add(mu);
            }
        }


    }

    public List<AppUserRef> findChannelUsers(MxMessageChannelId channelId) {
        if (channelId.isGroup()) {
            MxMessageGroup g = messageGroupService.findMessageGroupById(channelId.getGroup()).get();
            if (g.isOpen()) {
                return findUsersRefs();
            }
            return messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                            .whereUserGroup().is(MxMessageGroupRef.of(channelId.getGroup()))
                    )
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

    public MxMessage sendMessage(MxMessage message) {
        MxMessageChannelId cid = MxMessageChannelId.of(message.getChannelId()).get();
        MxMessageChannelInfo channelId = findOrCreateChannelId(cid, true, false).get().get();

        message.setChannelId(channelId.getChannelId());

        boolean callerPrivileged = AppPrincipal.of().isPrivileged();
        AppUserRef callerUser = AppPrincipal.of().getUser();
        Sudo.runPrivileged(() -> {
            List<AppUserRef> channelUsers = new ArrayList<>();
            channelUsers = findChannelUsers(cid);

            // find if principal is in the channel
            boolean inRoom = channelUsers.stream()
                    .anyMatch(x -> Objects.equals(x.getId(), callerUser == null ? null : callerUser.getId())
                    );
            if (!inRoom) {
                if (!callerPrivileged) {
                    throw new AppSecurityException(AppPrincipal.of().getName() + " cannot chat in a channel he is not in",
                            "SECURITY_MESSAGES_INVALID_CHANNEL");
                }
            }
            addMessage(message);

            sendWebSocket("message-added", channelUsers,
                    (user) -> {
                        MxMessage m = message.copy();
                        m.setRecipientUser(user);
                        return m;
                    }
            );


        });
        return message;
    }


    private <T> void sendWebSocket(String channelName, List<AppUserRef> channelUsers, Function<AppUserRef, T> supplier) {
        for (AppUserRef user : channelUsers) {
            if (!Objects.equals(user.getId(), AppPrincipal.of().getUser() == null ? null : AppPrincipal.of().getUser().getId())) {
                //do not notify me
                sendWebSocketRaw("/topic/" + channelName + "/" + user.getId(), supplier.apply(user));
            }
        }
    }

    private void sendWebSocketRaw(String topic, Object obj) {
        messagingTemplate.convertAndSend(
                topic,
                obj
        );
        log.debug("SENDING on topic {} the payload {}", topic, obj);
    }

    public MxMessageChannelInfo findSelfChannelId(AppUserRef u) {
        AppUser uu = usersModule.findUserById(u.getId()).get();
        return MxMessageChannelInfo.ofSelf(u, uu.getLongName()
        );
    }

    public MxMessageChannelInfo[] findAnonymousGroupChannelIds() {
        return messageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                        .whereGroupType().is(MxMessageGroupType.ANONYMOUS_GROUP)
                        .whereVisible().is(true))
                .stream()
                .map(gg ->
                        findChannelId(MxMessageChannelId.ofGroup(gg.getId())).get()
                )
                .filter(gg -> gg != null)
                .toArray(MxMessageChannelInfo[]::new);
    }

    public MxMessageChannelInfo[] findNamedGroupChannelId() {
        return messageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()
                        .whereGroupType().is(MxMessageGroupType.NAMED_GROUP)
                        .whereVisible().is(true)).stream()
                .map(gg ->
                        findChannelId(MxMessageChannelId.ofGroup(gg.getId())).get()
                )
                .filter(gg -> gg != null)
                .toArray(MxMessageChannelInfo[]::new);
    }

    public MxMessageChannelInfo[] findOrCreateUserChannelIds(MxUserChannelIdsRequest request) {
        List<AppUserRef> usersRefs = findUsersRefs();

        return usersRefs.stream()
                .map(x -> {
                    if (!request.isSelf()) {
                        if (Objects.equals(x.getId(), AppPrincipal.of().getUser().getId())) {
                            return null;
                        }
                    }
                    NOptional<NCreated<MxMessageChannelInfo>> c = findOrCreateChannelId(MxMessageChannelId.ofUsers(AppPrincipal.of().getUser().getId(), x.getId()), request.isCreate(), request.isCreate());
                    if (request.isCreate()) {
                        return c.get().get();
                    }
                    if (c.isPresent()) {
                        return c.get().get();
                    }
                    return null;
                })
                .filter(java.util.Objects::nonNull)
                .toArray(MxMessageChannelInfo[]::new);
    }

    public NOptional<NCreated<MxMessageChannelInfo>> findOrCreateChannelId(String id, boolean create, boolean fill) {
        return findOrCreateChannelId(MxMessageChannelId.of(id).get(), create, fill);
    }

    public NOptional<NCreated<MxMessageUser>> findOrCreateMessageUser(AppUserRef u, MxMessageGroupRef g, boolean create) {
        if (NBlankable.isBlank(u) || NBlankable.isBlank(g)) {
            return NOptional.ofNamedEmpty("message user");
        }
        List<MxMessageUser> old = messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                .whereUserGroup().is(g)
                .whereUser().is(u)
        );

        if (old.isEmpty()) {
            if (create) {
                MxMessageUser r = new MxMessageUser();
                r.setUser(u);
                r.setGroup(g);
                messageUserService.addMessageUser(r);
                return NOptional.of(NCreated.ofNew(r));
            } else {
                return NOptional.ofNamedEmpty("message user");
            }
        } else {
            return NOptional.of(NCreated.ofExisting(old.get(0)));
        }
    }

    private MxMessageChannelInfo findOrCreateChannelId(MxMessageGroup group, boolean fill) {
        String name;
        switch (group.getGroupType()) {
            case NAMED_GROUP: {
                name = group.getName();
                break;
            }
            case DIRECT_MESSAGE:{
                name = group.getName();
                break;
            }
            case SELF: {
                name = group.getName();
                break;
            }
            case ANONYMOUS_GROUP: {
                name = !NBlankable.isBlank(group.getLongName()) ? group.getLongName() :
                        messageUserService.findMessageUsersByQuery(new MxMessageUserQuery()
                                        .whereUserGroup().is(group.toRef())
                                )
                                .stream().map(x -> x.getUser())
                                .sorted(Comparator.comparing(x -> x.getLongName()))
                                .map(x -> x.getLongName()).collect(Collectors.joining(","));
                break;
            }
            case ITEM_BOUND: {
                name = group.getName();
                break;
            }
            default: {
                throw new IncompatibleClassChangeError();
            }
        }
        String preferredName = name;
        {
            MxMessageChannelInfo item = MxMessageChannelInfo.ofGroup(group, preferredName
            );
            if (fill) {
                NCreated<MxMessageUser> li = findOrCreateMessageUser(
                        AppPrincipal.of().getUser(),
                        group.toRef(), false
                ).orNull();
                if (li != null) {
                    item.setUnseenCount(
                            li.get().getNotSeen()
                    );
                }
            }
            return item;
        }
    }

    public NOptional<NCreated<MxMessageChannelInfo>> findOrCreateChannelId(MxMessageChannelId id, boolean create, boolean fill) {
        NAssert.requireNonNull(id, "id");

        if (id.isSelf()) {
            AppUser u1 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser1()).get());
            if (u1 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            return NOptional.of(NCreated.ofExisting(MxMessageChannelInfo.ofSelf(
                            u1.toRef(), u1.getLongName()
                    )
            ));
        } else if (id.isDirectMessage()) {
            AppUser u1 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser1()).get());
            if (u1 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            if (id.getUser2() == null || id.getUser2().equals(u1.getId())) {
                return NOptional.of(NCreated.ofExisting(MxMessageChannelInfo.ofSelf(
                        u1.toRef(), u1.getLongName()
                )));
            }
            AppUser u2 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser2()).get());
            if (u2 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            List<MxMessageGroup> g = findDirectMessageGroupsByUsers(u1.toRef(), u2.toRef(), false);
            if (!g.isEmpty()) {
                String preferredName = Objects.equals(u1.getId(), AppPrincipal.of().getUser().getId()) ?
                        u2.getLongName() :
                        (Objects.equals(u2.getId(), AppPrincipal.of().getUser().getId()) ?
                                u1.getLongName() : (u1.getLongName() + "," + u2.getLongName()));
                MxMessageChannelInfo item = MxMessageChannelInfo.ofGroup(g.get(0), preferredName
                );
                if (fill) {
                    MxMessageUser li = findOrCreateMessageUser(
                            AppPrincipal.of().getUser(),
                            g.get(0).toRef(), true
                    ).get().get();
                    item.setUnseenCount(
                            li.getNotSeen()
                    );
                }
                return NOptional.of(NCreated.ofExisting(item));
            }
            if (create) {
                NCreated<MxMessageChannelInfo> c = findOrCreateChannelId(
                        new AppUserRef[]{u1.toRef(), u2.toRef()},
                        false, true, false, false, true
                ).get();
                return NOptional.of(c);
            }
            return NOptional.ofNamedEmpty(id.toString());
        } else if (id.isGroup()) {

            MxMessageGroup g = messageGroupService.findMessageGroupById(id.getGroup()).orNull();
            if (g != null) {
                return NOptional.of(NCreated.ofExisting(findOrCreateChannelId(g, fill)));
            }
            return NOptional.ofNamedEmpty(id.toString());
        }
        return NOptional.ofNamedEmpty(id.toString());
    }

    public NOptional<MxMessageChannelInfo> findChannelId(MxMessageChannelId id) {
        NAssert.requireNonNull(id, "id");

        if (id.isSelf()) {
            AppUser u1 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser1()).get());
            if (u1 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            return NOptional.of(MxMessageChannelInfo.ofSelf(
                            u1.toRef(), u1.getLongName()
                    )
            );
        } else if (id.isDirectMessage()) {
            AppUser u1 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser1()).get());
            if (u1 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            if (id.getUser2() == null) {
                return NOptional.of(MxMessageChannelInfo.ofSelf(
                        u1.toRef(), u1.getLongName()
                ));
            }
            AppUser u2 = Sudo.callPrivileged(() -> usersModule.findUserById(id.getUser2()).get());
            if (u2 == null) {
                return NOptional.ofNamedEmpty(id.toString());
            }
            List<MxMessageGroup> g = findDirectMessageGroupsByUsers(u1.toRef(), u2.toRef(), false);
            if (!g.isEmpty()) {
                return NOptional.of(findOrCreateChannelId(g.get(0), true));
            }
            return NOptional.ofNamedEmpty(id.toString());
        } else if (id.isGroup()) {
            MxMessageGroup g = messageGroupService.findMessageGroupById(id.getGroup()).orNull();
            if (g != null) {
                return NOptional.of(findOrCreateChannelId(g, true));
            }
            return NOptional.ofNamedEmpty(id.toString());
        }
        return NOptional.ofNamedEmpty(id.toString());
    }

    public MxMessageChannelInfo findChannelIdByUsers(AppUserRef[] users) {
        return findOrCreateChannelId(users, true, true,
                true, false, true).get().get();
    }

    public NOptional<NCreated<MxMessageChannelInfo>> findOrCreateChannelId(
            AppUserRef[] users,
            boolean acceptSelf, boolean acceptDirectMessage,
            boolean acceptAnonymous, boolean appendSelf, boolean create) {
        users = revalidateDistinctUsers(users, appendSelf, true);

        if (users.length == 1) {
            if (!acceptSelf) {
                throw new IllegalArgumentException("invalid group, did not expect a self group");
            }
            return NOptional.of(NCreated.ofExisting(findSelfChannelId(users[0])));
        } else if (users.length == 2 && !acceptDirectMessage) {
            throw new IllegalArgumentException("invalid group, did not expect a direct message group");
        } else if (users.length > 2 && !acceptAnonymous) {
            throw new IllegalArgumentException("invalid group, did not expect an anonymous group");
        }
        if (users.length == 2) {
            List<MxMessageGroup> g = findDirectMessageGroupsByUsers(users[0], users[1], false);
            if (!g.isEmpty()) {
                return NOptional.of(NCreated.ofExisting(MxMessageChannelInfo.ofDirectGroup(g.get(0).toRef()
                )));
            }
        } else {
            List<MxMessageGroup> g = findMessageAnonymousGroupsByUsers(users, true, false);
            if (!g.isEmpty()) {
                return NOptional.of(NCreated.ofExisting(MxMessageChannelInfo.ofAnonymousGroup(g.get(0).toRef()
                )));
            }
        }

        if (create) {
            String groupName = generateAnonymousGroupName(users);
            AppUserRef[] finalUsers = users;
            MxMessageGroup gg = Sudo.callPrivileged(() -> {
                MxMessageGroup group = new MxMessageGroup();
                group.setShortName(groupName);
                group.setName(UUID.randomUUID().toString());
                if (finalUsers.length == 2) {
                    group.setGroupType(MxMessageGroupType.DIRECT_MESSAGE);
                } else {
                    group.setGroupType(MxMessageGroupType.ANONYMOUS_GROUP);
                }
                group.setOpen(false);
                group.setPermissions(new AppPermissionsInfo().setOwner(AppPrincipal.of().getUser()));
                messageGroupService.addMessageGroup(group);
                for (AppUserRef user : finalUsers) {
                    MxMessageUser mu = new MxMessageUser();
                    mu.setName(user.getLongName());
                    mu.setUser(user);
                    mu.setGroup(group.toRef());
                    if (Objects.equals(AppPrincipal.of().getUser().getId(), user.getId())) {
                        mu.setOwner(true);
                        mu.setAdmin(true);
                    }
                    messageUserService.addMessageUser(mu);
                }
                return group;
            });

            if (finalUsers.length == 2) {
                return NOptional.of(NCreated.ofNew(MxMessageChannelInfo.ofDirectGroup(gg.toRef()
                )));
            } else {
                return NOptional.of(NCreated.ofNew(MxMessageChannelInfo.ofAnonymousGroup(gg.toRef()
                )));
            }
        }

        if (users.length == 2) {
            return NOptional.ofNamedEmpty("not found direct group");
        }
        return NOptional.ofNamedEmpty("not found anonymous group");
    }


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
            groupNameBuilder.append(user.getName());
            count += 1;
        }
        return groupNameBuilder.toString();
    }

    private AppUserRef[] revalidateDistinctUsers(AppUserRef[] inputUsers, boolean appendSelf, boolean failFast) {
        List<AppUserRef> validUsers = new ArrayList<>();
        if (inputUsers != null) {
            for (AppUserRef u : inputUsers) {
                if (u != null) {
                    validUsers.add(u);
                }
            }
        }
        if (appendSelf) {
            validUsers.removeIf(x -> Objects.equals(x.getId(), AppPrincipal.of().getUser().getId()));
            validUsers.add(AppPrincipal.of().getUser());
        }
        if (validUsers.isEmpty()) {
            if (failFast) {
                throw new IllegalArgumentException("invalid group with empty users");
            } else {
                return new AppUserRef[0];
            }
        }
        AppUserRef[] newUsers = usersModule.findUsersByQuery(
                        new AppUserQuery()
                                .whereId().includeAll(validUsers)
                                .end())
                .stream()
                .map(AppUser::toRef)
                .toArray(AppUserRef[]::new);

        if (failFast) {
            if (newUsers.length != validUsers.size()) {
                throw new IllegalArgumentException("invalid users, possible duplicates of invalid users");
            }
        }
        return newUsers;
    }

    public List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact) {
        return findMessageAnonymousGroupsByUsers(users, exact, true);
    }

    public List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact, boolean revalidateIds) {
        if (revalidateIds) {
            users = revalidateDistinctUsers(users, false, false);
        }
        if (exact) {
            if (users.length <= 1) {
                return new ArrayList<MxMessageGroup>();
            }
        }
        List<AppUserRef> requestedUsers = new ArrayList<>(Arrays.asList(users));
        return messageGroupService.findMessageGroupsByQuery(
                        new MxMessageGroupQuery()
                                .whereGroupType().is(MxMessageGroupType.ANONYMOUS_GROUP)
                                .whereOwner().includeAll(Arrays.asList(users)).end()
                                .whereUsersCount().eq(exact ? Long.valueOf(users.length) : null).end()
                ).stream().map(gg -> {
                    List<MxMessageUser> gUsers = messageUserService.findMessageUsersByQuery(
                            new MxMessageUserQuery().whereUserGroup().is(gg.toRef())
                    );
                    if (sameUsers(requestedUsers, gUsers)) {
                        return gg;
                    }
                    return null;
                })
                .filter(gg -> gg != null)
                .collect(Collectors.toList());
    }

    public List<MxMessageGroup> findDirectMessageGroupsByUsers(AppUserRef user1, AppUserRef user2, boolean revalidateIds) {
        AppUserRef[] users = new AppUserRef[]{user1, user2};
        if (revalidateIds) {
            users = revalidateDistinctUsers(users, false, false);
        }
        if (users.length != 2) {
            return new ArrayList<>();
        }
        List<AppUserRef> requestedUsers = new ArrayList<>(Arrays.asList(users));
        return messageGroupService.findMessageGroupsByQuery(
                        new MxMessageGroupQuery()
                                .whereGroupType().is(MxMessageGroupType.DIRECT_MESSAGE)
                                .whereOwner().includeAll(Arrays.asList(users)).end()
                                .whereUsersCount().eq(2L).end()
                ).stream().map(gg -> {
                    List<MxMessageUser> gUsers = messageUserService.findMessageUsersByQuery(
                            new MxMessageUserQuery().whereUserGroup().is(gg.toRef())
                    );
                    if (sameUsers(requestedUsers, gUsers)) {
                        return gg;
                    }
                    return null;
                })
                .filter(gg -> gg != null)
                .collect(Collectors.toList());
    }

    private boolean sameUsers(List<AppUserRef> requestedUsers, List<MxMessageUser> gUsers) {
        int size = requestedUsers.size();
        if (size != gUsers.size()) {
            return false;
        }
        Set<String> one = requestedUsers.stream().map(x -> x.getId()).collect(Collectors.toSet());
        Set<String> two = gUsers.stream().map(x -> x.getUser().getId()).collect(Collectors.toSet());
        one.retainAll(two);
        return one.size() == size;
    }

    public MxMessageChannelInfo patchMessageGroup(MxMessageGroupRequest messageGroupRequest) {

        MessageChannelAction action = messageGroupRequest.getAction() == null ? MessageChannelAction.EMPTY : messageGroupRequest.getAction();


        final MessageChannelAction finalAction = action;
        MxMessageChannelInfo sourceChannelId = findChannelId(MxMessageChannelId.of(messageGroupRequest.getChannelId()).get()).get();
        switch (sourceChannelId.getChannelType()) {
            case NAMED_GROUP: {
                MxMessageGroup g = messageGroupService.findMessageGroupById(sourceChannelId.getTargetId()).get();
                if (g.getGroupType() != MxMessageGroupType.NAMED_GROUP) {
                    throw new IllegalArgumentException("not a named group");
                }
                AppUserRef owner = g.getPermissions().getOwner();
                if (!AppPrincipal.of().isPrivileged() && !Objects.equals(owner.getId(), AppPrincipal.of().getUser().getId())) {
                    throw new AppSecurityException("You are not the owner of " + g.getName() + "MissingPrivileges");
                }
                boolean updated = false;
                if (messageGroupRequest.getObservations() != null) {
                    g.setObservations(messageGroupRequest.getObservations());
                    updated = true;
                }
                if (messageGroupRequest.getOpen() != null) {
                    g.setOpen(messageGroupRequest.getOpen());
                    updated = true;
                }
                boolean finalUpdated = updated;
                return Sudo.callPrivileged(() -> {
                    if (finalUpdated) {
                        messageGroupService.updateMessageGroup(g);
                    }
                    addRemoveDistinctUsers(
                            messageGroupRequest.getAddedUsers() == null ? null : Arrays.stream(messageGroupRequest.getAddedUsers()).map(x -> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                            messageGroupRequest.getRemovedUsers() == null ? null : Arrays.stream(messageGroupRequest.getRemovedUsers()).map(x -> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                            g.toRef()
                    );
                    MxMessageChannelInfo newChannel = findChannelId(MxMessageChannelId.ofGroup(g.getId())).get();
                    if (!newChannel.getChannelId().equals(sourceChannelId.getChannelId()) && finalAction != MessageChannelAction.EMPTY) {
                        copyOrMoveMessages(
                                sourceChannelId.getChannelId(), newChannel.getChannelId(),
                                finalAction == MessageChannelAction.MOVE,
                                new MxMessageQuery()
                        );
                    }
                    return newChannel;
                });
            }
            case DIRECT_MESSAGE:
            case ANONYMOUS_GROUP: {
                MxMessageGroup g = messageGroupService.findMessageGroupById(sourceChannelId.getTargetId()).get();
                if (g.getGroupType() != MxMessageGroupType.ANONYMOUS_GROUP && g.getGroupType() != MxMessageGroupType.DIRECT_MESSAGE) {
                    throw new IllegalArgumentException("no an anonymous group");
                }
                PrepareAddRemoveUsersResult r = prepareAddRemoveUsers(
                        messageGroupRequest.getAddedUsers() == null ? null : Arrays.stream(messageGroupRequest.getAddedUsers()).map(x -> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                        messageGroupRequest.getRemovedUsers() == null ? null : Arrays.stream(messageGroupRequest.getRemovedUsers()).map(x -> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                        g.toRef(), false
                );
                if (!AppPrincipal.of().isPrivileged()) {
                    if (!(r.oldUsersList.stream().anyMatch(x -> Objects.equals(x.getUser().getId(), AppPrincipal.of().getUser().getId())))) {
                        throw new AppSecurityException("You dont belong to group " + g.getName() + "MissingPrivileges");
                    }
                }
                return Sudo.callPrivileged(() -> {
                    if (r.userRefsToAdd.isEmpty() && r.userRefsToRemove.isEmpty()) {
                        return findChannelId(MxMessageChannelId.ofGroup(g.getId())).get();
                    }
                    long newSize = r.newUsers.size();
                    if (newSize == 0) {
                        throw new IllegalArgumentException("cannot empty an anonymous group");
                    }
                    if (newSize == 1) {
                        return findSelfChannelId(r.newUsers.values().stream().findFirst().get());
                    }

                    MxMessageChannelInfo newChannel = findOrCreateChannelId(r.newUsers.values().toArray(AppUserRef[]::new), false,
                            true, true, false, true
                    ).get().get();
                    if (!newChannel.getChannelId().equals(sourceChannelId.getChannelId()) && finalAction != MessageChannelAction.EMPTY) {
                        copyOrMoveMessages(
                                sourceChannelId.getChannelId(), newChannel.getChannelId(),
                                finalAction == MessageChannelAction.MOVE,
                                new MxMessageQuery()
                        );
                    }
                    return newChannel;
                });
            }
            case SELF: {
                String userId = sourceChannelId.getTargetId();
                AppUser appUser = usersModule.findUserById(userId).get();
                if (!AppPrincipal.of().isPrivileged() && !Objects.equals(appUser.getId(), AppPrincipal.of().getUser().getId())) {
                    throw new AppSecurityException("You dont belong to group " + appUser.getLongName() + "MissingPrivileges");
                }
                return Sudo.callPrivileged(() -> {
                    MxMessageUser mxMessageUser = new MxMessageUser();
                    mxMessageUser.setUser(appUser.toRef());

                    PrepareAddRemoveUsersResult selfResult = prepareAddRemoveUsers(
                            messageGroupRequest.getAddedUsers() == null ? null : Arrays.stream(messageGroupRequest.getAddedUsers()).map(x -> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                            messageGroupRequest.getRemovedUsers() == null ? null : Arrays.stream(messageGroupRequest.getRemovedUsers()).map(x -> AppUserRef.of(x)).toArray(AppUserRef[]::new),
                            true,
                            null,
                            appUser.toRef(),
                            new ArrayList(Arrays.asList(mxMessageUser))
                    );
                    long newSize = selfResult.newUsers.size();
                    if (newSize == 0) {
                        throw new IllegalArgumentException("cannot empty an anonymous group");
                    }
                    MxMessageChannelInfo newChannel;
                    if (newSize == 1) {
                        newChannel = findSelfChannelId(selfResult.newUsers.values().stream().findFirst().get());
                    } else {
                        newChannel = findOrCreateChannelId(
                                selfResult.newUsers.values().toArray(AppUserRef[]::new),
                                false, true,
                                true, false,
                                true
                        ).get().get();
                    }
                    if (!newChannel.getChannelId().equals(sourceChannelId.getChannelId()) && finalAction != MessageChannelAction.EMPTY) {
                        copyOrMoveMessages(
                                sourceChannelId.getChannelId(), newChannel.getChannelId(),
                                finalAction == MessageChannelAction.MOVE,
                                new MxMessageQuery()
                        );
                    }
                    return newChannel;
                });
            }
            default: {
                throw new IllegalArgumentException("unsupported group type " + sourceChannelId.getChannelType());
            }
        }
    }

    public void copyOrMoveMessages(String fromChannelId, String newChannelId, boolean move, MxMessageQuery q) {
        NAssert.requireNonBlank("fromChannelId", fromChannelId);
        NAssert.requireNonBlank("newChannelId", newChannelId);
        q = new MxMessageQuery().copyFrom(q);
        q.whereChannelId().is(fromChannelId);
        List<MxMessage> messages = repo.findByQuery(q);
        for (MxMessage oldMessage : messages) {
            copyOrMoveMessage(oldMessage.getId(), newChannelId, move);
        }
    }

    public MxMessage copyOrMoveMessage(String messageId, String newChannelId, boolean move) {
        newChannelId = MxMessageChannelId.of(newChannelId).get().toString();
        MxMessage message = repo.findById(messageId).get();
        String oldChannelId = message.getChannelId();
        if (Objects.equals(oldChannelId, newChannelId)) {
            //ignore copy to the same place
            return null;
        }

        String rootId = NStringUtils.trimToNull(NStringUtils.firstNonBlank(message.getRootId(), message.getId()));
        if (rootId == null) {
            //ignore bad rootId (should never happen)
            return null;
        }
        List<MxMessage> allOld = repo.findByQuery(new MxMessageQuery().whereChannelId().is(newChannelId).whereRootId().is(rootId));
        if (!allOld.isEmpty()) {
            //already handled at this level, ignore
            if (move) {
                //delete the source message
                repo.deleteById(message.getId());
                return allOld.get(0);
            } else {
                //already copied, ignore!
                return allOld.get(0);
            }
        }
        if (move) {
            message.setRootId(rootId);
            message.setChannelId(newChannelId);
            entityManager.updateWithTrace(message, repo);
            return message;
        } else {
            MxMessage copiedMessage = message.copy();
            copiedMessage.setId(null);
            copiedMessage.setRootId(rootId);
            copiedMessage.setChannelId(newChannelId);
            entityManager.addWithTrace(copiedMessage, repo);
            return copiedMessage;
        }
    }

    public List<AppUserRef> findChannelUserRefs(MxMessageChannelId channelId) {
        List<AppUserRef> oldUsers = new ArrayList<>();
        if (channelId.isDirectMessage()) {
            oldUsers.addAll(
                    Stream.of(channelId.getUser1(), channelId.getUser2())
                            .filter(Objects::nonNull)
                            .distinct()
                    .map(x->usersModule.findUserById(x).orNull())
                    .filter(x->x!=null)
                    .map(AppUser::toRef)
                    .toList()
            );
        } else if (channelId.isGroup()) {
            oldUsers = messageUserService.findMessageUsersByQuery(
                            new MxMessageUserQuery()
                                    .whereUserGroup().is(MxMessageGroupRef.of(channelId.getGroup()))
                    ).stream().map(MxMessageUser::getUser)
                    .collect(Collectors.toList());
        } else if (channelId.isSelf()) {
            AppUser u1 = usersModule.findUserById(channelId.getUser1()).orNull();
            oldUsers=new ArrayList<>() ;
            if (u1 != null) {
                oldUsers.add(u1.toRef());
            }
        }
        return oldUsers;
    }

    public MxMessage updateMessage(MxMessage value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeMessage(String id, RemoveStrategy removeStrategy) {
        MxMessage m = findMessageById(id).get();
        if (Objects.equals(m.getTrace().getCreationUser().getId(), AppPrincipal.of().getUser().getId())) {
            return Sudo.callPrivileged(() -> {
                return entityManager.removeWithTrace(m, removeStrategy,
                        repo);
            });
        } else {
            return entityManager.removeWithTrace(m, removeStrategy,
                    repo);
        }
    }

    public boolean removeMessageById(String id) {
        return entityManager.removeWithTrace(
                findMessageById(id).get(),
                repo);
    }

    public Map<String, Boolean> removeMessages(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // check for errors first
        for (String id : ids) {
            findMessageById(id).get();
        }
        // then apply deletion
        for (String id : ids) {
            result.put(id, removeMessage(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<MxMessageRef> findMessageRefByName(String name) {
        return findMessageByName(name).map(MxMessage::toRef);
    }

    public NOptional<MxMessageRef> findMessageRefById(String id) {
        return findMessageById(id).map(MxMessage::toRef);
    }

    public NOptional<MxMessage> findMessageById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("message"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = {"ws"})
    public NOptional<MxMessage> findMessageByRef(MxMessageRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("message"));
        }
        return findMessageById(ref.getId());
    }

    public NOptional<MxMessage> findMessageByName(String name) {
        return NOptional.ofNamedSingleton(findMessagesByQuery(new MxMessageQuery().whereName().is(name)), "message " + name);
    }

    public List<MxMessageRef> findMessageRefsByQuery(MxMessageQuery query) {
        return findMessagesByQuery(query).stream().map(MxMessage::toRef).collect(Collectors.toList());
    }

    public List<MxMessage> findMessagesByQuery(MxMessageQuery query) {
        return (List) repo.findByQuery(query);
    }

    public MxMessage removeMessageReply(MxMessageRemoveReplyRequest request) {
        NAssert.requireNonNull(request, "request");
        NAssert.requireNonNull(request.getMessage(), "message");
        MxMessage m = findMessageById(request.getMessage().getId()).get();
        List<MxMessageReply> replies = m.getReplies();
        Instant now = Instant.now();
        if (replies != null) {
            MxMessageReply old = replies.stream().filter(x-> Objects.equals(x.getId(),request.getReplyId())).findFirst().get();
            RemoveStrategy s = request.getRemoveStrategy();
            AppDeletedInfo d = old.getDeleted();
            if(d==null){
                d=new AppDeletedInfo();
                old.setDeleted(d);
            }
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
                        //accept
                        d.setDeleted(true);
                        d.setDeletedDate(now);
                        d.setDeletedUser(AppPrincipal.of().getUser());
                        break;
                    }
                    default: {
                        removeMe=true;
                        break;
                    }
                }
            } else {
                switch (s) {
                    case SOFT:
                    case SOFT_PREFERRED: {
                        //accept
                        d.setDeleted(true);
                        d.setDeletedDate(now);
                        d.setDeletedUser(AppPrincipal.of().getUser());
                        break;
                    }
                    default: {
                        removeMe=true;
                        break;
                    }
                }
            }
            if(removeMe){
                replies.remove(old);
            }
        } else {
            m.setReplies(new ArrayList<>());
        }
        Sudo.callPrivileged(() -> updateMessage(m));
        fireMessagesUpdated(new MxMessage[]{m});
        return m;
    }

    public MxMessage addMessageReply(MxMessageReplyRequest request) {
        NAssert.requireNonNull(request, "request");
        NAssert.requireNonNull(request.getMessage(), "message");
        NAssert.requireNonNull(request.getReply(), "reply");
        NAssert.requireNonBlank(request.getReply().getContent(), "content");
        NAssert.requireNonBlank(request.getMessage().getId(), "messageId");
        MxMessage m = findMessageById(request.getMessage().getId()).get();
        List<MxMessageReply> replies = m.getReplies();
        if (replies == null) {
            replies = new ArrayList<>();
            m.setReplies(replies);
        }
        request.getReply().setId(UUID.randomUUID().toString());
        request.getReply().setDeleted(new AppDeletedInfo());
        request.getReply().setTrace(new AppTraceInfo());
        Instant now = Instant.now();
        request.getReply().getTrace().setCreationDate(now);
        request.getReply().getTrace().setCreationUser(AppPrincipal.of().getUser());
        replies.add(request.getReply());
        Sudo.callPrivileged(() -> updateMessage(m));
        fireMessagesUpdated(new MxMessage[]{m});
        return m;
    }

    public MxMessage[] updateMessageReaction(MxMessageToggleReactionRequest request) {
        NAssert.requireNonNull(request, "request");
        NAssert.requireNonNull(request.getMessages(), "request.messages");
        NAssert.requireTrue(request.getMessages().length > 0, "request.messages");
        List<MxMessage> res = new ArrayList<>();
        List<MxMessage> updated = new ArrayList<>();
        Map<String, List<String>> userMessages = new HashMap<>();
        for (String messageId : request.getMessages()) {
            NAssert.requireNonBlank(messageId, "messageId");
            MxMessage m = findMessageById(messageId).get();
            boolean requestedChanges = false;
            boolean someChanges = false;
            MxMessageInteraction currInteraction = null;
            int seenDelta = 0;


            if (m.getInteractions() == null) {
                m.setInteractions(new MxMessageInteraction[0]);
                someChanges = true;
            }

            if (request.getDelivered() != null && request.getDelivered()) {
                //signify that delivered mark was requested
                requestedChanges = true;
                if (!m.isPublished()) {
                    someChanges = true;
                    m.setPublished(true);
                }
            }
            String addReactionId = NStringUtils.trimToNull(request.getReactionId());
            if (request.getSeen() != null || request.getDelivered() != null || addReactionId != null) {
                requestedChanges = true;

                currInteraction = Arrays.stream(m.getInteractions())
                        .filter(x -> Objects.equals(AppPrincipal.of().getUser().getId(), x.getUser().getId()))
                        .findAny().orElse(null);

                if (currInteraction == null) {
                    someChanges = true;
                    List<MxMessageInteraction> interactions = new ArrayList<>(Arrays.asList(m.getInteractions()));
                    currInteraction = new MxMessageInteraction();
                    currInteraction.setUser(AppPrincipal.of().getUser());
                    currInteraction.setReactions(new MxMessageReaction[0]);
                    interactions.add(currInteraction);
                    m.setInteractions(interactions.toArray(new MxMessageInteraction[0]));
                }
                if (currInteraction.getReactions() == null) {
                    someChanges = true;
                    currInteraction.setReactions(new MxMessageReaction[0]);
                }
            }
            if (request.getSeen() != null) {
                //signify that seen mark was requested
                if (request.getSeen()) {
                    //signify that seen
                    if (!currInteraction.isSeen()) {
                        someChanges = true;
                        seenDelta++;
                        currInteraction.setSeen(true);
                        currInteraction.setSeenOn(Instant.now());
                    }
                } else {
                    // signify that unseen.
                    if (currInteraction.isSeen()) {
                        someChanges = true;
                        seenDelta--;
                        currInteraction.setSeen(false);
                    }
                }
            }
            if (request.getDelivered() != null) {
                //signify that delivered mark was requested
                if (request.getDelivered()) {
                    //signify that delivered
                    if (!currInteraction.isDelivered()) {
                        someChanges = true;
                        currInteraction.setDelivered(true);
                        currInteraction.setDeliveredOn(Instant.now());
                    }
                } else {
                    // signify that not delivered.
                    if (currInteraction.isDelivered()) {
                        someChanges = true;
                        currInteraction.setDelivered(false);
                    }
                }
            }

            if (addReactionId != null) {
                someChanges = true;
                List<MxMessageReaction> old = Arrays.stream(currInteraction.getReactions())
                        .filter(y -> Objects.equals(y.getId(), addReactionId))
                        .collect(Collectors.toList());
                if (old.isEmpty()) {
                    // add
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
                    // remove
                    List<MxMessageReaction> r = Arrays.stream(currInteraction.getReactions())
                            .filter(y -> !Objects.equals(y.getId(), addReactionId))
                            .collect(Collectors.toList());
                    currInteraction.setReactions(r.toArray(new MxMessageReaction[0]));
                }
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
                        summary.setCount(
                                summary.getCount() + 1L
                        );
                    }
                }
                m.setReactionsSummary(
                        counters.values().toArray(new MxMessageReactionSummary[0])
                );
            }
            if (!requestedChanges) {
                throw new IllegalArgumentException("missing reaction");
            }

            if (someChanges) {
                int finalSeenDelta = seenDelta;
                Sudo.callPrivileged(() -> {
                    updateMessage(m);
                    if (finalSeenDelta != 0) {
                        MxMessageChannelId cid = MxMessageChannelId.of(m.getChannelId()).get();
                        if (cid.isGroup()) {
                            List<MxMessageUser> q = messageUserService.findMessageUsersByQuery(
                                    new MxMessageUserQuery().whereUser().is(AppPrincipal.of().getUser())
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
            res.add(m);
        }

        fireMessagesUpdated(updated.toArray(new MxMessage[0]));
        return res.toArray(new MxMessage[0]);
    }

    private void fireMessagesUpdated(MxMessage[] mm) {
        Map<String, List<AppUserRef>> channelToUsers = Arrays.stream(mm)
                .map(MxMessage::getChannelId)
                .distinct()
                .collect(Collectors.toMap(x -> x, x -> findChannelUsers(MxMessageChannelId.of(x).get())))
                ;
        Map<String, List<MxMessage>> userToMessages = new HashMap<>();
        Map<String, AppUserRef> userRefs = new HashMap<>();
        for (MxMessage m : mm) {
            List<AppUserRef> users = channelToUsers.get(m.getChannelId());
            for (AppUserRef user : users) {
                userRefs.put(user.getId(), user);
                List<MxMessage> mes = userToMessages.computeIfAbsent(user.getId(), e -> new ArrayList<>());
                mes.add(m);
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


    public List<AppUserRef> findUsersRefs() {
        return Sudo.callPrivileged(() -> {
            List<AppUserGroupRef> userGroupRefs = findUserGroupRefs();
            if (userGroupRefs.isEmpty()) {
                return new ArrayList<>(Arrays.asList(AppPrincipal.of().getUser()));
            }
            return usersModule.findUsersByQuery(
                    new AppUserQuery()
                            .whereUserGroup().includeAll(userGroupRefs).end()
            ).stream().map(AppUser::toRef).toList();
        });
    }

    public List<AppUserGroupRef> findUserGroupRefs() {
        return Sudo.callPrivileged(() -> {
            return usersModule.findUserGroupsByQuery(
                            new AppUserGroupQuery()
                                    .whereName().includeAll(AppPrincipal.of().getUserGroups().stream().map(x -> x.getName()).collect(Collectors.toList())).end()
                    ).stream()
                    .filter(x -> "Module.Messages".equals(x.getName())
                            || (x.getEffectiveGroups() != null && x.getEffectiveGroups().stream().anyMatch(y -> "Module.Messages".equals(y.getName())))
                    )
                    .filter(x -> !"Module.Messages".equals(x.getName()))
                    .map(AppUserGroup::toRef).toList();
        });
    }
}
