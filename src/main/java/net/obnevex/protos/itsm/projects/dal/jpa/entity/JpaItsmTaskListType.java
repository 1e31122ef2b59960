package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.Generated;

@Entity(name = "ItsmTaskListType")
@Generated
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaItsmTaskListType extends JpaAppTreeEntity {
}
