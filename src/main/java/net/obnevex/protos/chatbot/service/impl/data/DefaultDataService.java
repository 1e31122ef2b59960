/*
 * When run, seeds demo data for the Chatbot module. It makes sure an assistant user and a customer
 * user exist, creating each with a random e-mail domain taken from the demo dataset, and then
 * builds the allowed-method map while acting as "admin". Users are looked up by short name, so a
 * second run reuses the users it already made.
 */
package net.obnevex.protos.chatbot.service.impl.data;

import net.obnevex.protos.chatbot.service.impl.entity.AllowedMethodsService;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Chatbot")
public class DefaultDataService implements Runnable {
    @Autowired
    @Lazy
    private AppUsersModule users;
    @Autowired
    @Lazy
    private AppImportService importService;

    @Autowired
    @Lazy
    private DefaultSystemPromptService defaultSystemPromptService;

    /**
     * Picks one entry from getCustomEmailProviders at random, and the dataset is parsed again on
     * every call.
     */
    public String findRandomEmailProvider() {
        return RandomUtils.randItem(getCustomEmailProviders());
    }

    /**
     * Takes the first column of each row of the demo "CommonEmailProviders" dataset as a string.
     */
    public String[] getCustomEmailProviders() {
        return importService.parse("CommonEmailProviders", DatasetSwitch.DEMO).stream().map(x -> x.getString(0).get()).toArray(String[]::new);
    }

    /**
     * A user found by short name "protos" is returned as it is, and only when none exists is a new
     * one built with fixed names and password and then added.
     */
    public AppUser createDefaultDemoChatbot() {
        AppUser user = users.findUserByShortName("protos").orNull();
        if (user == null) {
            user = new AppUser();
            user.setEmailAddress("protos" + "@" + findRandomEmailProvider());
            user.setFirstName("protos");
            user.setTenant("protos");
            user.setLastName("AI Assistant");
            user.setShortName("protos");
            user.setLongName("Protos " + "AI Assistant");
            user.setName("protos");
            user.setPlainPassword("protos");
            user.setEnabled(true);
            users.addUser(user);
        }
        return user;
    }
    /**
     * Unlike the chatbot user, the customer is changed and saved on every call, even when it
     * already existed.
     */
    public AppUser createDefaultDemoCustomer() {
        AppUser user = users.findUserByShortName("customer").orNull();
        if (user == null) {
            user = new AppUser();
            user.setEmailAddress("customer" + "@" + findRandomEmailProvider());
            user.setFirstName("customer");
            user.setLastName("Demo " + "Customer");
            user.setShortName("customer");
            user.setLongName("Demo " + "Customer");
            user.setName("customer");
            user.setPlainPassword("customer");
            user.setEnabled(true);
            users.addUser(user);
        }
        // The "Module." prefix is what AllowedMethodsService strips to map groups to module names,
        // so this group gives the customer the "Users" module.
        user.getGroups().add(users.findOrCreateUserGroup("Module.Users").get().toRef());
        users.updateUser(user);
        return user;
    }

    @Override
    public void run() {
        this.createDefaultDemoChatbot();
        this.createDefaultDemoCustomer();
        // getAllowedMethods reads the current principal, so it runs under the "admin" user's
        // identity.
        AllowedMethodsService allowedMethodsService = App.getBean(AllowedMethodsService.class).get();
        Sudo.runAsUser("admin", () -> allowedMethodsService.getAllowedMethods());
    }
}
