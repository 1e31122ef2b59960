package net.obnevex.protos.modules.messages.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.modules.messages.service.api.MxMessagesModule;
import net.obnevex.protos.modules.messages.service.impl.business.MxMessageBusiness;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageDispositionService;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageGroupService;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageService;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageThreadService;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageUserService;
import net.obnevex.protos.modules.messages.service.impl.entity.MxReceivedMessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Messages", dependencies = "Users", moduleType = AppModuleType.MAIN)
@PulledUp
public class MxMessagesModuleImpl implements MxMessagesModule {

    @Autowired
    private MxMessageService messageService;
    @Autowired
    private MxMessageGroupService messageGroupService;
    @Autowired
    private MxMessageThreadService messageThreadService;
    @Autowired
    private MxMessageDispositionService messageDispositionService;
    @Autowired
    private MxReceivedMessageService receivedMessageService;
    @Autowired
    private MxMessageUserService messageUserService;
    @Autowired
    private MxMessageBusiness messageBusiness;

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessage addMessage(net.obnevex.protos.modules.messages.infra.entity.MxMessage value) {
        return messageService.addMessage(value);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessage updateMessage(net.obnevex.protos.modules.messages.infra.entity.MxMessage value) {
        return messageService.updateMessage(value);
    }

    @Generated
    @Override
    public boolean removeMessage(String id, RemoveStrategy removeStrategy) {
        return messageService.removeMessage(id, removeStrategy);
    }

    @Generated
    @Override
    public boolean removeMessage(String id) {
        return messageService.removeMessage(id);
    }

    @Generated
    @Override
    public Map<String, Boolean> removeMessages(String[] ids) {
        return messageService.removeMessages(ids);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxMessageRef> findMessageRefByName(String name) {
        return messageService.findMessageRefByName(name);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxMessageRef> findMessageRefById(String id) {
        return messageService.findMessageRefById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessage> findMessageById(String id) {
        return messageService.findMessageById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessage> findMessageByRef(net.obnevex.protos.modules.messages.infra.ref.MxMessageRef ref) {
        return messageService.findMessageByRef(ref);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessage> findMessageByName(String name) {
        return messageService.findMessageByName(name);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.ref.MxMessageRef> findMessageRefsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageQuery query) {
        return messageService.findMessageRefsByQuery(query);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.entity.MxMessage> findMessagesByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageQuery query) {
        return messageService.findMessagesByQuery(query);
    }

    @Generated
    @Override
    public AppPaginated<net.obnevex.protos.modules.messages.infra.entity.MxMessage> findPaginatedMessagesByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageQuery query) {
        return messageService.findPaginatedMessagesByQuery(query);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup addMessageGroup(net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup value) {
        return messageGroupService.addMessageGroup(value);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup updateMessageGroup(net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup value) {
        return messageGroupService.updateMessageGroup(value);
    }

    @Generated
    @Override
    public boolean removeMessageGroup(String id, RemoveStrategy removeStrategy) {
        return messageGroupService.removeMessageGroup(id, removeStrategy);
    }

    @Generated
    @Override
    public Map<String, Boolean> removeMessageGroups(String[] ids) {
        return messageGroupService.removeMessageGroups(ids);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef> findMessageGroupRefByName(String name) {
        return messageGroupService.findMessageGroupRefByName(name);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef> findMessageGroupRefById(String id) {
        return messageGroupService.findMessageGroupRefById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup> findMessageGroupById(String id) {
        return messageGroupService.findMessageGroupById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup> findMessageGroupByRef(net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef ref) {
        return messageGroupService.findMessageGroupByRef(ref);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup> findMessageGroupByName(String name) {
        return messageGroupService.findMessageGroupByName(name);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef> findMessageGroupRefsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery query) {
        return messageGroupService.findMessageGroupRefsByQuery(query);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup> findMessageGroupsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery query) {
        return messageGroupService.findMessageGroupsByQuery(query);
    }

    @Generated
    @Override
    public AppPaginated<net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup> findPaginatedMessageGroupsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery query) {
        return messageGroupService.findPaginatedMessageGroupsByQuery(query);
    }

    @Generated
    @Override
    public NCreated<MxMessageGroup> findOrCreateMessageGroup(String id) {
        return messageGroupService.findOrCreateMessageGroup(id);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessageThread addMessageThread(net.obnevex.protos.modules.messages.infra.entity.MxMessageThread value) {
        return messageThreadService.addMessageThread(value);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessageThread updateMessageThread(net.obnevex.protos.modules.messages.infra.entity.MxMessageThread value) {
        return messageThreadService.updateMessageThread(value);
    }

    @Generated
    @Override
    public boolean removeMessageThread(String id, RemoveStrategy removeStrategy) {
        return messageThreadService.removeMessageThread(id, removeStrategy);
    }

    @Generated
    @Override
    public Map<String, Boolean> removeMessageThreads(String[] ids) {
        return messageThreadService.removeMessageThreads(ids);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef> findMessageThreadRefByName(String name) {
        return messageThreadService.findMessageThreadRefByName(name);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef> findMessageThreadRefById(String id) {
        return messageThreadService.findMessageThreadRefById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageThread> findMessageThreadById(String id) {
        return messageThreadService.findMessageThreadById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageThread> findMessageThreadByRef(net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef ref) {
        return messageThreadService.findMessageThreadByRef(ref);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageThread> findMessageThreadByName(String name) {
        return messageThreadService.findMessageThreadByName(name);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef> findMessageThreadRefsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQuery query) {
        return messageThreadService.findMessageThreadRefsByQuery(query);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.entity.MxMessageThread> findMessageThreadsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQuery query) {
        return messageThreadService.findMessageThreadsByQuery(query);
    }

    @Generated
    @Override
    public AppPaginated<net.obnevex.protos.modules.messages.infra.entity.MxMessageThread> findPaginatedMessageThreadsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQuery query) {
        return messageThreadService.findPaginatedMessageThreadsByQuery(query);
    }

    @Generated
    @Override
    public NCreated<MxMessageThread> findOrCreateMessageThread(String id) {
        return messageThreadService.findOrCreateMessageThread(id);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition addMessageDisposition(net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition value) {
        return messageDispositionService.addMessageDisposition(value);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition updateMessageDisposition(net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition value) {
        return messageDispositionService.updateMessageDisposition(value);
    }

    @Generated
    @Override
    public boolean removeMessageDisposition(String id, RemoveStrategy removeStrategy) {
        return messageDispositionService.removeMessageDisposition(id, removeStrategy);
    }

    @Generated
    @Override
    public Map<String, Boolean> removeMessageDispositions(String[] ids) {
        return messageDispositionService.removeMessageDispositions(ids);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef> findMessageDispositionRefByName(String name) {
        return messageDispositionService.findMessageDispositionRefByName(name);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef> findMessageDispositionRefById(String id) {
        return messageDispositionService.findMessageDispositionRefById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition> findMessageDispositionById(String id) {
        return messageDispositionService.findMessageDispositionById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition> findMessageDispositionByRef(net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef ref) {
        return messageDispositionService.findMessageDispositionByRef(ref);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition> findMessageDispositionByName(String name) {
        return messageDispositionService.findMessageDispositionByName(name);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef> findMessageDispositionRefsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery query) {
        return messageDispositionService.findMessageDispositionRefsByQuery(query);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition> findMessageDispositionsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery query) {
        return messageDispositionService.findMessageDispositionsByQuery(query);
    }

    @Generated
    @Override
    public AppPaginated<net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition> findPaginatedMessageDispositionsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery query) {
        return messageDispositionService.findPaginatedMessageDispositionsByQuery(query);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.core.infra.model.AppTreeNode<net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef>> findMessageDispositionRefsTreeByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery query) {
        return messageDispositionService.findMessageDispositionRefsTreeByQuery(query);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.core.infra.model.AppTreeNode<net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition>> findMessageDispositionNode(String id) {
        return messageDispositionService.findMessageDispositionNode(id);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.core.infra.model.AppTreeNode<net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition>> findMessageDispositionsTreeByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery query) {
        return messageDispositionService.findMessageDispositionsTreeByQuery(query);
    }

    @Generated
    @Override
    public NCreated<MxMessageDisposition> findOrCreateMessageDisposition(String path) {
        return messageDispositionService.findOrCreateMessageDisposition(path);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage addReceivedMessage(net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage value) {
        return receivedMessageService.addReceivedMessage(value);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage updateReceivedMessage(net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage value) {
        return receivedMessageService.updateReceivedMessage(value);
    }

    @Generated
    @Override
    public boolean removeReceivedMessage(String id, RemoveStrategy removeStrategy) {
        return receivedMessageService.removeReceivedMessage(id, removeStrategy);
    }

    @Generated
    @Override
    public Map<String, Boolean> removeReceivedMessages(String[] ids) {
        return receivedMessageService.removeReceivedMessages(ids);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef> findReceivedMessageRefByName(String name) {
        return receivedMessageService.findReceivedMessageRefByName(name);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef> findReceivedMessageRefById(String id) {
        return receivedMessageService.findReceivedMessageRefById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage> findReceivedMessageById(String id) {
        return receivedMessageService.findReceivedMessageById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage> findReceivedMessageByRef(net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef ref) {
        return receivedMessageService.findReceivedMessageByRef(ref);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage> findReceivedMessageByName(String name) {
        return receivedMessageService.findReceivedMessageByName(name);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef> findReceivedMessageRefsByQuery(net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQuery query) {
        return receivedMessageService.findReceivedMessageRefsByQuery(query);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage> findReceivedMessagesByQuery(net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQuery query) {
        return receivedMessageService.findReceivedMessagesByQuery(query);
    }

    @Generated
    @Override
    public AppPaginated<net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage> findPaginatedReceivedMessagesByQuery(net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQuery query) {
        return receivedMessageService.findPaginatedReceivedMessagesByQuery(query);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessageUser addMessageUser(net.obnevex.protos.modules.messages.infra.entity.MxMessageUser value) {
        return messageUserService.addMessageUser(value);
    }

    @Generated
    @Override
    public net.obnevex.protos.modules.messages.infra.entity.MxMessageUser updateMessageUser(net.obnevex.protos.modules.messages.infra.entity.MxMessageUser value) {
        return messageUserService.updateMessageUser(value);
    }

    @Generated
    @Override
    public boolean removeMessageUser(String id, RemoveStrategy removeStrategy) {
        return messageUserService.removeMessageUser(id, removeStrategy);
    }

    @Generated
    @Override
    public Map<String, Boolean> removeMessageUsers(String[] ids) {
        return messageUserService.removeMessageUsers(ids);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.ref.MxMessageUserRef> findMessageUserRefById(String id) {
        return messageUserService.findMessageUserRefById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageUser> findMessageUserById(String id) {
        return messageUserService.findMessageUserById(id);
    }

    @Generated
    @Override
    public NOptional<net.obnevex.protos.modules.messages.infra.entity.MxMessageUser> findMessageUserByRef(net.obnevex.protos.modules.messages.infra.ref.MxMessageUserRef ref) {
        return messageUserService.findMessageUserByRef(ref);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.ref.MxMessageUserRef> findMessageUserRefsByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery query) {
        return messageUserService.findMessageUserRefsByQuery(query);
    }

    @Generated
    @Override
    public List<net.obnevex.protos.modules.messages.infra.entity.MxMessageUser> findMessageUsersByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery query) {
        return messageUserService.findMessageUsersByQuery(query);
    }

    @Generated
    @Override
    public AppPaginated<net.obnevex.protos.modules.messages.infra.entity.MxMessageUser> findPaginatedMessageUsersByQuery(net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery query) {
        return messageUserService.findPaginatedMessageUsersByQuery(query);
    }

    @Generated
    @Override
    public void updateMessageGroupFormulas(MxMessageGroupRef ref) {
        messageBusiness.updateMessageGroupFormulas(ref);
    }

    @Generated
    @Override
    public List<MxMessageGroup> findMyMessageGroups(MxMessageGroupType groupType) {
        return messageBusiness.findMyMessageGroups(groupType);
    }

    @Generated
    @Override
    public void setUserIsTyping(AppUserRef user, String channelId, boolean typing) {
        messageBusiness.setUserIsTyping(user,channelId,typing);
    }

    @Generated
    @Override
    public MxMessageGroup addOpenMessageGroup(String name) {
        return messageBusiness.addOpenMessageGroup(name);
    }

    @Generated
    @Override
    public NCreated<MxMessageGroup> addItemBoundMessageGroup(AddItemBoundGroupRequest groupRequest) {
        return messageBusiness.addItemBoundMessageGroup(groupRequest);
    }

    @Generated
    @Override
    public MxMessageGroup addNamedMessageGroup(AddNamedMessageGroupRequest addUserGroupRequest) {
        return messageBusiness.addNamedMessageGroup(addUserGroupRequest);
    }

    @Generated
    @Override
    public NCreated<MxMessageChannel> addAnonymousMessageGroup(AddNamedMessageGroupRequest addUserGroupRequest) {
        return messageBusiness.addAnonymousMessageGroup(addUserGroupRequest);
    }

    @Generated
    @Override
    public List<AppUserRef> findChannelUsers(MxMessageChannelId channelId) {
        return messageBusiness.findChannelUsers(channelId);
    }

    @Generated
    @Override
    public MxMessage sendMessage(MxMessage message) {
        return messageBusiness.sendMessage(message);
    }

    @Generated
    @Override
    public MxMessageChannel findSelfChannel(AppUserRef u) {
        return messageBusiness.findSelfChannel(u);
    }

    @Generated
    @Override
    public MxMessageChannel[] findAnonymousGroupChannels() {
        return messageBusiness.findAnonymousGroupChannels();
    }

    @Generated
    @Override
    public MxMessageChannel[] findNamedGroupChannels() {
        return messageBusiness.findNamedGroupChannels();
    }

    @Generated
    @Override
    public MxMessageChannel[] findOrCreateUserChannels(MxUserChannelsRequest request) {
        return messageBusiness.findOrCreateUserChannels(request);
    }

    @Generated
    @Override
    public NOptional<NCreated<MxMessageChannel>> findOrCreateChannel(
            String id, boolean create, boolean fill) {
        return messageBusiness.findOrCreateChannel(id, create, fill);
    }

    @Generated
    @Override
    public NOptional<NCreated<MxMessageUser>> findOrCreateMessageUser(AppUserRef u, MxMessageGroupRef g, boolean create) {
        return messageBusiness.findOrCreateMessageUser(u, g, create);
    }

    @Generated
    @Override
    public NOptional<NCreated<MxMessageChannel>> findOrCreateChannel(MxMessageChannelId id, boolean create, boolean fill) {
        return messageBusiness.findOrCreateChannel(id, create, fill);
    }

    @Generated
    @Override
    public NOptional<MxMessageChannel> findChannel(MxMessageChannelId id, boolean fill) {
        return messageBusiness.findChannel(id, fill);
    }

    @Generated
    @Override
    public MxMessageChannel findChannelByUsers(AppUserRef[] users) {
        return messageBusiness.findChannelByUsers(users);
    }

    @Generated
    @Override
    public NOptional<MxMessageChannel> findOrCreateChannelByThread(MxMessageThread thread) {
        return messageBusiness.findOrCreateChannelByThread(thread);
    }

    @Generated
    @Override
    public NOptional<NCreated<MxMessageChannel>> findOrCreateChannelByUsers(AppUserRef[] users, boolean acceptSelf, boolean acceptDirectMessage, boolean acceptAnonymous, boolean appendSelf, boolean create, boolean fill) {
        return messageBusiness.findOrCreateChannelByUsers(users, acceptSelf, acceptDirectMessage, acceptAnonymous, appendSelf, create, fill);
    }

    @Generated
    @Override
    public List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact) {
        return messageBusiness.findMessageAnonymousGroupsByUsers(users, exact);
    }

    @Generated
    @Override
    public List<MxMessageGroup> findMessageAnonymousGroupsByUsers(AppUserRef[] users, boolean exact, boolean revalidateIds) {
        return messageBusiness.findMessageAnonymousGroupsByUsers(users,exact,revalidateIds);
    }

    @Generated
    @Override
    public List<MxMessageGroup> findDirectMessageGroupsByUsers(AppUserRef user1,AppUserRef user2, boolean revalidateIds) {
        return messageBusiness.findDirectMessageGroupsByUsers(user1,user2,revalidateIds);
    }

    @Generated
    @Override
    public MxMessageChannel patchMessageGroup(MxMessageGroupRequest messageGroupRequest) {
        return messageBusiness.patchMessageGroup(messageGroupRequest);
    }

    @Generated
    @Override
    public void copyOrMoveMessages(MxMessageChannelId fromChannelId, MxMessageChannelId newChannelId, boolean move, MxMessageQuery q) {
        messageBusiness.copyOrMoveMessages(fromChannelId,newChannelId,move,q);
    }

    @Generated
    @Override
    public MxMessage copyOrMoveMessage(MxMessageRef messageRef, MxMessageChannelId newChannelId, boolean move) {
        return messageBusiness.copyOrMoveMessage(messageRef,newChannelId,move);
    }


    @Generated
    @Override
    public List<AppUserRef> findChannelUserRefs(MxMessageChannelId channelId) {
        return messageBusiness.findChannelUserRefs(channelId);
    }

    @Generated
    @Override
    public MxMessage removeMessageReply(MxMessageRemoveReplyRequest request) {
        return messageBusiness.removeMessageReply(request);
    }

    @Generated
    @Override
    public MxMessage addMessageReply(MxMessageReplyRequest request) {
        return messageBusiness.addMessageReply(request);
    }

    @Generated
    @Override
    public MxMessage[] updateMessageReaction(MxMessageToggleReactionRequest request) {
        return messageBusiness.updateMessageReaction(request);
    }

    @Generated
    @Override
    public List<AppUserRef> findUsersRefs() {
        return messageBusiness.findUsersRefs();
    }

    @Generated
    @Override
    public List<AppUserGroupRef> findUserGroupRefs() {
        return messageBusiness.findUserGroupRefs();
    }
}
