// Stand-in for the server SDK's encryption: AES with a key of its own, text in Base64.
package com.dranetor.celib.encryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts stored values.
 */
public class Encryption
{
	private static final SecretKeySpec KEY = new SecretKeySpec("stand-in-aes-key".getBytes(StandardCharsets.UTF_8), "AES");

	/**
	 * Encrypts the text.
	 */
	public String encrypt(String text)
	{
		return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Decrypts text made by encrypt.
	 */
	public String decrypt(String text)
	{
		return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
	}

	private static byte[] run(int mode, byte[] input)
	{
		try {
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(mode, KEY);
			return cipher.doFinal(input);
		}
		catch ( GeneralSecurityException e ) {
			throw new IllegalStateException(e);
		}
	}
}
