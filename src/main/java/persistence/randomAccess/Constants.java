/*
 * Record sizes in bytes and file paths for the random-access files; a name field is 20 single-byte
 * characters.
 */
package persistence.randomAccess;

public class Constants {
	public static final int RECORD_SIZE_SCORE = 28;
	public static final int RECORD_SIZE_DATAPOKEMON = 56;
	public static final int MAX_NAME_STRING = 20;
	public static final String PATH_SCORE = "data/scores/Score.xyz";
	public static final String PATH_POKEMON = "data/pokemons/Pokemon.xyz";
	public static final String MODE = "rw";


}
