/*
 * Starts the game: creates the main frame, makes closing it exit the program, and shows it.
 */
package obtaVia.Game.greedSnake.Simple;

import javax.swing.JFrame;

public class Baby
{
	public static void main(String[] args)
	{
		BabyFrame bf = new BabyFrame();
		bf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		bf.show();
	}

}
