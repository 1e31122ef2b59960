/*
 * Maps a project role as a JPA entity named ItsmProjectRole that adds no fields to its base
 * entity.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;

@Entity(name = "ItsmProjectRole")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaItsmProjectRole extends JpaAppEntity {


}
