/*
 * Maps records to the FncBankAccountType table, adding no columns beyond those of the inherited
 * tree entity.
 */
package net.obnevex.protos.banks.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.UIPath;

/**
 * Equality uses only the inherited fields, since callSuper = true and this class declares no
 * fields of its own.
 */
@UIPath("/Repository/General")
@ForModule("Banks")
@Entity(name = "FncBankAccountType")
@Table(name = "FncBankAccountType")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFncBankAccountType extends JpaAppTreeEntity {
}
