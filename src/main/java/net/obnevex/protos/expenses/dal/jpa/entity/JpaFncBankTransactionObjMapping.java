/*
 * Entity for rows of FncBankTransactionObjMapping; it adds no fields, so its columns come entirely
 * from JpaAppEntityRefEntityBase.
 */
package net.obnevex.protos.expenses.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRefEntityBase;

@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "FncBankTransactionObjMapping")
public class JpaFncBankTransactionObjMapping extends JpaAppEntityRefEntityBase {

}
