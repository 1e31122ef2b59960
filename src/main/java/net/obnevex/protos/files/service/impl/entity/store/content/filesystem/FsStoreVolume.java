/*
 * Describes one storage root: its id, a positive finite weight used by random selection, an
 * optional size cap, and a used-bytes counter kept in a .store.nfo file under the root. Content
 * paths resolve as root, current tenant, digest path, hex slot, then content.data or content.info.
 * available() combines free disk space with the cap, and incrementUsed rewrites the counter under
 * the instance lock.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.modules.files.service.impl.entity.store.content.DigestStoreId;

public class FsStoreVolume {
    private String id;
    private Path root;
    private double weight;
    private long max;
    private Path storeFile;

    /**
     * The root is created before the weight is checked, so an invalid weight still leaves the
     * folder behind; directory failure throws IllegalArgumentException. The counter is written as
     * 0 only when absent, so existing counts survive a restart.
     */
    public FsStoreVolume(String id,Path root, double weight,long max) {
        this.id=id;
        this.root = root;
        this.max=max;
        try {
            Files.createDirectories(this.root);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        if(Double.isInfinite(weight) || Double.isNaN(weight) || weight<=0){
            throw new IllegalArgumentException("invalid weight "+weight +" for "+id);
        }
        this.weight=weight;
        storeFile = root.resolve(".store.nfo");
        try {
            Files.createDirectories(storeFile.getParent());
            if(!Files.exists(storeFile)) {
                writeUsed(0);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Counter file layout: a UTF id, then a long. The id is read but not checked. A read
     * failure throws UncheckedIOException; a negative value yields 0.
     */
    private long readUsed(){
        try {
            long used=0L;
            if (Files.exists(storeFile)) {
                byte[] bytes = Files.readAllBytes(storeFile);
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bytes));
                String utf=dis.readUTF();
                used=dis.readLong();
            }
            if(used<0){
                used=0L;
            }
            return used;
        }catch (IOException ex){
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Negative values are clamped to 0. Files.write with default options replaces the whole file,
     * writing the id as UTF then the long; the clamped value is returned.
     */
    private long writeUsed(long value){
        try {
            if (value < 0) {
                value = 0;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(out);
            dos.writeUTF(id);
            dos.writeLong(value);
            Files.write(storeFile, out.toByteArray());
            return value;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
    /**
     * The lock is this instance, so the read and write pair is atomic only among callers sharing
     * this object. Negative deltas are allowed and floor at 0: counter 100 plus -250 writes 0.
     */
    public synchronized long incrementUsed(long value){
        return writeUsed(readUsed()+value);
    }

    /**
     * Any read failure reports 0, which the most-used strategy then treats as an empty volume.
     */
    public long used(){
        try {
            return readUsed();
        } catch (UncheckedIOException ex) {
            return 0L;
        }
    }

    /**
     * Example: max 5 GB with 20 GB usable on disk gives 5 GB; max 0 means no cap, so the disk
     * figure alone is returned.
     */
    public long available(){
        return Math.min(availableInStore(),availableInVolume());
    }

    private long availableInVolume() {
        if(max<=0){
            return Long.MAX_VALUE;
        }
        return max;
    }

    /**
     * An unreadable file store or a negative figure yields Long.MAX_VALUE, so this volume is never
     * excluded for lack of space in that case.
     */
    public long availableInStore() {
        FileStore store=null;
        long space=-1;
        try {
            store = Files.getFileStore(root);
            space = store.getUsableSpace();
        } catch (IOException ex) {
        }
        if (space < 0) {
            return Long.MAX_VALUE;
        }
        return space;
    }

    public Path resolveDataFile(DigestStoreId storeId){
        return resolveIndexedFile(storeId).resolve("content.data");
    }

    public Path resolveInfoFile(DigestStoreId storeId){
        return resolveIndexedFile(storeId).resolve("content.info");
    }

    public Path resolveIndexedFile(DigestStoreId storeId) {
        // The slot is written in hex, so index 10 becomes folder "a", matching the parsing in
        // findIndex.
        return resolveDataBaseFile(storeId).resolve(Integer.toString(storeId.getIndex(), 16));
    }

    public Path resolveDataBaseFile(DigestStoreId storeId) {
        // The tenant comes from the current AppPrincipal, so the same store id resolves to
        // different folders for different tenants.
        return root.resolve(AppPrincipal.of().getTenant()).resolve(storeId.asPath());
    }

    public double getWeight() {
        return weight;
    }

    public long getMax() {
        return max;
    }

    public Path getRoot() {
        return root;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "FsStoreVolume{" +
                "id='" + id + '\'' +
                ", root=" + root +
                ", weight=" + weight +
                ", max=" + max +
                '}';
    }
}
