/*
 * Persists a form instance on the shared app entity base, tied by embedded references to a home
 * institution, a target user, a form session and a form template, and by a one-to-one link to the
 * root JpaFormNode of its node tree.
 */
package net.obnevex.protos.dynaforms.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Entity(name = "FormInstance")
@ForModule("DynaForms")
public class JpaFormInstance extends JpaAppEntity {
    /**
     * The same embeddable type is embedded four times here, so each prefix keeps its columns
     * apart; without the prefixes two fields would map to the same column names.
     */
    @Embedded
    @EmbeddedColumnNaming("h_inst_%s")
    private JpaAppEntityRefEmbeddable homeInstitution;
    @Embedded
    @EmbeddedColumnNaming("perms_%s")
    private JpaAppPermissionsInfoEmbeddable permissions;
    @Embedded
    @EmbeddedColumnNaming("target_user_%s")
    private JpaAppEntityRefEmbeddable targetUser;
    @Embedded
    @EmbeddedColumnNaming("form_session_%s")
    private JpaAppEntityRefEmbeddable formSession;
    @Embedded
    @EmbeddedColumnNaming("form_template_%s")
    private JpaAppEntityRefEmbeddable formTemplate;
    @OneToOne
    private JpaFormNode rootSection;
    private String emailAddress;
    private boolean anonymous;
    private boolean verified;
    private boolean viewable;
}
