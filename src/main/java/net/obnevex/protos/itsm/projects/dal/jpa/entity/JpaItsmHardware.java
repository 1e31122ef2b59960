/*
 * Maps a JPA entity, queried as ItsmHardware, that declares no fields and inherits all of its
 * state from the tree entity base.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;

@Entity(name = "ItsmHardware")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaItsmHardware extends JpaAppTreeEntity {
}
