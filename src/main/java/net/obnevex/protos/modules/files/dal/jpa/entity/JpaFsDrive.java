/*
 * Maps drives as the FsDrive entity, adding no fields; every column and the tree structure come
 * from JpaAppTreeEntity.
 */
package net.obnevex.protos.modules.files.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Entity(name = "FsDrive")
@ForModule("Files")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFsDrive extends JpaAppTreeEntity {


}
