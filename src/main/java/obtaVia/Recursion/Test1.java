/*
 * Prints the first 40 Fibonacci numbers, starting 0, 1, as a comma-separated line.
 */
package obtaVia.Recursion;

public class Test1 {
  public Test1() {
  }

  /**
   * n must be at least 1; smaller n never reaches a base case.
   */
  public static int f(int n) {
        if (n == 1)
            return 0;
        if (n == 2)
            return 1;
        // Each call makes two more, so the cost grows exponentially. For example, f(5) = f(3)+f(4)
        // = 1+2 = 3.
        return f(n - 2) + f(n - 1);
     }//函数定义,参数为要获得的序列数n

    public static void main(String argv[]){
        int num = 40;
        String value = "";
        for (int i = 1; i <= num; i++){
            // Leaves out the comma after the last value.
            if ( i < num)
                value += f(i) + ",";
            else
                value += f(i) + "";
        }
        System.out.println(value);
    }
}
