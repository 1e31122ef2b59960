/*
 * JPA entity MxMessageUser linking one user to one message group, with membership flags and two
 * counters.
 */
package net.obnevex.protos.messages.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "MxMessageUser")
public class JpaMxMessageUser extends JpaAppEntity {
    /**
     * The same embeddable type is embedded twice, so the distinct user_ and group_ prefixes keep
     * the two references from mapping to the same column names.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
    @Embedded
    @EmbeddedColumnNaming(value = "group_%s")
    @RequiredType(MxMessageGroupRef.class)
    private JpaAppEntityRefEmbeddable group;
    private boolean enabled;
    private boolean owner;
    private boolean admin;

    /**
     * Primitive longs start at zero on new instances and cannot hold null.
     */
    private long seen;
    private long notSeen;
}
