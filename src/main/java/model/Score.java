/*
 * Holds one leaderboard entry: a player's name, their caught quantity and their rank.
 */
package model;

public class Score {

    /**
     * Stays 0 until ControlModel sorts by quantity and numbers entries from 1; saving uses rank
     * minus one as the record index.
     */
    private int clasification;
    private String namePlayer;
    private int quantity;

    public Score(String namePlayer, int quantity) {
        this.namePlayer = namePlayer;
        this.quantity = quantity;
    }

    public int getClasification() {
        return clasification;
    }

    public void setClasification(int clasification) {
        this.clasification = clasification;
    }

    public String getNamePlayer() {
        return namePlayer;
    }

    public void setNamePlayer(String namePlayer) {
        this.namePlayer = namePlayer;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
