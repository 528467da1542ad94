/*
 * Prints one month to standard output as a text grid under a weekday header, with days placed from
 * a given starting column.
 */
package obtaVia.Calendar;

class GetCalendar
 {
   public void putout(int month, int x,int y)
    {
      int i;
      int[] days = new int[40];
      System.out.println(" 日   一   二    三   四   五   六    "+month+"月");
      for(i=0; i<x; i++) System.out.print("     ");
      // Slots are indexed from the grid start, so day 1 sits at slot x. For example, with x=3 and
      // y=31 the slots run from 3 to 33.
      for(i=x; i<x+y; i++) days[i]=i-x+1;
      for(i=x; i<x+y; i++) {
          // Every seventh slot, counting the leading blanks, starts a new week row.
          if(i%7==0)
           System.out.print("\n");
         if(days[i]<10)
            System.out.print("    "+days[i]);
         else
           System.out.print("   "+days[i]);
      }
     System.out.println("\n");
      }
 }
