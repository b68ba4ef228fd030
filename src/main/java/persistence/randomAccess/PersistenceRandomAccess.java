/*
 * Base for fixed-size record files: it opens a file for reading and writing and converts strings
 * to and from space-padded, fixed-width byte fields.
 */
package persistence.randomAccess;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PersistenceRandomAccess {

	private File file;
	protected RandomAccessFile randomAccessFile;

	public PersistenceRandomAccess(String path) throws FileNotFoundException {
		file = new File(path);
		randomAccessFile = new RandomAccessFile(file, Constants.MODE);
	}

	public void close() throws IOException {
		randomAccessFile.close();
	}

	public byte[] writeString(String namePlayer, int lenth) throws IOException {
		byte[] bytes = new byte[lenth];
		int i;
		for (i = 0; i < lenth && i < namePlayer.length(); i++) {
			// Each char is cut to its low byte, so chars above 255 don't round trip, and longer
			// names are truncated to the field width.
			bytes[i] = (byte) namePlayer.charAt(i);
		}
		while (i < lenth) {
			bytes[i] = ' ';
			i++;
		}

		return bytes;
	}

	public String bytesToString(byte[] bytes) {
		String string = "";

		for (int i = 0; i < bytes.length; i++) {

			string += (char) bytes[i];

		}

		return string.stripTrailing();
	}

	public int size() {
		try {
			// Counts whole records of the score record size.
			return (int) (randomAccessFile.length() / Constants.RECORD_SIZE_SCORE);
		} catch (IOException e) {
			return 0;
		}
	}
}
