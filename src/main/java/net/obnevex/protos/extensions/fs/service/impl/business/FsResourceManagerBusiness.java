/*
 * Routes file reads to resource providers and library file uploads to resource managers. Each
 * request goes to the first list entry whose acceptPath returns true. Both lists hold no
 * duplicates (by equals) and keep insertion order: Spring-injected beans come first, and entries
 * added later through the add methods go after them. Every manager is also put in the provider
 * list, so managers answer reads too. When no entry accepts a request, each method throws
 * NoSuchElementException rather than returning an empty result.
 */
package net.obnevex.protos.extensions.fs.service.impl.business;

import jakarta.annotation.PostConstruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.extensions.fs.infra.FsFileRef;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;
import net.obnevex.protos.extensions.fs.service.spi.FsResourceManager;
import net.obnevex.protos.extensions.fs.service.spi.FsResourceProvider;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FsResourceManagerBusiness {
    @Autowired(required = false)
    private List<FsResourceProvider> fsResourceProviders;

    @Autowired(required = false)
    private List<FsResourceManager> fsResourceManager;
    private final TrieNode fsResourceManagerRoot = new TrieNode();
    private final TrieNode fsResourceProvidersRoot = new TrieNode();

    @PostConstruct
    protected void init(){
        if(fsResourceProviders!=null) {
            for (FsResourceProvider fsResourceProvider : fsResourceProviders) {
                addResourceProvider(fsResourceProvider);
            }
        }
        if(fsResourceManager!=null) {
            for (FsResourceManager manager : fsResourceManager) {
                addResourceManager(manager);
            }
        }
    }

    private static class TrieNode {
        Map<Character, TrieNode> children = new HashMap<>();
        FsResourceProvider provider = null;
        boolean isEndOfPrefix = false;
        TrieNode parent = null;
        char parentChar;
    }

    public void addResourceManager(FsResourceManager manager) {
        // Creates the list lazily, since with required = false it is null when no manager beans
        // exist.
        if (fsResourceManager == null) {
            fsResourceManager = new ArrayList<>();
        }
        // Duplicate registration is ignored, but the call below still runs; the provider list
        // applies its own duplicate check.
        if (!fsResourceManager.contains(manager)) {
            fsResourceManager.add(manager);
        }
        addResourceProvider(manager);
    }

    public void addResourceProvider(FsResourceProvider manager) {
        if (fsResourceProviders == null) {
            fsResourceProviders = new ArrayList<>();
        }
        if (!fsResourceProviders.contains(manager)) {
            fsResourceProviders.add(manager);
        }
    }

    public NOptional<FsResource> readFile(String path) {
        // Only the first provider that accepts the path is asked. Its result is returned even if
        // empty, with no fallback to later providers.
        if(fsResourceProviders!=null) {
            for (FsResourceProvider o : fsResourceProviders) {
                if (o.acceptPath(path)) {
                    return o.readFile(path);
                }
            }
        }
        // Also thrown when no providers are registered at all.
        throw new NoSuchElementException("path not found " + path);
    }

    public NOptional<FsResource> readThumbnailOrFile(String path) {
        if(fsResourceProviders!=null) {
            for (FsResourceProvider o : fsResourceProviders) {
                if (o.acceptPath(path)) {
                    return o.readThumbnailOrFile(path);
                }
            }
        }
        throw new NoSuchElementException("path not found " + path);
    }

    public NOptional<FsResource> loadPublicFile(String path) {
        if(fsResourceProviders!=null) {
            for (FsResourceProvider o : fsResourceProviders) {
                if (o.acceptPath(path)) {
                    // The method is named loadPublicFile here, but it calls the provider's
                    // readPublicFile.
                    return o.readPublicFile(path);
                }
            }
        }
        throw new NoSuchElementException("path not found " + path);
    }

    public FsFileRef addLibIcon(FsLibFileRequest request, FsResource resource) {
        if(fsResourceManager!=null) {
            for (FsResourceManager o : fsResourceManager) {
                // Managers decide on the whole request through their acceptPath(request) overload,
                // not on a plain path string.
                if (o.acceptPath(request)) {
                    return o.addLibIcon(request, resource);
                }
            }
        }
        throw new NoSuchElementException("request not supported " + request);
    }

    /**
     * Uses the same first-accepting-manager routing as addLibIcon.
     */
    public FsFileRef addLibFile(FsLibFileRequest request, FsResource resource) {
        if(fsResourceManager!=null) {
            for (FsResourceManager o : fsResourceManager) {
                if (o.acceptPath(request)) {
                    return o.addLibFile(request, resource);
                }
            }
        }
        throw new NoSuchElementException("request not supported " + request);
    }

}
