/*
 * JPA entity for a task list status, with one enum column.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.itsm.projects.infra.model.ItsmTaskListStatusType;

@Entity(name = "ItsmTaskListStatus")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaItsmTaskListStatus extends JpaAppEntity {
    private ItsmTaskListStatusType type;
}
