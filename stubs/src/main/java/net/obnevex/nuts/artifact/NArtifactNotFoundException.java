// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.artifact;

/**
 * Thrown when an artifact cannot be found.
 */
public class NArtifactNotFoundException extends RuntimeException {
}
