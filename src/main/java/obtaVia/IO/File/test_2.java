/*
 * Dispatches on a hard-coded flag: "-c" calls Fen.cut, "-r" calls He.unite, both on file1 and
 * size; any other flag prints usage.
 */
package obtaVia.IO.File;

public class test_2 {
  public static void main(String[] args) throws Exception {
    String oper="-c";
    String file1="c:/f1.ini";
    String file2="c:/f2.ini";
    String size="4";
    // With oper fixed to "-c", only the Fen branch runs.
    if(oper.equals("-c")){
      Fen cutt=new Fen(file1,size);
      cutt.cut();
    }else if(oper.equals("-r")){
      He hee=new He(file1,size);
      hee.unite();
    }else{
      print();
    }
  }
  public static void print(){
System.out.println("usage:\n分: java test -c file1 size(单位为K)\n合 java test -r file2 zzii(我设置的方便标识)");
  }

}
