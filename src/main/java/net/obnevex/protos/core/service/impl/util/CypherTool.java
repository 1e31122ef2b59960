/*
 * Encrypts text with AES under a key made from the SHA-256 hash of a passphrase, and turns the
 * ciphertext into text through a pluggable Stringifier: standard Base64, a Base64 variant with
 * '=', '+' and '/' swapped for '.', '-' and '@', or a base-32 BigInteger form. encryptString puts
 * a 4-byte big-endian length in front of the UTF-8 bytes and zero-fills to a 16-byte multiple
 * before the cipher runs. decryptString reverses the cipher, reads that length and keeps only that
 * many bytes. The char, JSON and hash helpers all go through these two methods, and the key is
 * rebuilt from the passphrase on every call.
 */
package net.obnevex.protos.core.service.impl.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.obnevex.nuts.elem.NElementWriter;
import net.obnevex.nuts.io.NDigest;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NException;
import net.obnevex.nuts.util.NHex;
import net.obnevex.nuts.util.NIllegalArgumentException;
import net.obnevex.protos.core.infra.util.JsonUtils;

@SuppressWarnings("unused")
public class CypherTool {
    public static final String ENV_KEY_PASSPHRASE = "passphrase";
    /**
     * Hex text of the bytes of a fixed literal, taken in the platform default charset.
     */
    public static final String DEFAULT_PASSPHRASE = NHex.fromBytes("PLACEHOLDER_DEFAULT_PASSPHRASE".getBytes());
    private final Stringifier stringifier;
    /**
     * Checked each time a key is built, so a null or empty value makes both encrypting and
     * decrypting fail with "missing passphrase".
     */
    private String passphrase;

    public static CypherTool ofB64(String passphrase) {
        return new CypherTool(B64, passphrase);
    }

    public static CypherTool ofB32(String passphrase) {
        return new CypherTool(B32, passphrase);
    }

    public static CypherTool ofB64Url(String passphrase) {
        return new CypherTool(B64URL, passphrase);
    }

    public CypherTool(Stringifier stringifier, String passphrase) {
        // A null stringifier falls back to standard Base64.
        this.stringifier = stringifier == null ? B64 : stringifier;
        this.passphrase = passphrase;
    }

    public char[] decryptChars(char[] data) {
        return decryptString(new String(data)).toCharArray();
    }

    public char[] encryptChars(char[] data) {
        return encryptString(new String(data)).toCharArray();
    }

    /**
     * The SHA-1 digest's string form is encrypted in turn, so the result depends on the passphrase
     * as well as the data.
     */
    public char[] defaultHashChars(char[] data) {
        return encryptChars(NDigest.of().sha1().source(data).computeString().toCharArray());
    }

    /**
     * Writes plain JSON with NElementWriter; decryptJsonifiedString reads such text back with a
     * Jackson mapper.
     */
    public String encryptJsonifiedOf(Object any) {
        String json = NElementWriter.ofJson().formatPlain(any);
        return encryptString(json);
    }

    /**
     * Example: "ab" gives v=2, so the frame is 4+2=6 bytes and is zero-filled to 16; PKCS5 padding
     * then adds one more full block, giving 32 bytes of ciphertext.
     */
    public String encryptString(String strToEncrypt) {
        try {
            byte[] bytes = strToEncrypt.getBytes(StandardCharsets.UTF_8);
            int v = bytes.length;

            // 4-byte big-endian length prefix, then data, zero-padded to a 16-byte boundary
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write((v >>> 24) & 0xFF);
            out.write((v >>> 16) & 0xFF);
            out.write((v >>> 8) & 0xFF);
            out.write((v >>> 0) & 0xFF);
            out.write(bytes);

            // s counts the framed bytes; for v=12, s is 16 and no fill is added.
            int s = v + 4;
            while (s % 16 != 0) {
                out.write(0);
                s++;
            }
            bytes = out.toByteArray();
            KeyInfo k = createKeyInfo();
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, k.secretKey);
            return stringifier.stringify(cipher.doFinal(bytes));
        } catch (NException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new NIllegalArgumentException(NMsg.ofP("encryption failed"), ex);
        }
    }

    /**
     * Any decryption failure, such as a wrong passphrase or malformed text, is reported as
     * SecurityException "invalid subscription-link"; JSON mapping errors become a
     * RuntimeException.
     */
    public <T> T decryptJsonifiedString(String strToDecrypt, Class<T> clazz) {
        String decryptedData = null;
        try {
            decryptedData = decryptString(strToDecrypt);
        } catch (Exception e) {
            throw new SecurityException("invalid subscription-link");
        }
        ObjectMapper mapper = JsonUtils.newObjectMapper();
        try {
            return mapper.readValue(decryptedData, clazz);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    public String decryptString(String strToDecrypt) {
        try {
            KeyInfo k = createKeyInfo();
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, k.secretKey);
            // After the cipher strips its PKCS5 padding, what is left is the length prefix, the
            // data and the zero fill.
            byte[] bytes = cipher.doFinal(stringifier.unstringify(strToDecrypt));

            int ch1 = bytes[0] & 0xFF;
            int ch2 = bytes[1] & 0xFF;
            int ch3 = bytes[2] & 0xFF;
            int ch4 = bytes[3] & 0xFF;
            if ((ch1 | ch2 | ch3 | ch4) < 0)
                throw new EOFException();
            // Example: a prefix of 00 00 00 06 gives v=6, and copying bytes 4 to 10 drops the zero
            // fill.
            int v = ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));

            bytes = Arrays.copyOfRange(bytes, 4, 4 + v);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (NException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new NIllegalArgumentException(NMsg.ofP("decryption failed"), ex);
        }
    }

    public interface Stringifier {
        String stringify(byte[] data);

        byte[] unstringify(String data);
    }

    /**
     * Holds the 32-byte digest and the AES key spec that wraps it.
     */
    private static class KeyInfo {
        SecretKeySpec secretKey;
        byte[] key;
    }

    /**
     * A SHA-256 digest is 32 bytes, so the key is AES-256, and the same passphrase always yields
     * the same key.
     */
    private KeyInfo createKeyInfo() {
        if (passphrase == null || passphrase.length() == 0) {
            throw new NIllegalArgumentException(NMsg.ofP("missing passphrase"));
        }
        MessageDigest sha = null;
        KeyInfo k = new KeyInfo();
        try {
            k.key = passphrase.getBytes(StandardCharsets.UTF_8);
            sha = MessageDigest.getInstance("SHA-256");
            k.key = sha.digest(k.key);
            k.secretKey = new SecretKeySpec(k.key, "AES");

            return k;
        } catch (NoSuchAlgorithmException ex) {
            throw new NIllegalArgumentException(NMsg.ofP("encryption key building failed"), ex);
        }
    }

    public static final Stringifier B64 = new Stringifier() {
        @Override
        public String stringify(byte[] data) {
            return Base64.getEncoder().encodeToString(data);
        }

        @Override
        public byte[] unstringify(String data) {
            return Base64.getDecoder().decode(data);
        }
    };
    public static final Stringifier B64URL = new Stringifier() {
        @Override
        public String stringify(byte[] data) {
            char[] c = Base64.getEncoder().encodeToString(data).toCharArray();
            for (int i = 0; i < c.length; i++) {
                switch (c[i]) {
                    case '=':
                        c[i] = '.';
                        break;
                    case '+':
                        c[i] = '-';
                        break;
                    case '/':
                        c[i] = '@';
                        break;
                }
            }
            return new String(c);
        }

        @Override
        public byte[] unstringify(String data) {
            // Undoes the character swap made by stringify so the standard decoder accepts the
            // text.
            char[] c = data.toCharArray();
            for (int i = 0; i < c.length; i++) {
                switch (c[i]) {
                    case '.':
                        c[i] = '=';
                        break;
                    case '-':
                        c[i] = '+';
                        break;
                    case '@':
                        c[i] = '/';
                        break;
                }
            }
            return Base64.getDecoder().decode(new String(c));
        }
    };
    /**
     * Writes the bytes as a two's-complement BigInteger in radix 32, so a first byte with its high
     * bit set gives a negative number with a leading '-'.
     */
    public static final Stringifier B32 = new Stringifier() {
        @Override
        public String stringify(byte[] data) {
            return new BigInteger(data).toString(32);
        }

        @Override
        public byte[] unstringify(String data) {
            // toByteArray gives the shortest two's-complement form, which can be shorter than the
            // ciphertext when its leading bytes carry only sign.
            byte[] b = new BigInteger(data, 32).toByteArray();
            // Rounds up to a multiple of 16: a length of 31 becomes 32, and 32 stays 32 and is
            // returned at once.
            int n = (b.length + 15) / 16 * 16;
            if (n == b.length) {
                return b;
            }
            byte[] r = new byte[n];
            // Fills the front with 0xFF for a negative value and with 0 otherwise; this sign
            // extension keeps the value. Example: a 31-byte positive array gets one leading zero
            // byte.
            Arrays.fill(r, 0, n - b.length, b[0] < 0 ? (byte) 0xFF : (byte) 0);
            System.arraycopy(b, 0, r, n - b.length, b.length);
            return r;
        }
    };
}
