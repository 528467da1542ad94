/*
 * The program entry point only constructs a Calculation and does nothing further.
 */
package obtaVia.Math;

// tester:客户类，为了验证我所创的函数和方法把我的函数应用到一个客户类中

class tester{

public static void main(String[] args) {
    new Calculation();  }

}
