/**
 * Calls the form's updatetime about every 100 ms and returns when the thread is interrupted.
 */
public class TimerThread extends Thread
{
	TimeForm mt;
	public TimerThread(TimeForm m)
	{
		mt=m;
	}

	public void run()
	{
		for( ;; )
		{
			try
			{
				Thread.sleep(100);
			} catch (InterruptedException ie)
			{
				return;
			}
			mt.updatetime();
		}
	}
}
