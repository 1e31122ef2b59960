/*
 * Stores a complexity level, tied to one issue type and carrying a numeric weight, as a JPA entity
 * that extends JpaAppEntity.
 */
package net.obnevex.protos.itsm.issuetracker.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Because callSuper is true, the inherited JpaAppEntity fields also take part in equals, hashCode
 * and toString.
 */
@Entity(name = "ItsmIssueComplexity")
@Getter @Setter @ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaItsmIssueComplexity extends JpaAppEntity {
   /**
    * The embedded reference's columns get an issueType_ prefix, so each column of the reference is
    * stored as issueType_<column>.
    */
   @Embedded
   @EmbeddedColumnNaming("issueType_%s")
   @RequiredType(ItsmIssueTypeRef.class)
   private JpaAppEntityRefEmbeddable issueType;
   /**
    * This is a primitive, so it is never null and reads 0 until it is set.
    */
   private int weight;
}
