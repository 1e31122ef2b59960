/*
 * Maps a form type as a JPA tree entity whose only own field is an institution reference embedded
 * in its table.
 */
package net.obnevex.protos.dynaforms.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("DynaForms")
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "FormType")
public class JpaFormType extends JpaAppTreeEntity {
    /**
     * Each attribute of the embedded reference maps to a column named h_inst_ followed by that
     * attribute's name.
     */
    @Embedded
    @EmbeddedColumnNaming("h_inst_%s")
    private JpaAppEntityRefEmbeddable homeInstitution;
}
