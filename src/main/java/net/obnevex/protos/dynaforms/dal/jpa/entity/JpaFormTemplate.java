/*
 * Maps a form template as a JPA tree entity that holds a one-to-one root section node, a list of
 * custom options linked through a join table, stored values, a default value, a required flag and
 * an embedded institution reference.
 */
package net.obnevex.protos.dynaforms.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.converter.AppTrimmedStringListConverter;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("DynaForms")
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "FormTemplate")
public class JpaFormTemplate extends JpaAppTreeEntity {
    /**
     * The h_inst_ prefix keeps the embedded reference columns apart from this entity's other
     * columns.
     */
    @Embedded
    @EmbeddedColumnNaming("h_inst_%s")
    private JpaAppEntityRefEmbeddable homeInstitution;
    /**
     * Links one form node as the template's root section.
     */
    @OneToOne
    private JpaFormNode rootSection;
    /**
     * Options are linked through the form_template_options join table, not through a foreign key
     * column on the option table.
     */
    @OneToMany
    @JoinTable(name = "form_template_options")
    private List<JpaAppCustomListOption> options;
    // stored as a single trimmed-string column
    @Convert(converter = AppTrimmedStringListConverter.class)
    @Column(name = "value", length = 4000)
    private List<String> values;
    private String defaultValue;
    private boolean required;
}
