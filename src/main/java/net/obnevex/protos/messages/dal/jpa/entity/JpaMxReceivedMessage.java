/*
 * JPA entity named MxReceivedMessage with no fields of its own. It stores only what JpaAppEntity
 * maps, and Lombok equality covers those inherited fields.
 */
package net.obnevex.protos.messages.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "MxReceivedMessage")
public class JpaMxReceivedMessage extends JpaAppEntity {
}
