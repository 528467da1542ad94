/*
 * Mutable integer point whose coordinates start at 0, read with outx/outy and set with inx/iny.
 */
package obtaVia.Math;

//point：平面上的一个点，与Dotarray一起用

class point{
  private int x;

  private int y;

  public int outx(){
    return x;
  }

  public int outy(){
    return y;
  }

  public void inx(int x){
    this.x=x;
  }

  public void iny(int y){
    this.y=y;
  }
}
