package MyFramework;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 for the save files. The key string, cut or zero-padded to 16 bytes, is key and IV.
 */
public class AES {
	private static byte[] run(int mode, byte[] data, String key) {
		try {
			// Zero bytes decrypt to zero bytes, not to an error: an empty save file reads as missing.
			if(data.length == 0)
				return null;
			byte[] k = Arrays.copyOf(key.getBytes("UTF-8"), 16);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
			return cipher.doFinal(data);
		} catch(Exception e) {
			// damaged data or wrong key
			return null;
		}
	}

	public static byte[] dataEncryption(byte[] data, String key) {
		return run(Cipher.ENCRYPT_MODE, data, key);
	}

	// null for null, empty, damaged or wrong-key input
	public static byte[] dataDecryption(byte[] data, String key) {
		return run(Cipher.DECRYPT_MODE, data, key);
	}
}
