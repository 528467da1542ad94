/*
 * Thread base offering suspend, resume and stop signals that subclasses poll through checkState.
 */
package obtaVia.Thread;

public class ControlledThread extends Thread
{
	public static final int SUSP = 1, STOP = 2,RUN=0;
	public int state=RUN;
	
	/**
	 * Only a switch to RUN notifies, so setting STOP alone leaves a suspended thread blocked.
	 */
	public synchronized void setState(int someState)
	{
		state=someState;
		if(state==RUN)
			notify();
	}
	
	public synchronized boolean checkState()
	{
		while(state==SUSP)
		{
			try
			{
				wait();
			}catch (Exception e) {}
		}
		if(state==STOP)
			return false;
		return true;
	}
}
