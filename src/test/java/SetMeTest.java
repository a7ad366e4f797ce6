/*
 * Drives the alarm window through TimeForm. Pressing Set Alarm twice reuses one window, and a
 * closing event leaves it shown. Choosing a time and clicking Set disposes the window, clears the
 * form's reference and shows the time in the alarm label.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import org.junit.Test;

public class SetMeTest
{
	static String setAlarm(TimeForm form, String hour, String minute, String ampm)
	{
		TimeFormTest.press(form, TimeFormTest.SET_ALARM);
		form.m_window.m_Hour.setSelectedItem(hour);
		form.m_window.m_Minute.setSelectedItem(minute);
		form.m_window.m_AmPm.setSelectedItem(ampm);
		form.m_window.jButton1.doClick();
		// One tick refreshes the labels, so the new alarm text can be read at once.
		form.updatetime();
		return TimeFormTest.text(form, TimeFormTest.ALARM_TIME);
	}

	@Test
	public void setAlarmWindowSetsTheAlarmTime()
	{
		TimeForm form = new TimeForm();
		TimeFormTest.press(form, TimeFormTest.SET_ALARM);
		SetMe window = form.m_window;
		assertTrue(window.isVisible());
		TimeFormTest.press(form, TimeFormTest.SET_ALARM);
		assertSame(window, form.m_window);
		// only its button may close it: TimeForm forgets it through that alone
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		assertTrue(window.isVisible());

		assertEquals("7:05 p.m.", setAlarm(form, "7", "05", "p.m."));
		assertFalse(window.isDisplayable());
		assertNull(form.m_window);
		// m_window is null again, so this press opens a fresh window. "12" is stored as hour 0 and
		// shown back as 12.
		assertEquals("12:30 a.m.", setAlarm(form, "12", "30", "a.m."));
	}
}
