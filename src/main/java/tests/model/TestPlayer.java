/*
 * Adds sixteen Pokemon to a Player in four runs of identical copies (five Charmander, four
 * Pikachu, six Bulbasaur, one Mewtwo), then prints the size of the caught list and every cell of
 * the object grid from getCatchedPokemons, row by row.
 */
package tests.model;

import model.Player;
import model.Pokemon;
import model.TypePokemon;

public class TestPlayer {

	public static void main(String[] args) {

		Player player = new Player();
		player.addPokemons(new Pokemon("Charmander", TypePokemon.FIRE,112,99));
		player.addPokemons(new Pokemon("Charmander", TypePokemon.FIRE,112,99));
		player.addPokemons(new Pokemon("Charmander", TypePokemon.FIRE,112,99));
		player.addPokemons(new Pokemon("Charmander", TypePokemon.FIRE,112,99));
		player.addPokemons(new Pokemon("Charmander", TypePokemon.FIRE,112,99));
		
		player.addPokemons(new Pokemon("Pikachu", TypePokemon.ELECTRIC,112,99));
		player.addPokemons(new Pokemon("Pikachu", TypePokemon.ELECTRIC,112,99));
		player.addPokemons(new Pokemon("Pikachu", TypePokemon.ELECTRIC,112,99));
		player.addPokemons(new Pokemon("Pikachu", TypePokemon.ELECTRIC,112,99));
		
		player.addPokemons(new Pokemon("Bulbasaur", TypePokemon.PLANT,112,99));
		player.addPokemons(new Pokemon("Bulbasaur", TypePokemon.PLANT,112,99));
		player.addPokemons(new Pokemon("Bulbasaur", TypePokemon.PLANT,112,99));
		player.addPokemons(new Pokemon("Bulbasaur", TypePokemon.PLANT,112,99));
		player.addPokemons(new Pokemon("Bulbasaur", TypePokemon.PLANT,112,99));
		player.addPokemons(new Pokemon("Bulbasaur", TypePokemon.PLANT,112,99));
		
		player.addPokemons(new Pokemon("Mewtwo", TypePokemon.PSIQUICO,112,99));
		
		// With sixteen additions, a printed size other than 16 shows that addPokemons merged or
		// dropped equal entries.
		System.out.println("POkemones size : "+player.getCatchPokemons().size());
		
		Object [][]  matriz  =  player.getCatchedPokemons();
		for (int i = 0; i < matriz.length; i++) {
			// Rows may differ in length, so the inner bound uses each row's own length.
			for (int j = 0; j < matriz[i].length; j++) {
				System.out.println(""+matriz[i][j]);
			}
		}
		
	}

}
