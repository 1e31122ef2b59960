/*
 * JPA entity MxMessageThread: a thread belonging to one message group, with a flag for the group's
 * default thread. Its other fields repeat JpaMxMessageGroup's names, types and column mappings,
 * each marked CalculatedField.
 */
package net.obnevex.protos.messages.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "MxMessageThread")
public class JpaMxMessageThread extends JpaAppEntity {
    /**
     * Group reference columns take the group_ prefix so they cannot clash with the perms_ columns
     * or inherited ones.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "group_%s")
    @RequiredType(MxMessageGroupRef.class)
    private JpaAppEntityRefEmbeddable group;
    private boolean defaultThread;

    /**
     * Stored by constant name, as in JpaMxMessageGroup, so both tables hold comparable values.
     */
    @CalculatedField
    @Enumerated(EnumType.STRING)
    private MxMessageGroupType groupType;
    @CalculatedField
    private boolean open;
    @CalculatedField
    private String photo;
    /**
     * Same perms_ prefix as the group entity, keeping both tables' permission columns aligned.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "perms_%s")
    @CalculatedField
    private JpaAppPermissionsInfoEmbeddable permissions;
    @CalculatedField
    private long usersCount;
    @CalculatedField
    private String customItemKind;
    @CalculatedField
    private String customItemId;
}
