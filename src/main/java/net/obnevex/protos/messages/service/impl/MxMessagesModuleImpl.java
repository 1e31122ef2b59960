/*
 * Exposes the messaging operations through one Spring bean that implements MxMessagesModule. Each
 * public method hands its arguments unchanged to one of six injected collaborators and returns
 * that collaborator's result as is. Messages, channels, typing state, replies, reactions and group
 * creation by kind go to the message service. Plain group, disposition, received-message and
 * message-user operations each go to their own entity service, and the last two methods go to the
 * business component. No state is kept apart from the injected references, and the only ordering
 * need is that Spring finishes injection before any method runs.
 */
package net.obnevex.protos.messages.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.messages.infra.model.MxMessageRemoveReplyRequest;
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
import net.obnevex.protos.messages.infra.ref.MxMessageUserRef;
import net.obnevex.protos.messages.infra.ref.MxReceivedMessageRef;
import net.obnevex.protos.messages.service.api.MxMessagesModule;
import net.obnevex.protos.messages.service.impl.business.MxMessageBusiness;
import net.obnevex.protos.messages.service.impl.entity.MxMessageDispositionService;
import net.obnevex.protos.messages.service.impl.entity.MxMessageGroupService;
import net.obnevex.protos.messages.service.impl.entity.MxMessageService;
import net.obnevex.protos.messages.service.impl.entity.MxMessageUserService;
import net.obnevex.protos.messages.service.impl.entity.MxReceivedMessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(
        name = "Messages",
        dependencies = {"Users"},
        moduleType = AppModuleType.MAIN
)
@PulledUp
public class MxMessagesModuleImpl implements MxMessagesModule {
    // Uses field injection, and no constructor sets these references. An instance built with new
    // outside Spring keeps them null, and every delegating method then throws
    // NullPointerException.
    @Autowired
    private MxMessageService messageService;
    // Target for plain group CRUD and lookups. Creating groups by kind (open, item-bound, named,
    // anonymous) goes through messageService instead, so changes to group creation may need both
    // services.
    @Autowired
    private MxMessageGroupService messageGroupService;
    // Backs every disposition method, including the two tree-shaped queries, the node lookup and
    // the path-based find-or-create.
    @Autowired
    private MxMessageDispositionService messageDispositionService;
    // Used only by the received-message methods further down.
    @Autowired
    private MxReceivedMessageService receivedMessageService;
    // Backs the message-user CRUD and query methods. findOrCreateMessageUser is the exception and
    // goes to messageService.
    @Autowired
    private MxMessageUserService messageUserService;
    // Used only by the last two methods of the class.
    @Autowired
    private MxMessageBusiness messageBusiness;

    // Returns whatever the service returns. Nothing here copies, checks or mutates value before or
    // after the call.
    public MxMessage addMessage(MxMessage value) {
        return messageService.addMessage(value) ;
    }

    // Void pass-through keyed by a raw channel id string. Any effect of the typing flag happens
    // entirely inside the service, and nothing comes back to confirm it.
    public void setUserIsTyping(AppUserRef user, String channelId, boolean typing) {
        messageService.setUserIsTyping(user, channelId, typing) ;
    }

    // The open variant takes only a name and returns the group directly, unlike the item-bound and
    // anonymous variants, which wrap their result in NCreated.
    public MxMessageGroup addOpenMessageGroup(String name) {
        return messageService.addOpenMessageGroup(name) ;
    }

    public NCreated<MxMessageGroup> addItemBoundMessageGroup(AddItemBoundGroupRequest groupRequest) {
        return messageService.addItemBoundMessageGroup(groupRequest) ;
    }

    // Named and anonymous creation share the AddNamedMessageGroupRequest type but call different
    // service methods. The named one returns the group entity, while the anonymous one returns
    // channel info wrapped in NCreated.
    public MxMessageGroup addNamedMessageGroup(AddNamedMessageGroupRequest addUserGroupRequest) {
        return messageService.addNamedMessageGroup(addUserGroupRequest) ;
    }

    public NCreated<MxMessageChannelInfo> addAnonymousMessageGroup(AddNamedMessageGroupRequest addUserGroupRequest) {
        return messageService.addAnonymousMessageGroup(addUserGroupRequest) ;
    }

    // findChannelUserRefs further down has the same parameter and return types but calls a
    // different service method. Keep the two apart when changing either.
    public List<AppUserRef> findChannelUsers(MxMessageChannelId channelId) {
        return messageService.findChannelUsers(channelId) ;
    }

    // sendMessage and addMessage both take and return MxMessage yet map to distinct service
    // methods. This class never chooses between them; the caller does.
    public MxMessage sendMessage(MxMessage message) {
        return messageService.sendMessage(message) ;
    }

    public MxMessageChannelInfo findSelfChannelId(AppUserRef u) {
        return messageService.findSelfChannelId(u) ;
    }

    // Takes no arguments, so whatever selects the returned channels lives entirely in the service.
    // The same holds for the named-group lookup below.
    public MxMessageChannelInfo[] findAnonymousGroupChannelIds() {
        return messageService.findAnonymousGroupChannelIds() ;
    }

    public MxMessageChannelInfo[] findNamedGroupChannelId() {
        return messageService.findNamedGroupChannelId() ;
    }

    // The whole request object goes to the service, which both finds and creates. The array comes
    // back without filtering.
    public MxMessageChannelInfo[] findOrCreateUserChannelIds(MxUserChannelIdsRequest request) {
        return messageService.findOrCreateUserChannelIds(request) ;
    }

    // First of three findOrCreateChannelId overloads, keyed by a raw string. The create and fill
    // flags keep their positions, and the NOptional-wrapped NCreated result is returned unchanged.
    public NOptional<NCreated<MxMessageChannelInfo>> findOrCreateChannelId(String id, boolean create, boolean fill) {
        return messageService.findOrCreateChannelId(id, create, fill) ;
    }

    // Although it concerns message users, this goes to messageService rather than
    // messageUserService. Arguments keep the order user, group, create.
    public NOptional<NCreated<MxMessageUser>> findOrCreateMessageUser(AppUserRef u, MxMessageGroupRef g, boolean create) {
        return messageService.findOrCreateMessageUser(u, g, create) ;
    }

    // Second overload, keyed by the typed channel id. The forwarding is otherwise identical to the
    // string version.
    public NOptional<NCreated<MxMessageChannelInfo>> findOrCreateChannelId(MxMessageChannelId id, boolean create, boolean fill) {
        return messageService.findOrCreateChannelId(id, create, fill) ;
    }

    // Lookup without create or fill flags. Absence is expressed by the returned NOptional, not by
    // null from this class.
    public NOptional<MxMessageChannelInfo> findChannelId(MxMessageChannelId id) {
        return messageService.findChannelId(id) ;
    }

    // Returns plain channel info rather than an NOptional. What the service gives back for an
    // unknown user set passes through unchanged.
    public MxMessageChannelInfo findChannelIdByUsers(AppUserRef[] users) {
        return messageService.findChannelIdByUsers(users) ;
    }

    // The six booleans after the array are passed positionally. A call such as (users, true,
    // false, false, true, false) reaches the service with acceptSelf true, acceptDirectMessage
    // false, acceptAnonymous false, appendSelf true and create false. Reordering parameters here
    // or in the service would swap flags silently, since all share type boolean.
    public NOptional<NCreated<MxMessageChannelInfo>> findOrCreateChannelId(AppUserRef[] users, boolean acceptSelf, boolean acceptDirectMessage, boolean acceptAnonymous, boolean appendSelf, boolean create) {
        return messageService.findOrCreateChannelId(users, acceptSelf, acceptDirectMessage, acceptAnonymous, appendSelf, create) ;
    }

    // The two-argument overload calls the service's two-argument method rather than supplying a
    // revalidateIds value. Any default for that flag is therefore chosen by the service.
    public List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact) {
        return messageService.findMessageAnonymousGroupsByUsers(users, exact) ;
    }

    public List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact, boolean revalidateIds) {
        return messageService.findMessageAnonymousGroupsByUsers(users, exact, revalidateIds) ;
    }

    // The two users are forwarded in the order given. Any treatment of swapped order is left to
    // the service.
    public List<MxMessageGroup> findDirectMessageGroupsByUsers(AppUserRef user1, AppUserRef user2, boolean revalidateIds) {
        return messageService.findDirectMessageGroupsByUsers(user1, user2, revalidateIds) ;
    }

    // Patching a group returns channel info rather than the group entity.
    public MxMessageChannelInfo patchMessageGroup(MxMessageGroupRequest messageGroupRequest) {
        return messageService.patchMessageGroup(messageGroupRequest) ;
    }

    // Channel ids are raw strings here. The move flag and query q are forwarded unchanged, and
    // nothing is returned.
    public void copyOrMoveMessages(String fromChannelId, String newChannelId, boolean move, MxMessageQuery q) {
        messageService.copyOrMoveMessages(fromChannelId, newChannelId, move, q) ;
    }

    // Single-message counterpart of the bulk method above, returning the resulting MxMessage.
    public MxMessage copyOrMoveMessage(String messageId, String newChannelId, boolean move) {
        return messageService.copyOrMoveMessage(messageId, newChannelId, move) ;
    }

    public List<AppUserRef> findChannelUserRefs(MxMessageChannelId channelId) {
        return messageService.findChannelUserRefs(channelId) ;
    }

    public MxMessage updateMessage(MxMessage value) {
        return messageService.updateMessage(value) ;
    }

    // The strategy-based removal and removeMessageById call separate service methods. Neither
    // result is altered here.
    public boolean removeMessage(String id, RemoveStrategy removeStrategy) {
        return messageService.removeMessage(id, removeStrategy) ;
    }

    public boolean removeMessageById(String id) {
        return messageService.removeMessageById(id) ;
    }

    // The map comes straight from the service. This class neither builds, merges nor filters it.
    public Map<String, Boolean> removeMessages(String[] ids) {
        return messageService.removeMessages(ids) ;
    }

    // Name, id and ref lookups below all return the service's NOptional unchanged, so callers must
    // handle the absent case themselves.
    public NOptional<MxMessageRef> findMessageRefByName(String name) {
        return messageService.findMessageRefByName(name) ;
    }

    public NOptional<MxMessageRef> findMessageRefById(String id) {
        return messageService.findMessageRefById(id) ;
    }

    public NOptional<MxMessage> findMessageById(String id) {
        return messageService.findMessageById(id) ;
    }

    public NOptional<MxMessage> findMessageByRef(MxMessageRef ref) {
        return messageService.findMessageByRef(ref) ;
    }

    public NOptional<MxMessage> findMessageByName(String name) {
        return messageService.findMessageByName(name) ;
    }

    // Refs and full entities are fetched by the same query type through two distinct service
    // methods.
    public List<MxMessageRef> findMessageRefsByQuery(MxMessageQuery query) {
        return messageService.findMessageRefsByQuery(query) ;
    }

    public List<MxMessage> findMessagesByQuery(MxMessageQuery query) {
        return messageService.findMessagesByQuery(query) ;
    }

    // Both reply operations take a request object and return the affected MxMessage from the
    // service.
    public MxMessage removeMessageReply(MxMessageRemoveReplyRequest request) {
        return messageService.removeMessageReply(request) ;
    }

    public MxMessage addMessageReply(MxMessageReplyRequest request) {
        return messageService.addMessageReply(request) ;
    }

    // Returns an array of messages rather than one, exactly as the service yields it.
    public MxMessage[] updateMessageReaction(MxMessageToggleReactionRequest request) {
        return messageService.updateMessageReaction(request) ;
    }

    // The user and user-group ref lists take no arguments and come back unchanged.
    public List<AppUserRef> findUsersRefs() {
        return messageService.findUsersRefs() ;
    }

    public List<AppUserGroupRef> findUserGroupRefs() {
        return messageService.findUserGroupRefs() ;
    }

    // Plain insertion through the group entity service, separate from the kind-specific creation
    // methods above that use messageService.
    public MxMessageGroup addMessageGroup(MxMessageGroup value) {
        return messageGroupService.addMessageGroup(value) ;
    }

    public MxMessageGroup updateMessageGroup(MxMessageGroup value) {
        return messageGroupService.updateMessageGroup(value) ;
    }

    public boolean removeMessageGroup(String id, RemoveStrategy removeStrategy) {
        return messageGroupService.removeMessageGroup(id, removeStrategy) ;
    }

    public Map<String, Boolean> removeMessageGroups(String[] ids) {
        return messageGroupService.removeMessageGroups(ids) ;
    }

    public NOptional<MxMessageGroupRef> findMessageGroupRefByName(String name) {
        return messageGroupService.findMessageGroupRefByName(name) ;
    }

    public NOptional<MxMessageGroupRef> findMessageGroupRefById(String id) {
        return messageGroupService.findMessageGroupRefById(id) ;
    }

    public NOptional<MxMessageGroup> findMessageGroupById(String id) {
        return messageGroupService.findMessageGroupById(id) ;
    }

    public NOptional<MxMessageGroup> findMessageGroupByRef(MxMessageGroupRef ref) {
        return messageGroupService.findMessageGroupByRef(ref) ;
    }

    public NOptional<MxMessageGroup> findMessageGroupByName(String name) {
        return messageGroupService.findMessageGroupByName(name) ;
    }

    public List<MxMessageGroupRef> findMessageGroupRefsByQuery(MxMessageGroupQuery query) {
        return messageGroupService.findMessageGroupRefsByQuery(query) ;
    }

    public List<MxMessageGroup> findMessageGroupsByQuery(MxMessageGroupQuery query) {
        return messageGroupService.findMessageGroupsByQuery(query) ;
    }

    // Keyed by an id string. The NCreated wrapper from the service is returned without unwrapping.
    public NCreated<MxMessageGroup> findOrCreateMessageGroup(String id) {
        return messageGroupService.findOrCreateMessageGroup(id) ;
    }

    // Disposition CRUD and lookups follow the same pattern as groups, all routed to
    // messageDispositionService.
    public MxMessageDisposition addMessageDisposition(MxMessageDisposition value) {
        return messageDispositionService.addMessageDisposition(value) ;
    }

    public MxMessageDisposition updateMessageDisposition(MxMessageDisposition value) {
        return messageDispositionService.updateMessageDisposition(value) ;
    }

    public boolean removeMessageDisposition(String id, RemoveStrategy removeStrategy) {
        return messageDispositionService.removeMessageDisposition(id, removeStrategy) ;
    }

    public Map<String, Boolean> removeMessageDispositions(String[] ids) {
        return messageDispositionService.removeMessageDispositions(ids) ;
    }

    public NOptional<MxMessageDispositionRef> findMessageDispositionRefByName(String name) {
        return messageDispositionService.findMessageDispositionRefByName(name) ;
    }

    public NOptional<MxMessageDispositionRef> findMessageDispositionRefById(String id) {
        return messageDispositionService.findMessageDispositionRefById(id) ;
    }

    public NOptional<MxMessageDisposition> findMessageDispositionById(String id) {
        return messageDispositionService.findMessageDispositionById(id) ;
    }

    public NOptional<MxMessageDisposition> findMessageDispositionByRef(MxMessageDispositionRef ref) {
        return messageDispositionService.findMessageDispositionByRef(ref) ;
    }

    public NOptional<MxMessageDisposition> findMessageDispositionByName(String name) {
        return messageDispositionService.findMessageDispositionByName(name) ;
    }

    public List<MxMessageDispositionRef> findMessageDispositionRefsByQuery(MxMessageDispositionQuery query) {
        return messageDispositionService.findMessageDispositionRefsByQuery(query) ;
    }

    public List<MxMessageDisposition> findMessageDispositionsByQuery(MxMessageDispositionQuery query) {
        return messageDispositionService.findMessageDispositionsByQuery(query) ;
    }

    // The two tree queries return AppTreeNode lists, one of refs and one of full entities. Tree
    // building happens in the service.
    public List<AppTreeNode<MxMessageDispositionRef>> findMessageDispositionRefsTreeByQuery(MxMessageDispositionQuery query) {
        return messageDispositionService.findMessageDispositionRefsTreeByQuery(query) ;
    }

    public NOptional<AppTreeNode<MxMessageDisposition>> findMessageDispositionNode(String id) {
        return messageDispositionService.findMessageDispositionNode(id) ;
    }

    public List<AppTreeNode<MxMessageDisposition>> findMessageDispositionsTreeByQuery(MxMessageDispositionQuery query) {
        return messageDispositionService.findMessageDispositionsTreeByQuery(query) ;
    }

    // Keyed by a path string rather than an id, unlike the group find-or-create above.
    public NCreated<MxMessageDisposition> findOrCreateMessageDisposition(String path) {
        return messageDispositionService.findOrCreateMessageDisposition(path) ;
    }

    // Received-message operations mirror the other entity sections and touch only
    // receivedMessageService.
    public MxReceivedMessage addReceivedMessage(MxReceivedMessage value) {
        return receivedMessageService.addReceivedMessage(value) ;
    }

    public MxReceivedMessage updateReceivedMessage(MxReceivedMessage value) {
        return receivedMessageService.updateReceivedMessage(value) ;
    }

    public boolean removeReceivedMessage(String id, RemoveStrategy removeStrategy) {
        return receivedMessageService.removeReceivedMessage(id, removeStrategy) ;
    }

    public Map<String, Boolean> removeReceivedMessages(String[] ids) {
        return receivedMessageService.removeReceivedMessages(ids) ;
    }

    public NOptional<MxReceivedMessageRef> findReceivedMessageRefByName(String name) {
        return receivedMessageService.findReceivedMessageRefByName(name) ;
    }

    public NOptional<MxReceivedMessageRef> findReceivedMessageRefById(String id) {
        return receivedMessageService.findReceivedMessageRefById(id) ;
    }

    public NOptional<MxReceivedMessage> findReceivedMessageById(String id) {
        return receivedMessageService.findReceivedMessageById(id) ;
    }

    public NOptional<MxReceivedMessage> findReceivedMessageByRef(MxReceivedMessageRef ref) {
        return receivedMessageService.findReceivedMessageByRef(ref) ;
    }

    public NOptional<MxReceivedMessage> findReceivedMessageByName(String name) {
        return receivedMessageService.findReceivedMessageByName(name) ;
    }

    public List<MxReceivedMessageRef> findReceivedMessageRefsByQuery(MxReceivedMessageQuery query) {
        return receivedMessageService.findReceivedMessageRefsByQuery(query) ;
    }

    public List<MxReceivedMessage> findReceivedMessagesByQuery(MxReceivedMessageQuery query) {
        return receivedMessageService.findReceivedMessagesByQuery(query) ;
    }

    // The message-user section has no by-name lookups, unlike the sections above. Every call goes
    // to messageUserService.
    public MxMessageUser addMessageUser(MxMessageUser value) {
        return messageUserService.addMessageUser(value) ;
    }

    public MxMessageUser updateMessageUser(MxMessageUser value) {
        return messageUserService.updateMessageUser(value) ;
    }

    public boolean removeMessageUser(String id, RemoveStrategy removeStrategy) {
        return messageUserService.removeMessageUser(id, removeStrategy) ;
    }

    public Map<String, Boolean> removeMessageUsers(String[] ids) {
        return messageUserService.removeMessageUsers(ids) ;
    }

    public NOptional<MxMessageUserRef> findMessageUserRefById(String id) {
        return messageUserService.findMessageUserRefById(id) ;
    }

    public NOptional<MxMessageUser> findMessageUserById(String id) {
        return messageUserService.findMessageUserById(id) ;
    }

    public NOptional<MxMessageUser> findMessageUserByRef(MxMessageUserRef ref) {
        return messageUserService.findMessageUserByRef(ref) ;
    }

    public List<MxMessageUserRef> findMessageUserRefsByQuery(MxMessageUserQuery query) {
        return messageUserService.findMessageUserRefsByQuery(query) ;
    }

    public List<MxMessageUser> findMessageUsersByQuery(MxMessageUserQuery query) {
        return messageUserService.findMessageUsersByQuery(query) ;
    }

    // Void call into the business component. Any recomputation for the referenced group happens
    // there.
    public void updateMessageGroupFormulas(MxMessageGroupRef ref) {
        messageBusiness.updateMessageGroupFormulas(ref) ;
    }

    // Takes only a group type and no user parameter. Whose groups are returned is decided inside
    // the business component.
    public List<MxMessageGroup> findMyMessageGroups(MxMessageGroupType groupType) {
        return messageBusiness.findMyMessageGroups(groupType) ;
    }
}
