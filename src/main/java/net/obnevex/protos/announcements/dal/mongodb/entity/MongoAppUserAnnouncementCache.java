/*
 * Stores one MongoDB document per cached pairing of a user reference with a copy of an
 * announcement and the instant it was cached.
 */
package net.obnevex.protos.announcements.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppMinimalEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The callSuper settings make equality and toString include the inherited base entity fields.
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document(value = "AppUserAnnouncementCache")
public class MongoAppUserAnnouncementCache extends MongoAppMinimalEntity {

    private AppUserRef user;
    private MongoAppAnnouncement announcement;
    private Instant cacheInstant;
}
