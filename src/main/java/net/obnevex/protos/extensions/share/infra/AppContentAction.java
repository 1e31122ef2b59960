package net.obnevex.protos.extensions.share.infra;

/**
 * The action attached to shared content; it is handed on from a template to each content and on
 * to the notification it is sent as.
 */
public class AppContentAction {
}
