/*
 * Declares the FncIncomeType entity, a JpaAppTreeEntity with no extra fields; Lombok's generated
 * equality also includes the inherited fields.
 */
package net.obnevex.protos.expenses.dal.jpa.entity;

import jakarta.persistence.Entity;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Expenses")
@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
@Entity(name = "FncIncomeType")
public class JpaFncIncomeType extends JpaAppTreeEntity {
}
