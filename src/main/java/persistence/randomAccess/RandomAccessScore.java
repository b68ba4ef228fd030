/*
 * Stores scores as 28-byte records of a classification int, a 20-byte name and a quantity int, so
 * record i begins at byte 28 times i.
 */
package persistence.randomAccess;

import java.io.FileNotFoundException;
import java.io.IOException;

import model.Score;

public class RandomAccessScore extends PersistenceRandomAccess {

	public RandomAccessScore(String path) throws FileNotFoundException {
		super(path);
	}

	public void save(int index, Score score) throws IOException {
		// For example, index 2 starts at byte 56.
		randomAccessFile.seek(Constants.RECORD_SIZE_SCORE * index);
		randomAccessFile.writeInt(score.getClasification());
		randomAccessFile.write(writeString(score.getNamePlayer(), Constants.MAX_NAME_STRING));
		randomAccessFile.writeInt(score.getQuantity());
	}

	public Score read(int index) throws IOException {
		randomAccessFile.seek(Constants.RECORD_SIZE_SCORE * index);
		int clasification = randomAccessFile.readInt();
		byte[] namePlayer = new byte[Constants.MAX_NAME_STRING];
		randomAccessFile.read(namePlayer);
		int quantity = randomAccessFile.readInt();
		// The classification is read from the file and set after construction, because the
		// constructor takes only the name and quantity.
		Score score = new Score(bytesToString(namePlayer), quantity);
		score.setClasification(clasification);
		return score;
	}
}
