/*
 * Prints the Tower of Hanoi moves needed to shift three discs from peg x to peg z, using y as the
 * spare.
 */
package obtaVia.Recursion;

/**
 * @description: 汉诺塔递归算法
 */

public class HanoTa {
  public static void main(String argv[]) {
    char x = 'x';
    char y = 'y';
    char z = 'z';
    hanota(3, x, y, z);
  }

  public static void hanota(int n, char x, char y, char z) {
    if (n < 1)
      return;
    if (n == 1)
      move(n, x, z);
    else {
      // Park the n-1 smaller discs on y, move disc n to z, then stack them onto z; three discs
      // take 7 moves.
      hanota(n - 1, x, z, y);
      move(n, x, z);
      hanota(n - 1, y, x, z);
    }
  }

  public static void move(int from, char x, char z) {
    System.out.println("把" + from + "号盘子从 " + x + "柱子上移动到" + z + "柱子上!");
  }


}
