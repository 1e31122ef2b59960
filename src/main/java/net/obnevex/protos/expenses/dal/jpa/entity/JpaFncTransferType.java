/*
 * Persisted transfer-type entity, named FncTransferType in queries, whose state all comes from
 * JpaAppTreeEntity; Lombok equality includes those inherited fields.
 */
package net.obnevex.protos.expenses.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Entity(name = "FncTransferType")
@Data
@ForModule("Expenses")
@EqualsAndHashCode(callSuper = true)
public class JpaFncTransferType extends JpaAppTreeEntity {
}
