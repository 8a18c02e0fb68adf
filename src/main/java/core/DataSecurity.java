/*
 * Encrypts a string into a file and decrypts it back, using AES in CBC mode with PKCS5 padding.
 * One shared instance holds a key built from fixed bytes. encrypt reuses the shared cipher and
 * writes a fresh IV ahead of the cipher text. decrypt reads that IV back and uses its own cipher,
 * so a file round-trips only when both sides derive the same key.
 */
package core;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * Encrypt string to bytes file and vice-versa
 * */
public class DataSecurity {

    public static DataSecurity instance;

    /**
     * Creates the shared instance on the first call. Later calls return that same object.
     */
    public static DataSecurity getInstance(){
        if(instance == null){
            instance = new DataSecurity();
        }

        return instance;
    }

    private final String ALGORITHM = "AES";

    private final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private Key key;

    private Cipher cipher;

    /**
     * If the algorithm or padding is unavailable, the error is printed and cipher stays null.
     */
    public DataSecurity(){

        try
        {
            key = new SecretKeySpec(generateSecretKey(), ALGORITHM);

            cipher = Cipher.getInstance(TRANSFORMATION);
        }
        catch (NoSuchAlgorithmException | NoSuchPaddingException e){
            e.printStackTrace();
        }
    }

    public void encrypt(String content, String filePath){
        try
        {
            try
            {
                // Initialising without an IV lets the cipher pick a new random IV for each file,
                // which getIV then returns.
                cipher.init(Cipher.ENCRYPT_MODE, key);
            }
            catch (InvalidKeyException e)
            {
                e.printStackTrace();
            }
            byte[] iv = cipher.getIV();
            try
            (
                FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                CipherOutputStream cipherOutputStream = new CipherOutputStream(fileOutputStream,cipher)
            )
            {
                // the IV is stored unencrypted in front of the cipher text
                fileOutputStream.write(iv);
                // Bytes come from the platform default charset, matching the default-charset
                // reader in decrypt. Closing the cipher stream at the end of this block writes the
                // final padded block.
                cipherOutputStream.write(content.getBytes());
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public String decrypt(String filePath){
        try (FileInputStream fileInputStream = new FileInputStream(filePath))
        {
            Cipher decCipher = Cipher.getInstance(TRANSFORMATION);
            // 16 bytes is the AES block size, so this reads the IV that encrypt wrote at the start
            // of the file.
            byte[] fileIv = new byte[16];
            fileInputStream.read(fileIv);
            decCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(fileIv));
            try (
                CipherInputStream cipherInputStream = new CipherInputStream(fileInputStream, decCipher);
                InputStreamReader inputStreamReader = new InputStreamReader(cipherInputStream);
                BufferedReader reader = new BufferedReader(inputStreamReader)
            ) {
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine drops line terminators, so content that contained newlines comes back
                // joined into one line.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            }
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException e)
        {
            // Any read, setup or key error yields null rather than an exception;
            // DataStorage.loadData turns that null into a fresh instance.
            return null;
        }
    }

    /**
     * The key bytes are a fixed prefix followed by the calendar year of a fixed instant, read in a
     * fixed time zone. Every run therefore derives the same key, which is what lets later runs
     * decrypt earlier files.
     */
    protected byte[] generateSecretKey(){
        Date date = new Date(1574182800000L);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        cal.setTime(date);
        return String.format("%s%s", "SECRET_KEY_PREFIX", cal.get(Calendar.YEAR)).getBytes();
    }
}
