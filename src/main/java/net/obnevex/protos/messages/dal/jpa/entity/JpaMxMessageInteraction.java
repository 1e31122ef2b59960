/*
 * Embeddable value with no table of its own, holding one user's delivery, seen and reaction state
 * inside whatever entity embeds it.
 */
package net.obnevex.protos.messages.dal.jpa.entity;

import jakarta.persistence.Convert;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.messages.dal.jpa.converter.JpaMxMessageReactionArrayConverter;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@Embeddable
public class JpaMxMessageInteraction {
    /**
     * Columns of the embedded reference get the usr_ prefix, and RequiredType ties it to
     * AppUserRef.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "usr_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
    private boolean seen;
    private Instant seenOn;
    private boolean delivered;
    private Instant deliveredOn;
    /**
     * The whole array passes through the converter into a single column instead of a join table.
     */
    @Convert(converter = JpaMxMessageReactionArrayConverter.class)
    private JpaMxMessageReaction[] reactions;
}
