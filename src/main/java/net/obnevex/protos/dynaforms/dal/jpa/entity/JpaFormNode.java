/*
 * Persists one node of a form tree, holding its type, values, options and child nodes, so a whole
 * form can hang off one root node.
 */
package net.obnevex.protos.dynaforms.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.converter.AppTrimmedStringListConverter;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.dynaforms.infra.model.FormNodeType;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Entity(name = "FormNode")
@ForModule("DynaForms")
public class JpaFormNode extends JpaAppEntity {
    /**
     * Stored by constant name, so reordering FormNodeType is harmless, but renaming a constant
     * breaks rows already saved.
     */
    @Enumerated(EnumType.STRING)
    private FormNodeType formNodeType;

    /**
     * Links a node to its child nodes of the same entity type through a join table, which is what
     * builds the tree.
     */
    @OneToMany
    @JoinTable(name = "form_node_children")
    private List<JpaFormNode> children;
    private String stringValue;
    private String index;
    @OneToMany
    @JoinTable(name = "form_node_options")
    private List<JpaAppCustomListOption> options;
    @Embedded
    @EmbeddedColumnNaming("optionsListType_%s")
    private JpaAppEntityRefEmbeddable optionsListType;
    /**
     * The converter turns the whole list into a single column named value, and 4000 is that
     * column's length when the schema is generated.
     */
    @Convert(converter = AppTrimmedStringListConverter.class)
    @Column(name = "value", length = 4000)
    private List<String> values;
    private String defaultValue;
    private boolean required;
}
