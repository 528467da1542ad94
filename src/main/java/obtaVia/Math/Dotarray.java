/*
 * Holds the closest-pair point set in static fields, so every instance shares one array. innumber
 * allocates n fresh points, compareissame tests a point against the first n, and comparelength
 * ranks two index pairs by squared distance.
 */
package obtaVia.Math;

//Dotarray：最近对问题的点集，与用户界面和图形界面类(dotsampleg和dotgraphics)一起用

class Dotarray{
  public static int number;

  public static point dot[];

  public minstartend minst;

  public int outnumber(){
    return number;
  }

  //设置点的个数并建立这些点
  public void innumber(int n){
    number=n;
    // Replaces any earlier points; afterwards indexes 0 to n-1 are valid, each starting at (0,0).
    dot=new point[n];
    for (int i=0;i<n;i++)
      dot[i]=new point();
  }

  //字符串全是数字时返回1，否则返回0
  public static int isdig(String s){
    // Character.isDigit also accepts non-ASCII digits, so such strings return 1 as well.
    if (s==null||s.length()==0)
      return 0;
    for (int i=0;i<s.length();i++)
      if (!Character.isDigit(s.charAt(i)))
        return 0;
    return 1;
  }

  //点p和前n个点中的某一个重复时返回1，否则返回0
  public static int compareissame(point p,int n){
    for (int i=0;i<n;i++)
      if (dot[i].outx()==p.outx()&&dot[i].outy()==p.outy())
        return 1;
    return 0;
  }

  //点对c-d比点对a-b近时返回1，一样远返回0，更远返回-1
  public int comparelength(int a,int b,int c,int d){
    // Compares squared distances with the squares taken in long, which avoids square roots:
    // (0,0)-(3,4) gives 25.
    long ab=distance(dot[a],dot[b]);
    long cd=distance(dot[c],dot[d]);
    if (cd<ab)
      return 1;
    if (cd==ab)
      return 0;
    return -1;
  }

  //两点距离的平方
  private static long distance(point p,point q){
    long dx=p.outx()-q.outx();
    long dy=p.outy()-q.outy();
    return dx*dx+dy*dy;
  }
}
