/*
 * Maps records to the FncBankType table with only the inherited tree-entity columns.
 */
package net.obnevex.protos.banks.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * Carries no UIPath, unlike the account-type entity.
 */
@ForModule("Banks")
@Entity(name = "FncBankType")
@Table(name = "FncBankType")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFncBankType extends JpaAppTreeEntity {
}
