/*
 * Background thread that beeps three times half a second apart, then waits three seconds,
 * repeating until stopped.
 */
package obtaVia.ToolKit;

import java.awt.Toolkit;

public class Alert extends Thread 
   {
      boolean quit = false;
      public void run() 
      {
         while(!quit) 
         {
            try 
            {
               for(int j = 0; j < 3; j++) 
               {
	                  Toolkit.getDefaultToolkit().beep();
	                  sleep(500);
               }
              
                  sleep(3000);
              

            } catch(InterruptedException e) {}
         }
      }
      /**
       * Takes effect only when the loop next checks the flag, after the current cycle.
       */
      public void stopAlert() 
      {
         quit = true;
      }
   }
