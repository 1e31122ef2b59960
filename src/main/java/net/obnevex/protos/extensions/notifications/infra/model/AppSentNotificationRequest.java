/*
 * Carries the data for sending one notification: its display fields (photo, name), content, flags,
 * action, group id, and recipients given as individual users and as user groups. Every setter
 * returns this, so a request can be built in one chained expression. The setters keep the
 * references they are given and the getters hand the same ones back.
 */
package net.obnevex.protos.extensions.notifications.infra.model;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.extensions.share.infra.AppContentAction;
import net.obnevex.protos.extensions.share.infra.AppContentFlag;

public class AppSentNotificationRequest {

    private String photo;
    private String name;
    private AppContentFlag[] flags;
    private String content;
    private String notificationGroupId;
    private AppContentAction action;
    private List<AppUserRef> users;
    private List<AppUserGroupRef> groups;

    /**
     * Every field starts null until its setter is called.
     */
    public AppSentNotificationRequest() {
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns this rather than void so that calls such as setPhoto(p).setName(n) can be chained.
     */
    public AppSentNotificationRequest setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public String getName() {
        return name;
    }

    public AppSentNotificationRequest setName(String name) {
        this.name = name;
        return this;
    }

    public AppContentFlag[] getFlags() {
        return flags;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show through getFlags.
     */
    public AppSentNotificationRequest setFlags(AppContentFlag[] flags) {
        this.flags = flags;
        return this;
    }

    public String getContent() {
        return content;
    }

    public AppSentNotificationRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public String getNotificationGroupId() {
        return notificationGroupId;
    }

    public AppSentNotificationRequest setNotificationGroupId(String notificationGroupId) {
        this.notificationGroupId = notificationGroupId;
        return this;
    }

    public AppContentAction getAction() {
        return action;
    }

    public AppSentNotificationRequest setAction(AppContentAction action) {
        this.action = action;
        return this;
    }

    public List<AppUserRef> getUsers() {
        return users;
    }

    /**
     * Users and groups are held in separate lists, and nothing here merges or deduplicates them.
     */
    public AppSentNotificationRequest setUsers(List<AppUserRef> users) {
        this.users = users;
        return this;
    }

    public List<AppUserGroupRef> getGroups() {
        return groups;
    }

    public AppSentNotificationRequest setGroups(List<AppUserGroupRef> groups) {
        this.groups = groups;
        return this;
    }
}
