/*
 * Stores placed pokemon as 56-byte records in a random-access file: a 20-byte name, a 20-byte type
 * name, then damage, hp, x and y as 4-byte ints, so record i starts at byte 56 times i.
 */
package persistence.randomAccess;

import java.io.FileNotFoundException;
import java.io.IOException;

import model.DataPokemon;
import model.Pokemon;
import model.TypePokemon;

public class RandomAccessPokemons extends PersistenceRandomAccess {

	public RandomAccessPokemons(String path) throws FileNotFoundException {
		super(path);
	}

	public void save(int index, DataPokemon dataPokemon) throws IOException {
		// Seeking to index times the record size lets any slot be overwritten in place; for
		// example, index 3 starts at byte 168.
		randomAccessFile.seek(Constants.RECORD_SIZE_DATAPOKEMON * index);
		randomAccessFile.write(writeString(dataPokemon.getPokemon().getName(), Constants.MAX_NAME_STRING));
		// The type is stored as its name string and turned back into the enum by getType on read.
		randomAccessFile.write(writeString(dataPokemon.getPokemon().getTypePokemon().getName(), Constants.MAX_NAME_STRING));
		randomAccessFile.writeInt(dataPokemon.getPokemon().getDamage());
		randomAccessFile.writeInt(dataPokemon.getPokemon().getHp());
		randomAccessFile.writeInt(dataPokemon.getX());
		randomAccessFile.writeInt(dataPokemon.getY());
	}

	public DataPokemon read(int index) throws IOException {
		randomAccessFile.seek(Constants.RECORD_SIZE_DATAPOKEMON*index);
		byte [] namePokemon = new byte [Constants.MAX_NAME_STRING];
		// Fields are read back in exactly the order save wrote them.
		randomAccessFile.read(namePokemon);
		byte [] type = new byte [Constants.MAX_NAME_STRING];
		randomAccessFile.read(type);
		int damage = randomAccessFile.readInt();
		int hp = randomAccessFile.readInt();
		int x = randomAccessFile.readInt();
		int y = randomAccessFile.readInt();
		
		return new DataPokemon(new Pokemon(bytesToString(namePokemon), getType(bytesToString(type)), damage, hp),x,y);
	}

	private TypePokemon getType(String type) {
		// A name not in the list returns null.
		switch (type) {

		case "Agua":
			return TypePokemon.WATER;

		case "Fuego":
			return TypePokemon.FIRE;

		case "Planta":
			return TypePokemon.PLANT;

		case "Electrico":
			return TypePokemon.ELECTRIC;

		case "Psiquico":
			return TypePokemon.PSIQUICO;

		case "Hada":
			return TypePokemon.FAIRY;

		case "Veneno":
			return TypePokemon.VENENO;

		case "Normal":
			return TypePokemon.NORMAL;
		default:
			break;
		}
		return null;
	}

}
