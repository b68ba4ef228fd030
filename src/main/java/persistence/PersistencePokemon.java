/*
 * Loads the pokemon catalogue from a JSON file: the whole file is read into one string and parsed
 * as an array, and each object becomes a Pokemon with its name, type, damage and hp.
 */
package persistence;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import model.Pokemon;
import model.TypePokemon;

public class PersistencePokemon {

	/**
	 * Default location of the catalogue; readPokemonsJson reads whatever path it is given.
	 */
	public static final String PATH = "data/pokemons/Pokemons.json";
	public static final String ERROR = "error en conexion ";

	public ArrayList<Pokemon> readPokemonsJson(String file) {

		JsonParser jParser = new JsonParser();
		// The file must hold a top-level JSON array, and each element is cast to an object.
		JsonArray jsonArray = jParser.parse(readJson(file)).getAsJsonArray();
		JsonObject jObj;
		ArrayList<Pokemon> pokemons = new ArrayList<>();
		Pokemon pokemon;

		for (int i = 0; i < jsonArray.size(); i++) {

			pokemon = new Pokemon();
			jObj = (JsonObject) jsonArray.get(i);

			pokemon.setName(jObj.get("name").getAsString());
			readTypePokemon(jObj, pokemon);
			pokemon.setDamage(jObj.get("damage").getAsInt());
			pokemon.setHp(jObj.get("hp").getAsInt());

			pokemons.add(pokemon);

		}

		return pokemons;
	}

	private String readJson(String pathFile) {
		StringBuffer response = null;

		try {
			BufferedReader in = new BufferedReader(new FileReader(pathFile));
			String inputLine;
			response = new StringBuffer();

			// Lines are joined without separators, which leaves the JSON meaning unchanged because
			// line breaks are only whitespace between tokens.
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			in.close();

		} catch (IOException e) {
			System.out.println(ERROR + e.getMessage());
		}

		return response.toString();
	}

	private void readTypePokemon(JsonObject objJson, Pokemon pokemon) {

		// Maps the Spanish type names in the JSON to the enum; an unlisted name leaves the type as
		// the new Pokemon had it.
		switch (objJson.get("typePokemon").getAsString()) {

		case "Agua":
			pokemon.setTypePokemon(TypePokemon.WATER);
			break;

		case "Fuego":
			pokemon.setTypePokemon(TypePokemon.FIRE);
			break;

		case "Planta":
			pokemon.setTypePokemon(TypePokemon.PLANT);
			break;

		case "Electrico":
			pokemon.setTypePokemon(TypePokemon.ELECTRIC);
			break;

		case "Psiquico":
			pokemon.setTypePokemon(TypePokemon.PSIQUICO);
			break;

		case "Hada":
			pokemon.setTypePokemon(TypePokemon.FAIRY);
			break;

		case "Veneno":
			pokemon.setTypePokemon(TypePokemon.VENENO);
			break;

		case "Normal":
			pokemon.setTypePokemon(TypePokemon.NORMAL);
			break;

		default:
			break;
		}

	}

}
