/*
 * Runs when the Chatbot module starts, to set up the assistant's user and its direct channels. It
 * looks up the user named "protos" and adds it on first start. It then puts that user in the
 * Messages module's group. Finally, for every other user, it asks the Messages module, while
 * acting as protos, for the channel between protos and that user. On later starts the user is
 * found rather than added, and the user record is written again only when the group ref is new to
 * its set.
 */
package net.obnevex.protos.modules.chatbot.service.impl.data;

import java.util.HashSet;
import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.modules.messages.service.api.MxMessagesModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Chatbot")
public class ProtosChatbotService implements Runnable {

    /**
     * Compared with each user's short name in run, and used as the identity to act as.
     */
    private static final String PROTOS_LOGIN = "protos";
    private static final String MESSAGES_GROUP_NAME = "Module.Messages";

    @Autowired
    private AppUsersModule users;

    @Autowired
    private MxMessagesModule messages;

    @Override
    public void run() {
        // The whole start-up step depends on the user "protos": the first start adds it.
        AppUserRef protos = users.findUserRefByName(PROTOS_LOGIN).orElseGet(this::addProtosUser);
        ensureProtosVisibleToAllUsers(protos);
        for (AppUser u : users.findUsersByQuery(new AppUserQuery())) {
            // Skips the assistant itself, so no channel is requested with protos on both sides.
            if (!u.getShortName().equals(PROTOS_LOGIN)) {
                // Acting as protos makes the assistant the current user for the channel lookup.
                Sudo.runAsUser(PROTOS_LOGIN, ()->messages.findChannelByUsers(new AppUserRef[]{protos, u.toRef()}));
            }
        }
    }

    /**
     * The assistant's own user, whom its replies come from; it has no password, so nobody logs in
     * as it.
     */
    private AppUserRef addProtosUser() {
        AppUser user = new AppUser();
        user.setEmailAddress(PROTOS_LOGIN + "@users.example");
        user.setFirstName(PROTOS_LOGIN);
        user.setLastName("AI Assistant");
        user.setShortName(PROTOS_LOGIN);
        user.setLongName("Protos AI Assistant");
        user.setName(PROTOS_LOGIN);
        user.setEnabled(true);
        return users.addUser(user).toRef();
    }

    private void ensureProtosVisibleToAllUsers(AppUserRef protosRef) {
        Sudo.runPrivileged(() -> {
            // Loads the full user so that its group set can be edited and saved.
            AppUser protos = users.findUserByRef(protosRef).get();
            AppUserGroup messagesGroup = users.findOrCreateUserGroup(MESSAGES_GROUP_NAME).get();
            AppUserGroupRef messagesGroupRef = messagesGroup.toRef();
            // A user loaded without a group set gets an empty one, so that add below can work.
            if (protos.getGroups() == null) {
                protos.setGroups(new HashSet<>());
            }
            // add returns false when an equal ref is already in the set, so updateUser is skipped
            // once membership exists.
            if (protos.getGroups().add(messagesGroupRef)) {
                users.updateUser(protos);
            }
        });
    }
}
