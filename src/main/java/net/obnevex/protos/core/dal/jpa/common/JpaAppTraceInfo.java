/*
 * Embeddable audit block stored in the owning entity's table, holding creation, modification and
 * soft-deletion timestamps, each with a reference to the acting user under the cre_user_,
 * mod_user_ or del_user_ column prefix.
 */
package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.converter.JpaConvertUtils;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
public class JpaAppTraceInfo {

    static {
        // Calls JpaConvertUtils.init once, when the JVM first initializes this class.
        JpaConvertUtils.init();
    }

    @Column(name = "cre_date")
    private Instant creationDate;

    @Column(name = "mod_date")
    private Instant modificationDate;

    @Embedded
    @EmbeddedColumnNaming(value = "cre_user_%s")
    private JpaAppEntityRefEmbeddable creationUser;

    @Embedded
    @EmbeddedColumnNaming(value = "mod_user_%s")
    private JpaAppEntityRefEmbeddable modificationUser;

    /**
     * A primitive boolean, so new instances start as not deleted.
     */
    @Column(name = "del")
    private boolean deleted;

    @Column(name = "del_date")
    private Instant deletedDate;

    @Embedded
    @EmbeddedColumnNaming(value = "del_user_%s")
    private JpaAppEntityRefEmbeddable deletionUser;
}
