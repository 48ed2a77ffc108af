/*
 * Static state shared by the scenes; GAME_MODE also sets the puzzle size, 3 + GAME_MODE pieces a
 * side.
 */
package udc.dragonballwallpaper.activity;

// records, indexed [mode][subject][picture]
public class GameConfig {
	public static final int NUMBER_IMAGE = 20;
	public static int GAME_MODE;
	public static int[][][] star, bestMove, maxMove;
	public static int[][][][] savegame;
}
