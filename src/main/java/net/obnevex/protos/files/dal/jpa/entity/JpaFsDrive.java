/*
 * Maps the FsDrive table for the Files module as a tree entity that adds no columns of its own, so
 * all its state and equality come from JpaAppTreeEntity.
 */
package net.obnevex.protos.files.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Entity(name = "FsDrive")
@Table(name = "FsDrive")
@ForModule("Files")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFsDrive extends JpaAppTreeEntity {

}
