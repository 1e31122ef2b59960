/*
 * Maps a furniture type to the VeoFurnitureType table, declaring no fields, so its mapped state is
 * whatever JpaAppTreeEntity provides.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.furniture;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("FleetViewManager")
@Entity(name = "VeoFurnitureType")
@Table(name = "VeoFurnitureType")
public class JpaVeoFurnitureType extends JpaAppTreeEntity {

}
