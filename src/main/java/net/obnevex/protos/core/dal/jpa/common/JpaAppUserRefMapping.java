/*
 * Entity on its own AppUserRefMapping table that declares no fields, so its persistent state comes
 * from JpaAppEntityRefEntityBase.
 */
package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRefEntityBase;
import net.obnevex.protos.core.infra.decorator.WithId;

@Entity(name = "AppUserRefMapping")
@Table(name = "AppUserRefMapping")
public class JpaAppUserRefMapping extends JpaAppEntityRefEntityBase implements WithId {
}
