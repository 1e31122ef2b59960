package net.obnevex.protos.kindergarten.portrait.service.api;

/**
 * The KindergartenPortrait module; its controller offers no call of its own yet.
 */
public interface KindergartenPortraitModule {
}
