/*
 * Holds one dashboard message: two localized texts, a group key, a numeric value and an icon. Each
 * setter returns the same instance, so calls chain, as in new
 * AppDashboardMessage().setGroup(g).setValue(3). Lombok's @Data keeps these hand-written accessors
 * and adds equals, hashCode and toString over all five fields.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.util.I18nMsg;

@Data
public class AppDashboardMessage {
    private I18nMsg primaryText;
    private I18nMsg secondaryText;
    private String group;
    /**
     * This is a primitive double, so the no-argument constructor leaves it at 0.0 rather than
     * null.
     */
    private double value;
    private AppDashboardIcon icon;

    public AppDashboardMessage() {
    }

    public AppDashboardMessage(I18nMsg primaryText, I18nMsg secondaryText, String group, double value, AppDashboardIcon icon) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.group = group;
        this.value = value;
        this.icon = icon;
    }

    public I18nMsg getPrimaryText() {
        return primaryText;
    }

    /**
     * Returning this makes setters chainable. Because a method with this name exists, Lombok does
     * not generate its own void setter.
     */
    public AppDashboardMessage setPrimaryText(I18nMsg primaryText) {
        this.primaryText = primaryText;
        return this;
    }

    public I18nMsg getSecondaryText() {
        return secondaryText;
    }

    public AppDashboardMessage setSecondaryText(I18nMsg secondaryText) {
        this.secondaryText = secondaryText;
        return this;
    }

    public String getGroup() {
        return group;
    }

    public AppDashboardMessage setGroup(String group) {
        this.group = group;
        return this;
    }

    public double getValue() {
        return value;
    }

    public AppDashboardMessage setValue(double value) {
        this.value = value;
        return this;
    }

    public AppDashboardIcon getIcon() {
        return icon;
    }

    public AppDashboardMessage setIcon(AppDashboardIcon icon) {
        this.icon = icon;
        return this;
    }
}
