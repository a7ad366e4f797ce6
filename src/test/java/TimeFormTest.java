/*
 * The helpers find TimeForm's controls by their position in the content pane and click them
 * directly. Most tests call updatetime() by hand as one tick, while the first waits on the running
 * clock. The tests cover the live clock, the alarm button cycling OFF and ON, ringing only at the
 * alarm's half of the day, and a snooze counting down five minutes of ticks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.sound.sampled.Clip;
import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.Test;

public class TimeFormTest
{
	// the content pane's components, in the order initComponents adds them
	static final int SET_ALARM = 0, TIME = 1, ALARM_TIME = 2, SET_MUSIC = 5, ALARM = 6, SNOOZE = 7, SNOOZE_LABEL = 8, SNOOZE_TIME = 9;

	static String text(TimeForm form, int i)
	{
		Component c = form.getContentPane().getComponent(i);
		return c instanceof JLabel ? ((JLabel) c).getText() : ((AbstractButton) c).getText();
	}

	static void press(TimeForm form, int i)
	{
		((AbstractButton) form.getContentPane().getComponent(i)).doClick();
	}

	static boolean playing(Clip clip) throws InterruptedException
	{
		// Gives playback up to about two seconds (20 × 100 ms) to start before reporting.
		for(int i = 0; i < 20 && !clip.isRunning(); i++)
			Thread.sleep(100);
		return clip.isRunning();
	}

	/** Switches the alarm ON at the present minute and lets one tick ring it */
	static TimeForm ring(TimeForm form) throws InterruptedException
	{
		// An alarm set to now matches the present hour and minute on the next tick.
		form.m_AlarmTime = Calendar.getInstance();
		press(form, ALARM);
		form.updatetime();
		assertTrue(playing(form.juke.clip));
		return form;
	}

	static String shown(long time)
	{
		// Matches the form's format, with hour and seconds unpadded, for example 3:07:5 p.m.
		return new SimpleDateFormat("h:mm:s a", Locale.US).format(new Date(time)).replace("AM", "a.m.").replace("PM", "p.m.");
	}

	@Test
	public void startShowsTheLiveTimeAndTheAlarmTime() throws Exception
	{
		TimeForm form = new TimeForm();
		form.run();
		form.show();
		Thread.sleep(1000);
		String time = text(form, TIME);
		long now = System.currentTimeMillis();
		// The label may still show the previous second if the clock has not ticked since the
		// second turned over.
		assertTrue(time, time.equals(shown(now)) || time.equals(shown(now - 1000)));
		assertTrue(text(form, ALARM_TIME).matches("12:00 [ap]\\.m\\."));
		Thread.sleep(1100);
		assertFalse(time.equals(text(form, TIME)));
	}

	@Test
	public void alarmButtonCyclesOffOnOffAndEndsSnooze() throws Exception
	{
		TimeForm form = new TimeForm();
		assertEquals("ALARM: OFF", text(form, ALARM));
		press(form, ALARM);
		assertEquals("ALARM: ON", text(form, ALARM));
		press(form, ALARM);
		assertEquals("ALARM: OFF", text(form, ALARM));

		ring(form);
		press(form, SNOOZE);
		form.updatetime();
		// The readout is minutes:seconds unpadded, so a fresh snooze shows 5:0.
		assertEquals("5:0", text(form, SNOOZE_TIME));
		press(form, ALARM);
		assertEquals("ALARM: OFF", text(form, ALARM));
		assertEquals("", text(form, SNOOZE_LABEL));
		assertEquals("", text(form, SNOOZE_TIME));
	}

	@Test
	public void alarmRingsAtItsTimeUntilSwitchedOff() throws Exception
	{
		// the same hour and minute in the other half of the day
		TimeForm form = new TimeForm();
		form.m_AlarmTime = Calendar.getInstance();
		// Adding 12 hours keeps the hour and minute but flips a.m./p.m., so the tick must not ring
		// and the clip stays closed.
		form.m_AlarmTime.add(Calendar.HOUR, 12);
		press(form, ALARM);
		form.updatetime();
		assertFalse(form.juke.clip.isOpen());
		press(form, ALARM);

		ring(form);
		press(form, ALARM);
		assertFalse(form.juke.clip.isRunning());
	}

	@Test
	public void snoozeSilencesForFiveMinutesThenRingsAgain() throws Exception
	{
		TimeForm form = ring(new TimeForm());
		press(form, SNOOZE);
		assertFalse(form.juke.clip.isRunning());
		assertEquals("ALARM: SNOOZE", text(form, ALARM));
		// At 10 ticks a second, ticks 1 to 10 show 5:0 and the 11th shows 4:59.
		for(int i = 0; i < 11; i++)
			form.updatetime();
		assertEquals("4:59", text(form, SNOOZE_TIME));

		// 10 ticks a second: the 3000th tick ends the 5 minutes
		for(int i = 11; i < 2999; i++)
			form.updatetime();
		// After 2999 ticks, 299.9 s have passed, and the readout rounds the remainder up to 0:1.
		assertEquals("0:1", text(form, SNOOZE_TIME));
		assertEquals("ALARM: SNOOZE", text(form, ALARM));
		form.updatetime();
		assertEquals("ALARM: ON", text(form, ALARM));
		assertTrue(playing(form.juke.clip));
		// Stops the looping clip so it does not keep playing after the test.
		form.juke.stop();
	}
}
