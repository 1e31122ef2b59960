/*
 * JPA entity stored under the entity name AccountGroup; it declares no columns of its own, so
 * every persisted field comes from JpaAppEntity.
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
@Entity(name = "AccountGroup")
public class JpaAccountGroup extends JpaAppEntity {
}
