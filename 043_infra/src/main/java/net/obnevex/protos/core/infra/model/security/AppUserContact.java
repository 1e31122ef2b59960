package net.obnevex.protos.core.infra.model.security;

/**
 * Contact of a user as the contact loader components return it.
 */
public class AppUserContact {
}
