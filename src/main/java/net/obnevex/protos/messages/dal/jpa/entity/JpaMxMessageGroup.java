/*
 * JPA entity persisted as MxMessageGroup, adding group settings to the columns inherited from
 * JpaAppEntity; Lombok generates accessors, and equality and toString include the superclass
 * fields.
 */
package net.obnevex.protos.messages.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupType;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "MxMessageGroup")
public class JpaMxMessageGroup extends JpaAppEntity {

    /**
     * Stored as the constant's name, so renaming a constant breaks existing rows while reordering
     * constants is harmless.
     */
    @Enumerated(EnumType.STRING)
    private MxMessageGroupType groupType;
    private boolean open;
    private String photo;
    @Embedded
    @EmbeddedColumnNaming(value = "perms_%s")
    private JpaAppPermissionsInfoEmbeddable permissions;
    private long usersCount;
    private String customItemKind;
    private String customItemId;
}
