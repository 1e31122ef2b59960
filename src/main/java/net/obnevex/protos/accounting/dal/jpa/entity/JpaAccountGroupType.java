/*
 * JPA entity for AccountGroupType that adds one enum-valued column, info, to the fields it
 * inherits from JpaAppEntity.
 */
package net.obnevex.protos.accounting.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.accounting.infra.model.AccountGroupTypeInfo;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@ForModule("Accounting")
@Entity(name = "AccountGroupType")
public class JpaAccountGroupType extends JpaAppEntity {
    /**
     * Stored as the constant's name, not its ordinal, so reordering AccountGroupTypeInfo constants
     * leaves existing rows readable but renaming one does not.
     */
    @Enumerated(EnumType.STRING)
    private AccountGroupTypeInfo info;
}
