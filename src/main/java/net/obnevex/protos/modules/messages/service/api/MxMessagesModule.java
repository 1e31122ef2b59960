/*
 * Declares the service contract of the messages module: create, update, remove and query
 * operations over message groups, threads, messages, dispositions, received messages and message
 * users, plus channel operations that tie users to groups. Most entity families repeat one shape:
 * add and update take and return the entity, a single removal takes an id and a RemoveStrategy and
 * returns a boolean, a bulk removal takes an id array and returns a map keyed by id, and lookups
 * come by id, name or ref and as ref lists, entity lists and paginated results built from one
 * query type. Channel methods return MxMessageChannel views, often wrapped in NOptional, NCreated
 * or both. The interface itself declares no shared state or required call order.
 */
package net.obnevex.protos.modules.messages.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageThread;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage;
import net.obnevex.protos.modules.messages.infra.model.AddItemBoundGroupRequest;
import net.obnevex.protos.modules.messages.infra.model.AddNamedMessageGroupRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageChannel;
import net.obnevex.protos.modules.messages.infra.model.MxMessageChannelId;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.modules.messages.infra.model.MxMessageRemoveReplyRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReplyRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageToggleReactionRequest;
import net.obnevex.protos.modules.messages.infra.model.MxUserChannelsRequest;
import net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageUserRef;
import net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef;

/**
 * Contract for message groups, threads, messages, dispositions, received messages and channels.
 * Lookups that can miss return NOptional, and bulk removals report a result for each key.
 */
public interface MxMessagesModule {

    /**
     * Group operations are spread over the interface: addMessageGroup, the removals and the ref
     * lookups for MxMessageGroup appear further down, next to the thread and user lookups.
     */
    MxMessageGroup updateMessageGroup(MxMessageGroup group);

    /**
     * Unlike updateMessageGroup, which returns the group entity, this returns the channel view of
     * the group.
     */
    MxMessageChannel patchMessageGroup(MxMessageGroupRequest request);

    /**
     * The name and id lookups return NOptional, so a caller must handle the empty case and not
     * expect a null group.
     */
    NOptional<MxMessageGroup> findMessageGroupByName(String name);

    NOptional<MxMessageGroup> findMessageGroupById(String id);

    /**
     * The same MxMessageGroupQuery feeds this ref list, the entity list and the paginated form
     * below, so a change to the query type reaches the callers of all three.
     */
    List<MxMessageGroupRef> findMessageGroupRefsByQuery(MxMessageGroupQuery query);

    List<MxMessageGroup> findMessageGroupsByQuery(MxMessageGroupQuery query);

    AppPaginated<MxMessageGroup> findPaginatedMessageGroupsByQuery(MxMessageGroupQuery query);

    /**
     * Like updateMessageThread, this takes and returns a whole MxMessageThread, and callers use
     * the returned value.
     */
    MxMessageThread addMessageThread(MxMessageThread item);

    MxMessageThread updateMessageThread(MxMessageThread item);

    /**
     * Returns a Boolean for each key instead of one overall flag, so callers must check every
     * entry to see which removals succeeded.
     */
    Map<String, Boolean> removeMessageThreads(String[] ids);

    /**
     * The single-id removal returns one boolean and takes an explicit RemoveStrategy, while
     * removeMessageThreads above takes only ids and returns one entry per id.
     */
    boolean removeMessageThread(String id, RemoveStrategy strategy);

    NOptional<MxMessageThread> findMessageThreadByName(String name);

    NOptional<MxMessageThread> findMessageThreadById(String id);

    List<MxMessageThreadRef> findMessageThreadRefsByQuery(MxMessageThreadQuery query);

    List<MxMessageThread> findMessageThreadsByQuery(MxMessageThreadQuery query);

    AppPaginated<MxMessageThread> findPaginatedMessageThreadsByQuery(MxMessageThreadQuery query);

    MxMessage addMessage(MxMessage item);

    MxMessage updateMessage(MxMessage item);

    boolean removeMessage(String id, RemoveStrategy strategy);

    /**
     * Overload without a RemoveStrategy. The other overload takes the strategy explicitly.
     */
    boolean removeMessage(String id);

    /**
     * Keyed by the ids passed in, as with the other bulk removals. It takes no RemoveStrategy.
     */
    Map<String, Boolean> removeMessages(String[] ids);

    NOptional<MxMessageRef> findMessageRefByName(String name);

    NOptional<MxMessageRef> findMessageRefById(String id);

    /**
     * Messages can be fetched by id, by ref or by name, and each returns NOptional.
     */
    NOptional<MxMessage> findMessageById(String id);

    NOptional<MxMessage> findMessageByRef(MxMessageRef ref);

    NOptional<MxMessage> findMessageByName(String name);

    List<MxMessageRef> findMessageRefsByQuery(MxMessageQuery query);

    List<MxMessage> findMessagesByQuery(MxMessageQuery query);

    AppPaginated<MxMessage> findPaginatedMessagesByQuery(MxMessageQuery query);

    /**
     * Dispositions follow the same add, update, remove and lookup shape as messages and add the
     * tree and find-or-create forms below.
     */
    MxMessageDisposition addMessageDisposition(MxMessageDisposition item);

    MxMessageDisposition updateMessageDisposition(MxMessageDisposition item);

    boolean removeMessageDisposition(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeMessageDispositions(String[] ids);

    NOptional<MxMessageDispositionRef> findMessageDispositionRefByName(String name);

    NOptional<MxMessageDispositionRef> findMessageDispositionRefById(String id);

    NOptional<MxMessageDisposition> findMessageDispositionById(String id);

    NOptional<MxMessageDisposition> findMessageDispositionByRef(MxMessageDispositionRef ref);

    NOptional<MxMessageDisposition> findMessageDispositionByName(String name);

    List<MxMessageDispositionRef> findMessageDispositionRefsByQuery(MxMessageDispositionQuery query);

    List<MxMessageDisposition> findMessageDispositionsByQuery(MxMessageDispositionQuery query);

    AppPaginated<MxMessageDisposition> findPaginatedMessageDispositionsByQuery(MxMessageDispositionQuery query);

    /**
     * Message users have only list and paginated query forms here. The ref list for the same query
     * type is declared further down with the other user operations.
     */
    List<MxMessageUser> findMessageUsersByQuery(MxMessageUserQuery query);

    AppPaginated<MxMessageUser> findPaginatedMessageUsersByQuery(MxMessageUserQuery query);

    /**
     * Returns AppTreeNode wrappers instead of flat refs, so callers walk a node structure and
     * don't get a plain ordered list of refs.
     */
    List<AppTreeNode<MxMessageDispositionRef>> findMessageDispositionRefsTreeByQuery(MxMessageDispositionQuery query);

    /**
     * Looks up a single disposition's node by id. A miss gives an empty NOptional, not an empty
     * node.
     */
    NOptional<AppTreeNode<MxMessageDisposition>> findMessageDispositionNode(String dispositionId);

    List<AppTreeNode<MxMessageDisposition>> findMessageDispositionsTreeByQuery(MxMessageDispositionQuery query);

    /**
     * Returns NCreated rather than the bare disposition, so callers get the result of a lookup
     * that may also create it.
     */
    NCreated<MxMessageDisposition> findOrCreateMessageDisposition(String path);

    /**
     * Received messages repeat the message operations on their own entity, ref and query types.
     */
    MxReceivedMessage addReceivedMessage(MxReceivedMessage item);

    MxReceivedMessage updateReceivedMessage(MxReceivedMessage item);

    boolean removeReceivedMessage(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeReceivedMessages(String[] ids);

    NOptional<MxReceivedMessageRef> findReceivedMessageRefByName(String name);

    NOptional<MxReceivedMessageRef> findReceivedMessageRefById(String id);

    NOptional<MxReceivedMessage> findReceivedMessageById(String id);

    NOptional<MxReceivedMessage> findReceivedMessageByRef(MxReceivedMessageRef ref);

    NOptional<MxReceivedMessage> findReceivedMessageByName(String name);

    List<MxReceivedMessageRef> findReceivedMessageRefsByQuery(MxReceivedMessageQuery query);

    List<MxReceivedMessage> findReceivedMessagesByQuery(MxReceivedMessageQuery query);

    AppPaginated<MxReceivedMessage> findPaginatedReceivedMessagesByQuery(MxReceivedMessageQuery query);

    /**
     * Takes only a name and returns the bare group, whereas the item-bound and anonymous variants
     * below return NCreated.
     */
    MxMessageGroup addOpenMessageGroup(String name);

    NCreated<MxMessageGroup> addItemBoundMessageGroup(AddItemBoundGroupRequest request);

    MxMessageGroup addNamedMessageGroup(AddNamedMessageGroupRequest request);

    /**
     * Takes the same request type as addNamedMessageGroup but returns the channel wrapped in
     * NCreated instead of the bare group.
     */
    NCreated<MxMessageChannel> addAnonymousMessageGroup(AddNamedMessageGroupRequest request);

    /**
     * The boolean flag is a separate switch from the user array and applies to the whole lookup.
     */
    List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact);

    /**
     * Returns the channel directly, with no optional wrapper, unlike findChannel and
     * findOrCreateChannel.
     */
    MxMessageChannel findChannelByUsers(AppUserRef[] users);

    /**
     * forCurrentUser is part of the lookup, so two calls with the same id but different flags may
     * return different results.
     */
    NOptional<MxMessageChannel> findChannel(MxMessageChannelId id, boolean forCurrentUser);

    /**
     * findChannelUsers further down has the same parameter and return types as this method.
     */
    List<AppUserRef> findChannelUserRefs(MxMessageChannelId channelId);

    /**
     * Returns an empty optional as well as a wrapped result, so callers must handle both. create
     * lets a missing channel or thread be made; fill is handed on to the channel that is built.
     */
    NOptional<NCreated<MxMessageChannel>> findOrCreateChannel(MxMessageChannelId id, boolean create, boolean fill);

    /**
     * Returns an array for one request, with no NCreated wrapper per channel, so callers can't
     * tell created channels from existing ones through this method.
     */
    MxMessageChannel[] findOrCreateUserChannels(MxUserChannelsRequest request);

    /**
     * Takes no arguments, like findNamedGroupChannels below. Whose channels are returned is not
     * given by any parameter.
     */
    MxMessageChannel[] findAnonymousGroupChannels();

    MxMessageChannel[] findNamedGroupChannels();

    /**
     * Takes no arguments and returns user refs. findUserGroupRefs at the end does the same for
     * user groups.
     */
    List<AppUserRef> findUsersRefs();

    /**
     * Returns an array, not a single message, so one toggle request can report several messages.
     */
    MxMessage[] updateMessageReaction(MxMessageToggleReactionRequest request);

    /**
     * Returns the MxMessage produced for the reply request. removeMessageReply below also returns
     * a message.
     */
    MxMessage addMessageReply(MxMessageReplyRequest request);

    /**
     * Takes a full MxMessage as the request and returns an MxMessage, the same shape as
     * addMessage, so callers should use the returned instance.
     */
    MxMessage sendMessage(MxMessage request);

    /**
     * Identifies the channel by a plain String, whereas findChannel and findOrCreateChannel take
     * an MxMessageChannelId.
     */
    void setUserIsTyping(AppUserRef user, String channelId, boolean typing);

    /**
     * Returns the group, like updateMessageGroup, and is declared apart from it.
     */
    MxMessageGroup addMessageGroup(MxMessageGroup value);

    boolean removeMessageGroup(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeMessageGroups(String[] ids);

    NOptional<MxMessageGroupRef> findMessageGroupRefByName(String name);

    NOptional<MxMessageGroupRef> findMessageGroupRefById(String id);

    NOptional<MxMessageGroup> findMessageGroupByRef(MxMessageGroupRef ref);

    /**
     * Takes an id String and returns NCreated with no NOptional layer, unlike the channel
     * find-or-create methods, so the declared type has no empty result.
     */
    NCreated<MxMessageGroup> findOrCreateMessageGroup(String id);

    NOptional<MxMessageThreadRef> findMessageThreadRefByName(String name);

    NOptional<MxMessageThreadRef> findMessageThreadRefById(String id);

    NOptional<MxMessageThread> findMessageThreadByRef(MxMessageThreadRef ref);

    /**
     * Same shape as findOrCreateMessageGroup: an id in and NCreated out, with no optional wrapper.
     */
    NCreated<MxMessageThread> findOrCreateMessageThread(String id);

    /**
     * Message users follow the add, update, remove and by-id shape, but no by-name lookup is
     * declared for them.
     */
    MxMessageUser addMessageUser(MxMessageUser value);

    MxMessageUser updateMessageUser(MxMessageUser value);

    boolean removeMessageUser(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeMessageUsers(String[] ids);

    NOptional<MxMessageUserRef> findMessageUserRefById(String id);

    NOptional<MxMessageUser> findMessageUserById(String id);

    NOptional<MxMessageUser> findMessageUserByRef(MxMessageUserRef ref);

    List<MxMessageUserRef> findMessageUserRefsByQuery(MxMessageUserQuery query);

    /**
     * Returns nothing, so callers see its effect only by reloading the group through one of the
     * lookups.
     */
    void updateMessageGroupFormulas(MxMessageGroupRef ref);

    /**
     * Filters by group type only. No user parameter is taken, unlike
     * findMessageAnonymousGroupsByUsers.
     */
    List<MxMessageGroup> findMyMessageGroups(MxMessageGroupType groupType);

    List<AppUserRef> findChannelUsers(MxMessageChannelId channelId);

    /**
     * Returns the channel bare for the given user, like findChannelByUsers, with no NOptional to
     * signal a miss.
     */
    MxMessageChannel findSelfChannel(AppUserRef u);

    /**
     * Overload of findOrCreateChannel that identifies the channel by a plain String, with the same
     * create and fill flags and the same doubly wrapped result.
     */
    NOptional<NCreated<MxMessageChannel>> findOrCreateChannel(String id, boolean create, boolean fill);

    /**
     * The create flag decides whether a missing membership may be made. The outer NOptional and
     * inner NCreated separate "none" from "found" and "created".
     */
    NOptional<NCreated<MxMessageUser>> findOrCreateMessageUser(AppUserRef u, MxMessageGroupRef g, boolean create);

    /**
     * Returns NOptional with no NCreated layer, so this signature can't report whether the channel
     * was made.
     */
    NOptional<MxMessageChannel> findOrCreateChannelByThread(MxMessageThread thread);

    /**
     * Six boolean flags follow the user array and are passed by position, so call sites must keep
     * them in exactly this order: acceptSelf, acceptDirectMessage, acceptAnonymous, appendSelf,
     * create, fill.
     */
    NOptional<NCreated<MxMessageChannel>> findOrCreateChannelByUsers(AppUserRef[] users, boolean acceptSelf, boolean acceptDirectMessage, boolean acceptAnonymous, boolean appendSelf, boolean create, boolean fill);

    /**
     * Three-argument overload of findMessageAnonymousGroupsByUsers that adds revalidateIds after
     * exact.
     */
    List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact, boolean revalidateIds);

    /**
     * Takes exactly two users, unlike the array-based anonymous group lookup, and has the same
     * revalidateIds flag.
     */
    List<MxMessageGroup> findDirectMessageGroupsByUsers(AppUserRef user1, AppUserRef user2, boolean revalidateIds);

    /**
     * move selects between moving and copying, and q narrows which messages in fromChannelId are
     * affected. It returns nothing, unlike the single-message form below.
     */
    void copyOrMoveMessages(MxMessageChannelId fromChannelId, MxMessageChannelId newChannelId, boolean move, MxMessageQuery q);

    /**
     * The single-message form returns an MxMessage for the one ref it is given.
     */
    MxMessage copyOrMoveMessage(MxMessageRef messageRef, MxMessageChannelId newChannelId, boolean move);

    /**
     * Mirrors addMessageReply: a request object in and the resulting MxMessage out.
     */
    MxMessage removeMessageReply(MxMessageRemoveReplyRequest request);

    List<AppUserGroupRef> findUserGroupRefs();
}
