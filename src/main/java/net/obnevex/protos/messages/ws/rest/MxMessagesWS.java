package net.obnevex.protos.messages.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.StringHolder;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.core.ws.util.MultipartFsResource;
import net.obnevex.protos.extensions.fs.infra.FsFileRef;
import net.obnevex.protos.extensions.fs.infra.FsLibEntityRequest;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.extensions.fs.service.api.AppFsExtensionModule;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageThread;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage;
import net.obnevex.protos.modules.messages.infra.model.AddItemBoundGroupRequest;
import net.obnevex.protos.modules.messages.infra.model.AddNamedMessageGroupRequest;
import net.obnevex.protos.modules.messages.infra.model.ChannelIdRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageChannel;
import net.obnevex.protos.modules.messages.infra.model.MxMessageChannelId;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReplyRequest;
import net.obnevex.protos.modules.messages.infra.model.MxMessageToggleReactionRequest;
import net.obnevex.protos.modules.messages.infra.model.MxUserChannelsRequest;
import net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQueryData;
import net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQueryData;
import net.obnevex.protos.modules.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageQueryData;
import net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQueryData;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQueryData;
import net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQuery;
import net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQueryData;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef;
import net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef;
import net.obnevex.protos.modules.messages.service.api.MxMessagesModule;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@TypeScriptService("Messages")
@TypeScriptAuthorized
@RequestMapping("/messages")
@AppModuleWS(MxMessagesModule.class)
@Generated
//autogenerated
public class MxMessagesWS extends AppModuleWSBase {

    @Autowired
    private MxMessagesModule messages;
    @Autowired
    private SimpMessagingTemplate messagingTemplate;
    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    private AppContext appContext;
    private static Logger LOG = LoggerFactory.getLogger(MxMessagesWS.class);
    @Autowired
    protected AppFsExtensionModule appFsModule;

    public MxMessagesWS() {
        super("Messages");
    }

    @PostMapping("/send")
    public ResponseEntity<MxMessage> sendMessage(@RequestBody MxMessage message) {
        return created(() -> {
            messages.sendMessage(message);
            return message;
        });
    }


    @PostMapping("/typing/{channelId}/{typing}")
    public ResponseEntity<ResponseEntity<Boolean>> setUserIsTyping(@PathVariable(value = "channelId", required = false) String channelId,
                                                                   @PathVariable(value = "typing", required = false) Boolean typing) {
        return createdVoid(() -> {
            boolean t = typing == null || typing;
            messages.setUserIsTyping(null, channelId, t);
        });
    }

    @GetMapping("message-group/name/{name}")
    public ResponseEntity<MxMessageGroup> findMessageGroupeByName(@PathVariable("name") String name) {
        return foundOptional(() -> messages.findMessageGroupByName(name));
    }

    @PostMapping("/message-group/find-anonymous")
    public ResponseEntity<List<MxMessageGroup>> findMessageAnonymousGroupsByUsers(@RequestBody AppUserRef[] users) {
        return foundList(() -> messages.findMessageAnonymousGroupsByUsers(users, true));
    }


    @PostMapping("/message-user/channel-user-refs")
    public ResponseEntity<List<AppUserRef>> findChannelUserRefs(@RequestBody ChannelIdRequest channelId) {
        return foundList(() -> messages.findChannelUserRefs(MxMessageChannelId.of(channelId.getChannelId()).get()));
    }

    @PostMapping("/channel")
    public ResponseEntity<MxMessageChannel> findChannel(@RequestBody ChannelIdRequest channelId) {
        return found(() -> messages.findOrCreateChannel(MxMessageChannelId.of(channelId.getChannelId()).get(), true, true).get().get());
    }

    @PostMapping("/thread/add")
    public ResponseEntity<MxMessageChannel> createThread(@RequestBody ChannelIdRequest channelId) {
        return found(() -> messages.findOrCreateChannel(MxMessageChannelId.of(channelId.getChannelId()).get(), true, true).get().get());
    }

    @PostMapping("/channel/by-users")
    public MxMessageChannel findChannelInfoByUsers(@RequestBody AppUserRef[] users) {
        return messages.findChannelByUsers(users);
    }

    @PostMapping("/channel/by-user")
    public ResponseEntity<MxMessageChannel[]> findUserChannels(@RequestBody MxUserChannelsRequest channelId) {
        return found(() -> messages.findOrCreateUserChannels(channelId));
    }

    @PostMapping("/channel/named-groups")
    public ResponseEntity<MxMessageChannel[]> findNamedGroupChannels() {
        return found(() -> messages.findNamedGroupChannels());
    }

    @PostMapping("/channel/anonymous-groups")
    public ResponseEntity<MxMessageChannel[]> findAnonymousGroupChannels() {
        return found(() -> messages.findAnonymousGroupChannels());
    }

    @PostMapping("/message-user/user-refs")
    public ResponseEntity<List<AppUserRef>> findUsersRefs() {
        return foundList(() -> messages.findUsersRefs());
    }

    @PostMapping("message-group/named-group")
    public ResponseEntity<MxMessageGroup> addNamedMessageGroup(@RequestBody AddNamedMessageGroupRequest addUserGroupRequest) {
        return created(() -> messages.addNamedMessageGroup(addUserGroupRequest));
    }

    @PostMapping("message-group/open-group")
    public ResponseEntity<MxMessageGroup> addOpenMessageGroup(@RequestBody StringHolder name) {
        return created(() -> {
            NAssert.requireNamedNonNull(name, "name");
            return messages.addOpenMessageGroup(name.getValue());
        });
    }

    @PostMapping("message-group/item-bound-group")
    public ResponseEntity<NCreatedDto<MxMessageGroup>> addItemBoundMessageGroup(@RequestBody AddItemBoundGroupRequest group) {
        return createdDto(() -> {
            NAssert.requireNamedNonNull(group, "name");
            NCreated<MxMessageGroup> z = messages.addItemBoundMessageGroup(group);
            return z;
        });
    }

    @PostMapping("message-group/anonymous-group")
    public ResponseEntity<NCreatedDto<MxMessageChannel>> addAnonymousMessageGroup(@RequestBody AddNamedMessageGroupRequest addUserGroupRequest) {
        return createdDto(() -> messages.addAnonymousMessageGroup(addUserGroupRequest));
    }

    @PutMapping("message-group")
    public ResponseEntity<MxMessageGroup> updateMessageGroup(@RequestBody MxMessageGroup value) {
        return updated(() -> messages.updateMessageGroup(value));
    }

    @PatchMapping("message-group")
    public ResponseEntity<MxMessageChannel> patchMessageGroup(@RequestBody MxMessageGroupRequest value) {
        return updated(() -> messages.patchMessageGroup(value));
    }

    @GetMapping("message-group/id/{id}")
    public ResponseEntity<MxMessageGroup> findMessageGroupById(@PathVariable("id") String id) {
        return foundOptional(() -> messages.findMessageGroupById(id));
    }

    @PostMapping("message-thread")
    public ResponseEntity<MxMessageThread> addMessageThread(@RequestBody MxMessageThread value) {
        return updated(() -> messages.addMessageThread(value));
    }

    @PutMapping("message-thread")
    public ResponseEntity<MxMessageThread> updateMessageThread(@RequestBody MxMessageThread value) {
        return updated(() -> messages.updateMessageThread(value));
    }

    @DeleteMapping("message-threads")
    public ResponseEntity<Map<String, Boolean>> removeMessageThreads(@RequestBody String[] ids) {
        return removed(() -> messages.removeMessageThreads(ids));
    }

    @DeleteMapping("message-thread/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeMessageThread(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> messages.removeMessageThread(id, removeStrategy));
    }

    @PostMapping("message-thread/find-refs")
    public ResponseEntity<List<MxMessageThreadRef>> findMessageThreadRefsByQuery(@RequestBody MxMessageThreadQueryData query) {
        return foundList(() -> messages.findMessageThreadRefsByQuery(validateQuery(query, MxMessageThreadQueryData::new, MxMessageThreadQuery::new)));
    }

    @PostMapping("message-thread/find")
    public ResponseEntity<List<MxMessageThread>> findMessageThreadsByQuery(@RequestBody MxMessageThreadQueryData query) {
        return foundList(() -> messages.findMessageThreadsByQuery(validateQuery(query, MxMessageThreadQueryData::new, MxMessageThreadQuery::new)));
    }

    @PutMapping("message")
    public ResponseEntity<MxMessage> updateMessage(@RequestBody MxMessage value) {
        return updated(() -> messages.updateMessage(value));
    }

    @DeleteMapping("message/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeMessage(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> messages.removeMessage(id, removeStrategy));
    }

    @DeleteMapping("messages")
    public ResponseEntity<Map<String, Boolean>> removeMessages(@RequestBody String[] ids) {
        return removed(() -> messages.removeMessages(ids));
    }

    @GetMapping("message-ref/name/{name}")
    public ResponseEntity<MxMessageRef> findMessageRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> messages.findMessageRefByName(name));
    }

    @GetMapping("message/id-ref/{id}")
    public ResponseEntity<MxMessageRef> findMessageRefById(@PathVariable("id") String id) {
        return foundOptional(() -> messages.findMessageRefById(id));
    }

    @GetMapping("message/id/{id}")
    public ResponseEntity<MxMessage> findMessageById(@PathVariable("id") String id) {
        return foundOptional(() -> messages.findMessageById(id));
    }

    @GetMapping("message/name/{name}")
    public ResponseEntity<MxMessage> findMessageByName(@PathVariable("name") String name) {
        return foundOptional(() -> messages.findMessageByName(name));
    }

    @PostMapping("message/find-refs")
    public ResponseEntity<List<MxMessageRef>> findMessageRefsByQuery(@RequestBody MxMessageQueryData query) {
        return foundList(() -> messages.findMessageRefsByQuery(validateQuery(query, MxMessageQueryData::new, MxMessageQuery::new)));
    }

    @PostMapping("message/find")
    public ResponseEntity<List<MxMessage>> findMessagesByQuery(@RequestBody MxMessageQueryData query) {
        return foundList(() -> messages.findMessagesByQuery(validateQuery(query, MxMessageQueryData::new, MxMessageQuery::new)));
    }

    @PostMapping("message/find/paginated")
    public ResponseEntity<AppPaginated<MxMessage>> findPaginatedMessagesByQuery(@RequestBody MxMessageQueryData query) {
        return found(() -> messages.findPaginatedMessagesByQuery(validateQuery(query, MxMessageQueryData::new, MxMessageQuery::new)));
    }

    @DeleteMapping("message/{id}")
    public ResponseEntity<Boolean> removeMessageById(@PathVariable("id") String id) {
        return removed(() -> messages.removeMessage(id));
    }

    @PostMapping("message-disposition")
    public ResponseEntity<MxMessageDisposition> addMessageDisposition(@RequestBody MxMessageDisposition value) {
        return created(() -> messages.addMessageDisposition(value));
    }

    @PutMapping("message-disposition")
    public ResponseEntity<MxMessageDisposition> updateMessageDisposition(@RequestBody MxMessageDisposition value) {
        return updated(() -> messages.updateMessageDisposition(value));
    }

    @DeleteMapping("message-disposition/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeMessageDisposition(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> messages.removeMessageDisposition(id, removeStrategy));
    }

    @DeleteMapping("message-dispositions")
    public ResponseEntity<Map<String, Boolean>> removeMessageDispositions(@RequestBody String[] ids) {
        return removed(() -> messages.removeMessageDispositions(ids));
    }

    @GetMapping("message-disposition-ref/name/{name}")
    public ResponseEntity<MxMessageDispositionRef> findMessageDispositionRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> messages.findMessageDispositionRefByName(name));
    }

    @GetMapping("message-disposition/id-ref/{id}")
    public ResponseEntity<MxMessageDispositionRef> findMessageDispositionRefById(@PathVariable("id") String id) {
        return foundOptional(() -> messages.findMessageDispositionRefById(id));
    }

    @GetMapping("message-disposition/id/{id}")
    public ResponseEntity<MxMessageDisposition> findMessageDispositionById(@PathVariable("id") String id) {
        return foundOptional(() -> messages.findMessageDispositionById(id));
    }

    @GetMapping("message-disposition/name/{name}")
    public ResponseEntity<MxMessageDisposition> findMessageDispositionByName(@PathVariable("name") String name) {
        return foundOptional(() -> messages.findMessageDispositionByName(name));
    }

    @PostMapping("message-disposition/find-refs")
    public ResponseEntity<List<MxMessageDispositionRef>> findMessageDispositionRefsByQuery(@RequestBody MxMessageDispositionQueryData query) {
        return foundList(() -> messages.findMessageDispositionRefsByQuery(validateQuery(query, MxMessageDispositionQueryData::new, MxMessageDispositionQuery::new)));
    }

    @PostMapping("message-disposition/find")
    public ResponseEntity<List<MxMessageDisposition>> findMessageDispositionsByQuery(@RequestBody MxMessageDispositionQueryData query) {
        return foundList(() -> messages.findMessageDispositionsByQuery(validateQuery(query, MxMessageDispositionQueryData::new, MxMessageDispositionQuery::new)));
    }

    @PostMapping("message-disposition/find/paginated")
    public ResponseEntity<AppPaginated<MxMessageDisposition>> findPaginatedMessageDispositionsByQuery(@RequestBody MxMessageDispositionQueryData query) {
        return found(() -> messages.findPaginatedMessageDispositionsByQuery(validateQuery(query, MxMessageDispositionQueryData::new, MxMessageDispositionQuery::new)));
    }

    @PostMapping("message-disposition/tree-refs")
    public ResponseEntity<List<AppTreeNode<MxMessageDispositionRef>>> findMessageDispositionRefsTreeByQuery(@RequestBody MxMessageDispositionQueryData query) {
        return foundList(() -> messages.findMessageDispositionRefsTreeByQuery(validateQuery(query, MxMessageDispositionQueryData::new, MxMessageDispositionQuery::new)));
    }

    @GetMapping("message-disposition-node/{id}")
    public ResponseEntity<AppTreeNode<MxMessageDisposition>> findMessageDispositionNode(@PathVariable("id") String id) {
        return foundOptional(() -> messages.findMessageDispositionNode(id));
    }

    @PostMapping("message-disposition/tree")
    public ResponseEntity<List<AppTreeNode<MxMessageDisposition>>> findMessageDispositionsTreeByQuery(@RequestBody MxMessageDispositionQueryData query) {
        return foundList(() -> messages.findMessageDispositionsTreeByQuery(validateQuery(query, MxMessageDispositionQueryData::new, MxMessageDispositionQuery::new)));
    }

    @PostMapping("message-disposition/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<MxMessageDisposition>> findOrCreateMessageDisposition(@PathVariable("path") String path) {
        return createdDto(() -> messages.findOrCreateMessageDisposition(path));
    }

    @PostMapping("received-message")
    public ResponseEntity<MxReceivedMessage> addReceivedMessage(@RequestBody MxReceivedMessage value) {
        return created(() -> messages.addReceivedMessage(value));
    }

    @PutMapping("received-message")
    public ResponseEntity<MxReceivedMessage> updateReceivedMessage(@RequestBody MxReceivedMessage value) {
        return updated(() -> messages.updateReceivedMessage(value));
    }

    @DeleteMapping("received-message/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeReceivedMessage(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> messages.removeReceivedMessage(id, removeStrategy));
    }

    @DeleteMapping("received-messages")
    public ResponseEntity<Map<String, Boolean>> removeReceivedMessages(@RequestBody String[] ids) {
        return removed(() -> messages.removeReceivedMessages(ids));
    }

    @GetMapping("received-message-ref/name/{name}")
    public ResponseEntity<MxReceivedMessageRef> findReceivedMessageRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> messages.findReceivedMessageRefByName(name));
    }

    @GetMapping("received-message/id-ref/{id}")
    public ResponseEntity<MxReceivedMessageRef> findReceivedMessageRefById(@PathVariable("id") String id) {
        return foundOptional(() -> messages.findReceivedMessageRefById(id));
    }

    @GetMapping("received-message/id/{id}")
    public ResponseEntity<MxReceivedMessage> findReceivedMessageById(@PathVariable("id") String id) {
        return foundOptional(() -> messages.findReceivedMessageById(id));
    }

    @GetMapping("received-message/name/{name}")
    public ResponseEntity<MxReceivedMessage> findReceivedMessageByName(@PathVariable("name") String name) {
        return foundOptional(() -> messages.findReceivedMessageByName(name));
    }

    @PostMapping("received-message/find-refs")
    public ResponseEntity<List<MxReceivedMessageRef>> findReceivedMessageRefsByQuery(@RequestBody MxReceivedMessageQueryData query) {
        return foundList(() -> messages.findReceivedMessageRefsByQuery(validateQuery(query, MxReceivedMessageQueryData::new, MxReceivedMessageQuery::new)));
    }

    @PostMapping("received-message/find")
    public ResponseEntity<List<MxReceivedMessage>> findReceivedMessagesByQuery(@RequestBody MxReceivedMessageQueryData query) {
        return foundList(() -> messages.findReceivedMessagesByQuery(validateQuery(query, MxReceivedMessageQueryData::new, MxReceivedMessageQuery::new)));
    }

    @PostMapping("received-message/find/paginated")
    public ResponseEntity<AppPaginated<MxReceivedMessage>> findPaginatedReceivedMessagesByQuery(@RequestBody MxReceivedMessageQueryData query) {
        return found(() -> messages.findPaginatedReceivedMessagesByQuery(validateQuery(query, MxReceivedMessageQueryData::new, MxReceivedMessageQuery::new)));
    }

    @PostMapping("message-group/find-refs")
    public ResponseEntity<List<MxMessageGroupRef>> findMessageGroupRefsByQuery(@RequestBody MxMessageGroupQueryData query) {
        return foundList(() -> messages.findMessageGroupRefsByQuery(validateQuery(query, MxMessageGroupQueryData::new, MxMessageGroupQuery::new)));
    }

    @PostMapping("message-group/find")
    public ResponseEntity<List<MxMessageGroup>> findMessageGroupsByQuery(@RequestBody MxMessageGroupQueryData query) {
        return foundList(() -> messages.findMessageGroupsByQuery(validateQuery(query, MxMessageGroupQueryData::new, MxMessageGroupQuery::new)));
    }

    @PostMapping("message-group/find/paginated")
    public ResponseEntity<AppPaginated<MxMessageGroup>> findPaginatedMessageGroupsByQuery(@RequestBody MxMessageGroupQueryData query) {
        return found(() -> messages.findPaginatedMessageGroupsByQuery(validateQuery(query, MxMessageGroupQueryData::new, MxMessageGroupQuery::new)));
    }

    @PostMapping("message-user/find")
    public ResponseEntity<List<MxMessageUser>> findMessageUsersByQuery(@RequestBody MxMessageUserQueryData query) {
        return foundList(() -> messages.findMessageUsersByQuery(validateQuery(query, MxMessageUserQueryData::new, MxMessageUserQuery::new)));
    }

    @PostMapping("message-user/find/paginated")
    public ResponseEntity<AppPaginated<MxMessageUser>> findPaginatedMessageUsersByQuery(@RequestBody MxMessageUserQueryData query) {
        return found(() -> messages.findPaginatedMessageUsersByQuery(validateQuery(query, MxMessageUserQueryData::new, MxMessageUserQuery::new)));
    }

    @PostMapping("message/update-reaction")
    public ResponseEntity<MxMessage[]> updateMessageReaction(@RequestBody MxMessageToggleReactionRequest request) {
        return updated(() -> messages.updateMessageReaction(request));
    }

    @PostMapping("message/reply")
    public ResponseEntity<MxMessage> addMessageReply(@RequestBody MxMessageReplyRequest request) {
        return updated(() -> messages.addMessageReply(request));
    }

    @GeneratorKeep
    @PostMapping(value = "/file", consumes = {"multipart/form-data"})
    public ResponseEntity<FsFileRef> addFile(@ModelAttribute FsLibEntityRequest request, @RequestPart(value = "content", required = false) MultipartFile content) {
        return created(() -> {
            MxMessageChannelId channelId = MxMessageChannelId.of(request.getId()).get();
            // make sure the channel exists before attaching a file to it
            messages.findOrCreateChannel(channelId, true, false).get();

            return appFsModule.addLibFile(new FsLibFileRequest()
                    .setCategory("Files")
                    .setSubCategory("Messages")
                    .setId(channelId.toString())
                    .setWhenExists(request.getWhenExists())
                    .setThumbnailConfig(new FsThumbnailConfig())
            , MultipartFsResource.of(content));
        });
    }


}
