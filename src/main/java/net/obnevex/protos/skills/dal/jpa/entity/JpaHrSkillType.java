/*
 * JPA entity named HrSkillType that adds no fields of its own, so it carries only the state
 * inherited from its base entity.
 */
package net.obnevex.protos.skills.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("Skills")
@Entity(name = "HrSkillType")
public class JpaHrSkillType extends JpaAppHomeEntity {

}
