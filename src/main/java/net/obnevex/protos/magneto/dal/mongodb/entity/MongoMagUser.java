/*
 * Maps a Magneto user profile to the MagUser Mongo collection: the application user it belongs to
 * and references to its friends' profiles.
 */
package net.obnevex.protos.magneto.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("MagUser")
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoMagUser extends MongoAppEntity {
    private AppUserRef user;
    /**
     * It has no initializer, so it stays null until set.
     */
    private List<MagUserRef> friends;
}
