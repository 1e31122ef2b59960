/*
 * Lists the two kinds of content link: a URL or a document.
 */
package net.obnevex.protos.core.dal.jpa.entity;

enum AppContentLinkType {
    URL,
    DOCUMENT;
}
