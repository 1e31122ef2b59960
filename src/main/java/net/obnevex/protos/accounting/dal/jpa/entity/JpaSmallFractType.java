/*
 * Declares an accounting JPA entity named SmallFractType with no fields of its own, so it stores
 * only state inherited from its base entity.
 */
package net.obnevex.protos.accounting.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("Accounting")
@Entity(name = "SmallFractType")
public class JpaSmallFractType extends JpaAppEntity {


}
