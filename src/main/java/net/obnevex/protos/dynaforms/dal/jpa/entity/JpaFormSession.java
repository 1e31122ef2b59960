/*
 * Persists a form session: a start and end instant, embedded references to a home institution, a
 * status and a form template, lists of users and user groups, and a flag for anonymous access.
 */
package net.obnevex.protos.dynaforms.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;

import java.time.Instant;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Entity(name = "FormSession")
@ForModule("DynaForms")
public class JpaFormSession extends JpaAppEntity {
    private Instant startDate;
    private Instant endDate;
    @Embedded
    @EmbeddedColumnNaming("h_inst_%s")
    private JpaAppEntityRefEmbeddable homeInstitution;
    /**
     * Status is kept as a reference to another entity rather than an enum, so its columns carry
     * the status_ prefix.
     */
    @Embedded
    @EmbeddedColumnNaming("status_%s")
    private JpaAppEntityRefEmbeddable status;
    @Embedded
    @EmbeddedColumnNaming("form_template_%s")
    private JpaAppEntityRefEmbeddable formTemplate;

    /**
     * Each list is stored in its own table keyed by form_session_id, so the embeddable's columns
     * need no prefix there, unlike the single embedded references above.
     */
    @ElementCollection
    @CollectionTable(name = "form_session_users", joinColumns = @JoinColumn(name = "form_session_id"))
    private List<JpaAppEntityRefEmbeddable> users;
    @ElementCollection
    @CollectionTable(name = "form_session_user_groups", joinColumns = @JoinColumn(name = "form_session_id"))
    private List<JpaAppEntityRefEmbeddable> userGroups;
    private boolean acceptAnonymous;
}
