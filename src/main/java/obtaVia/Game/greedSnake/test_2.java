/*
 * Program entry that creates a test2 object and calls start on it.
 */
package obtaVia.Game.greedSnake;

class test_2
{
    public static void main(String[] args)
    {
	test2 one = new test2();
        one.start();
    }
}
