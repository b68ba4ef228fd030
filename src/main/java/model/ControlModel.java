package model;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import persistence.randomAccess.Constants;
import persistence.randomAccess.RandomAccessScore;

/**
 * Keeps players in memory and a score list of at most ten entries, mirrored in the random-access
 * score file.
 */
public class ControlModel {

    private ArrayList<Score> listScore;
    private ArrayList<Player> listPlayer;
    private RandomAccessScore randomAccessScore;

    public ControlModel() throws FileNotFoundException {
          this.randomAccessScore =
                new RandomAccessScore(Constants.PATH_SCORE);
          this.listPlayer = new ArrayList<>();
          // Scores are loaded once at construction. Players start empty and are kept in memory
          // only.
          this.listScore=readListPersistence();
    }

    private ArrayList<Score> readListPersistence(){
        ArrayList<Score> list = new ArrayList<>();
        try {
            // On IOException the records read so far are returned as a partial list.
            for (int i = 0; i < this.randomAccessScore.size(); i++) {
                list.add(this.randomAccessScore.read(i));
            }
            return list;
        } catch (IOException e) {
        }
        return list;
    }

    /**
     * Rows are rank, player name and quantity. The list is sorted first so ranks are current.
     */
    public Object[][] getScores(){
        Object[][] matriz = new Object[this.listScore.size()][3];
        this.sortListScore();
        for (int i = 0; i < this.listScore.size(); i++) {
            matriz[i][0] = this.listScore.get(i).getClasification();
            matriz[i][1] = this.listScore.get(i).getNamePlayer();
            matriz[i][2] = this.listScore.get(i).getQuantity();
        }
        return matriz;
    }

    /**
     * Metodo que ordena de mayor a menor score y los reclasifica
     */
    private void sortListScore() {
        // Sorts in descending order of quantity. List.sort is stable, so equal quantities keep
        // their relative order. Ranks are then reassigned 1..n.
        listScore.sort((x,y)-> y.getQuantity()-x.getQuantity());
        for(int i = 0 ; i<this.listScore.size();i++){
            this.listScore.get(i).setClasification(i+1);
        }
    }

    /**
     * Metodo que verifica si un nombre ya existe
     * @param playerName el nombre del jugador a verificar
     * @return true si el nombre no existe, falso si ya existe
     */
    private boolean isName(String playerName) {
        for (int i = 0; i < this.listPlayer.size(); i++) {
            if(this.listPlayer.get(i).getName().equals(playerName)){
                return false;
            }
        }
        return true;
    }

    /**
     * Metodo que agrega un jugario
     * @param playerName nombre del jugador
     */
    public void addPlayer(String playerName) {
           // A name that already exists is ignored, so player names are unique.
           if(this.isName(playerName)){
               Player player = new Player();
               this.listPlayer.add(player);
               player.setName(playerName);
           }
    }

    /**
     * Adds to every player with this name, which is at most one given addPlayer.
     */
    public void addPokemos(String playerName, Pokemon pokemon){
        for (int i = 0 ; i<this.listPlayer.size(); i++){
            if(this.listPlayer.get(i).getName().equals(playerName)) {
                this.listPlayer.get(i).addPokemons(pokemon);
            }
        }
    }

    public RandomAccessScore getRandomAccessScore() {
        return randomAccessScore;
    }

    /**
     * Metodo que agrega un score a la lista
     * @param namePlayer nombre del jugador
     * @param quantity cantidad del jugador
     * @throws IOException
     */
    public void addScore(String namePlayer, int quantity) throws IOException {
        // Below ten entries any score is added. Once full, a higher score replaces the last entry,
        // which is the lowest after the previous sort.
        if(this.listScore.size() < 10){
            this.listScore.add(new Score(namePlayer, quantity));
        } else if(this.isHigher(quantity)){
            this.listScore.set(this.listScore.size()-1, new Score(namePlayer, quantity));
        }
        this.sortListScore();
        this.savePersisteceScore();
    }

    /**
     * Metodo que comprueba si la cantidad es mayor a alguno de la lista
     * @param quantity cantidad del jugador
     * @return true si es mayor alguno,false si no lo es
     */
    private boolean isHigher(int quantity) {
        for (int i = 0; i < this.listScore.size(); i++) {
           // True only if some stored quantity is strictly lower, so a tie does not enter the
           // list.
           if(this.listScore.get(i).getQuantity() < quantity){
               return true;
           }
        }
        return false;
    }

    /**
     * Metodo que guarda en persistencia el score del jugador
     * @throws IOException
     */
    public void savePersisteceScore() throws IOException {
        if(this.listScore==null){ return;}
        for (int i = 0; i < this.listScore.size(); i++) {
            // Record slot is rank minus 1, so slot i holds rank i+1. This depends on sortListScore
            // having run.
            this.randomAccessScore.save(this.listScore.get(i).getClasification()-1, this.listScore.get(i));
        }
    }

    public ArrayList<Score> getListScore() {
        return listScore;
    }

    public void remove(Player player) {
        this.listPlayer.remove(player);
    }

}
