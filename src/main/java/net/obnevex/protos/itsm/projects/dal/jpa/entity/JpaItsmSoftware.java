/*
 * Maps software as a JPA entity named ItsmSoftware on the tree entity base, adding no fields of
 * its own.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;

@Entity(name = "ItsmSoftware")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaItsmSoftware extends JpaAppTreeEntity {
}
