/*
 * Three routines print the trace labels print0 to print3 while counting from beg up to the static
 * last. count uses recursion, countEq uses an explicit Stack, and countEquaul uses a loop followed
 * by a stack drain. main only computes a maximum and calls none of them.
 */
package obtaVia.Recursion;

import java.util.Stack;

public class Test {


    static int  beg=1;
    static int  last =5;
  public Test() {

  }

  public static void main(String[] args) {
    int a = 10;

    int b = 5;

    int max = 0;
    max = a > b ? a : b;
  }




  static int  loop = 0;
  /**
   * With beg 1 and last 5, the way down prints 1 to 4 and reaches 5. The way back prints print2
   * and print3 for 5, 4, 3 and 2, because each frame incremented beg before recursing. loop ends
   * at 9.
   */
  public static void count(int beg) {

    loop++;
    System.out.println("print0"+ "  " + beg);
     if (beg < last) {
       System.out.println("print1"+ " " + beg);
       beg++;
       count(beg);
       System.out.println("print2"+ " " + beg);
       loop++;
    }
    System.out.println("print3"+ " " + beg);
  }

  public static void countEq(int beg) {
    Stack s = new Stack();
    int pop = beg;

    while (true) {
      if (beg < last) {

        if (s.empty()) {
          System.out.println("print0"+ "  " + beg);
        }
        System.out.println("print1"+ " " + beg);

        // The value is pushed before the increment, so pop plus one equals the beg the matching
        // recursive frame prints.
        s.push( beg +"");
        beg++;
        pop = beg;
        System.out.println("print0"+ "  " + beg);
        continue;
      }
      System.out.println("print3"+ " " + pop);
      if (s.empty()) {
        return;
      }
      pop = Integer.parseInt( s.pop() + "");
      pop++;
      System.out.println("print2"+ " " + pop);

    }
  }

  public static void countEquaul(int beg) {
    Stack s = new Stack();
    int over = 0;

    for( int i = beg; i<last;i++){
         int temp =beg+i- Test.beg;
      System.out.print("print0"+ "  " + temp);
      System.out.println("print1"+ " " + temp);
      s.push(temp+"");
      over = temp;
    }

     // With beg 1, over becomes 5. If the loop never runs, over goes from 0 to 1.
     over++;
     System.out.print("print0"+ "  " + over);

    System.out.println("print3"+ " " + over);
       while( !s.isEmpty()){
           // Values pop in reverse order, 4 down to 1 when beg is 1.
           String temp = s.pop().toString();
           System.out.print("print2"+ " " + temp);
         System.out.println("print3" + " " + temp);
       }

  }

}
