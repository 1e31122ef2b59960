package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.Data;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Flattened read and write permissions. The user and group columns hold ids joined by
 * JpaConvertUtils; AppPermissionsInfoToJpaMapper and AppPermissionsInfoFromJpaMapper fill and read
 * them.
 */
@Embeddable
@Data
public class JpaAppPermissionsInfoEmbeddable {
    @Embedded
    @EmbeddedColumnNaming("owner_%s")
    private JpaAppEntityRefEmbeddable owner;
    @Column(length = 4000)
    private String readUsers;
    @Column(length = 4000)
    private String readGroups;
    private Boolean readAll;
    @Column(length = 4000)
    private String writeUsers;
    @Column(length = 4000)
    private String writeGroups;
    private Boolean writeAll;
}
