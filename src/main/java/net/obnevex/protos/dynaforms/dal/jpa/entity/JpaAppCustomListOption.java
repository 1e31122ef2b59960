package net.obnevex.protos.dynaforms.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * One list option of a form node or template, stored in a row of its own.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@Entity(name = "FormNodeOption")
@ForModule("DynaForms")
public class JpaAppCustomListOption {
    @Id
    private String id;
    private String label;
}
