/*
 * JPA entity persisted under the entity name AppSubscriptionType, adding subscription-type
 * settings to the fields inherited from JpaAppEntity. Lombok generates accessors, and equals,
 * hashCode and toString include the superclass state.
 */
package net.obnevex.protos.messages.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.converter.StringArrayConverter;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionUsernameStrategy;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "AppSubscriptionType")
public class JpaAppSubscriptionType extends JpaAppEntity {
    private boolean autoValidate;
    private String userGroupName;
    /**
     * The whole array is held in one column, converted to and from a single value by
     * StringArrayConverter.
     */
    @Column(name = "acceptable_channels")
    @Convert(converter = StringArrayConverter.class)
    private String[] acceptableChannels;
    private boolean earlyPassword;
    private boolean earlyUsername;
    /**
     * Stored as the enum constant's name, so renaming a constant leaves existing rows unreadable,
     * while reordering constants is harmless.
     */
    @Enumerated(EnumType.STRING)
    private AppSubscriptionUsernameStrategy userNameStrategy;
    private boolean phoneRequired;
    private boolean redirectWebOnSuccess;
    private String  redirectWebUrlOnSuccess;
}
