/*
 * Declares the service contract for a messaging module. It covers stored messages, dispositions
 * arranged as trees, received messages, and message groups exposed as channels, along with typing
 * state, reactions and replies. Most entity types get add, update and remove methods, plus lookups
 * by id, name, ref or query object. Single lookups return NOptional rather than null. Several
 * channel and disposition operations wrap their result in NCreated.
 */
package net.obnevex.protos.messages.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.messages.infra.entity.MxMessage;
import net.obnevex.protos.messages.infra.entity.MxMessageDisposition;
import net.obnevex.protos.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.messages.infra.entity.MxReceivedMessage;
import net.obnevex.protos.messages.infra.model.AddItemBoundGroupRequest;
import net.obnevex.protos.messages.infra.model.AddNamedMessageGroupRequest;
import net.obnevex.protos.messages.infra.model.MxMessageChannelId;
import net.obnevex.protos.messages.infra.model.MxMessageChannelInfo;
import net.obnevex.protos.messages.infra.model.MxMessageGroupRequest;
import net.obnevex.protos.messages.infra.model.MxMessageReplyRequest;
import net.obnevex.protos.messages.infra.model.MxMessageToggleReactionRequest;
import net.obnevex.protos.messages.infra.model.MxUserChannelIdsRequest;
import net.obnevex.protos.messages.infra.query.MxMessageDispositionQuery;
import net.obnevex.protos.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.messages.infra.query.MxReceivedMessageQuery;
import net.obnevex.protos.messages.infra.ref.MxMessageDispositionRef;
import net.obnevex.protos.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.messages.infra.ref.MxMessageRef;
import net.obnevex.protos.messages.infra.ref.MxReceivedMessageRef;

/**
 * Callers depend only on this interface, so any implementation must keep every signature below,
 * including the array and Map return shapes.
 */
public interface MxMessagesModule {


    MxMessage addMessage(MxMessage message);

    MxMessage updateMessage(MxMessage message);

    MxMessageGroup updateMessageGroup(MxMessageGroup channel);

    /**
     * Unlike updateMessageGroup, this takes a request object and returns channel info rather than
     * the group entity.
     */
    MxMessageChannelInfo patchMessageGroup(MxMessageGroupRequest request);

    /**
     * removeMessageById has no RemoveStrategy parameter, so the strategy it uses is left to the
     * implementation.
     */
    boolean removeMessage(String id, RemoveStrategy strategy);

    boolean removeMessageById(String id);

    /**
     * Bulk removal returns one Boolean per String key instead of a single result, so callers can
     * tell the outcome for individual entries.
     */
    Map<String, Boolean> removeMessages(String[] ids);

    /**
     * Ref lookups return a lightweight MxMessageRef inside NOptional; use findMessageByRef to load
     * the full MxMessage.
     */
    NOptional<MxMessageRef> findMessageRefByName(String name);

    NOptional<MxMessageRef> findMessageRefById(String name);
    NOptional<MxMessageGroup> findMessageGroupByName(String name);

    NOptional<MxMessageGroup> findMessageGroupById(String id);

    NOptional<MxMessage> findMessageById(String id);

    NOptional<MxMessage> findMessageByRef(MxMessageRef id);

    NOptional<MxMessage> findMessageByName(String name);

    /**
     * Two query variants share the same MxMessageQuery: one returns refs only, the other returns
     * full entities.
     */
    List<MxMessageRef> findMessageRefsByQuery(MxMessageQuery query);

    List<MxMessage> findMessagesByQuery(MxMessageQuery query);



    MxMessageDisposition addMessageDisposition(MxMessageDisposition disposition);

    MxMessageDisposition updateMessageDisposition(MxMessageDisposition disposition);

    boolean removeMessageDisposition(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeMessageDispositions(String[] ids);

    NOptional<MxMessageDispositionRef> findMessageDispositionRefByName(String name);

    NOptional<MxMessageDispositionRef> findMessageDispositionRefById(String name);

    NOptional<MxMessageDisposition> findMessageDispositionById(String id);

    NOptional<MxMessageDisposition> findMessageDispositionByRef(MxMessageDispositionRef id);

    NOptional<MxMessageDisposition> findMessageDispositionByName(String name);

    List<MxMessageDispositionRef> findMessageDispositionRefsByQuery(MxMessageDispositionQuery query);

    List<MxMessageDisposition> findMessageDispositionsByQuery(MxMessageDispositionQuery query);

    List<MxMessageUser> findMessageUsersByQuery(MxMessageUserQuery query);

    /**
     * Returns a list of tree nodes rather than one tree, so a query can yield several roots.
     */
    List<AppTreeNode<MxMessageDispositionRef>> findMessageDispositionRefsTreeByQuery(MxMessageDispositionQuery dispositionQuery);

    NOptional<AppTreeNode<MxMessageDisposition>> findMessageDispositionNode(String categoryName);

    List<AppTreeNode<MxMessageDisposition>> findMessageDispositionsTreeByQuery(MxMessageDispositionQuery query);

    /**
     * Unlike findMessageDispositionNode, the result here is wrapped in NCreated and not NOptional.
     */
    NCreated<MxMessageDisposition> findOrCreateMessageDisposition(String categoryName);

    MxReceivedMessage addReceivedMessage(MxReceivedMessage receivedMessage);

    MxReceivedMessage updateReceivedMessage(MxReceivedMessage receivedMessage);

    boolean removeReceivedMessage(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeReceivedMessages(String[] ids);

    NOptional<MxReceivedMessageRef> findReceivedMessageRefByName(String name);

    NOptional<MxReceivedMessageRef> findReceivedMessageRefById(String name);

    NOptional<MxReceivedMessage> findReceivedMessageById(String id);

    NOptional<MxReceivedMessage> findReceivedMessageByRef(MxReceivedMessageRef id);

    NOptional<MxReceivedMessage> findReceivedMessageByName(String name);

    List<MxReceivedMessageRef> findReceivedMessageRefsByQuery(MxReceivedMessageQuery query);

    List<MxReceivedMessage> findReceivedMessagesByQuery(MxReceivedMessageQuery query);

    /**
     * Group creation comes in four shapes: open by name, bound to an item, named, and anonymous.
     * Only the item-bound and anonymous forms return NCreated.
     */
    MxMessageGroup addOpenMessageGroup(String name);

    NCreated<MxMessageGroup> addItemBoundMessageGroup(AddItemBoundGroupRequest req);

    MxMessageGroup addNamedMessageGroup(AddNamedMessageGroupRequest request);

    NCreated<MxMessageChannelInfo> addAnonymousMessageGroup(AddNamedMessageGroupRequest request);

    /**
     * Users are passed as an array together with a create flag. The result is a list, so one user
     * set can map to several groups.
     */
    List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean create);

    MxMessageChannelInfo findChannelIdByUsers(AppUserRef[] users);

    /**
     * Unlike findChannelIdByUsers, this returns NOptional, so a caller must handle an absent
     * channel.
     */
    NOptional<MxMessageChannelInfo> findChannelId(MxMessageChannelId channelId);

    MxMessage sendMessage(MxMessage message);

    /**
     * Typing state is set per user and channel id and returns nothing.
     */
    void setUserIsTyping(AppUserRef userId, String channelId, boolean typing);

    List<MxMessageGroupRef> findMessageGroupRefsByQuery(MxMessageGroupQuery query);

    List<MxMessageGroup> findMessageGroupsByQuery(MxMessageGroupQuery query);

    List<AppUserRef> findChannelUserRefs(MxMessageChannelId channelId);

    List<AppUserRef> findUsersRefs();

    /**
     * Returns an array, so one toggle request can produce more than one updated message.
     */
    MxMessage[] updateMessageReaction(MxMessageToggleReactionRequest request);

    MxMessage addMessageReply(MxMessageReplyRequest request);

    /**
     * The result nests NCreated inside NOptional, so it may be empty. The two boolean flags are
     * supplied by the caller on every call.
     */
    NOptional<NCreated<MxMessageChannelInfo>> findOrCreateChannelId(String channelKey, boolean create, boolean prependUserId);

    /**
     * The batch forms below return arrays of channel info; findAnonymousGroupChannelIds and
     * findNamedGroupChannelId take no arguments at all.
     */
    MxMessageChannelInfo[] findOrCreateUserChannelIds(MxUserChannelIdsRequest req);

    MxMessageChannelInfo[] findAnonymousGroupChannelIds();

    MxMessageChannelInfo[] findNamedGroupChannelId();
}
