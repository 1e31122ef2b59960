/*
 * Maps a project phase as a JPA entity named ItsmProjectPhase that adds no fields to its base
 * entity.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;

@Entity(name = "ItsmProjectPhase")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaItsmProjectPhase extends JpaAppEntity {


}
