/*
 * Calculator operations on two operands held in static fields. A constructor stores them, and a
 * static method then computes from whatever was stored last, so every Count shares the same
 * operands.
 */
package obtaVia.Math;

//Count：计算器的运算类，构造时记下操作数，再用静态方法对它们运算(与Calculation一起用)

class Count{
  private static double num1;

  private static double num2;

  public Count(double num1){
    Count.num1=num1;
  }

  public Count(double num1,double num2){
    Count.num1=num1;
    Count.num2=num2;
  }

  public static double sqrt(){
    return Math.sqrt(num1);
  }

  public static double reciprocal(){
    // These are double operations, so 1/0 gives Infinity instead of throwing, and divide by 0
    // gives Infinity or NaN.
    return 1/num1;
  }

  public static double plus(){
    return num1+num2;
  }

  public static double minus(){
    return num1-num2;
  }

  public static double multiply(){
    return num1*num2;
  }

  public static double divide(){
    return num1/num2;
  }
}
