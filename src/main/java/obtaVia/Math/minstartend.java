/*
 * A singly linked node holding one closest pair as two indices into Dotarray.dot.
 */
package obtaVia.Math;

//minstartend：最近对链表的结点，与用户界面和图形界面类(dotsampleg和dotgraphics)一起用

class minstartend{
  public int start;

  public int end;

  minstartend next;
}
