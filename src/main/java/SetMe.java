/*
 * Builds a fixed-size window with hour, minute and a.m./p.m. boxes and a Set button, and turns the
 * choices into a Calendar. jButton1 is public and gets no action here. SetMeTest shows its owner
 * reading getData() and disposing the window on a click.
 */
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;

public class SetMe extends JFrame
{
	/** Creates new form SetMe */
	public SetMe()
	{
		initComponents();
	}

	private void initComponents()
	{
		String[] szHours = new String[12];
		String[] szMinutes = new String[60];
		for(int i = 0; i < 60; i++)
		{
			if(i < 12)
				szHours[i] = "" + (i + 1);
			// Minutes run "00" to "59", so each index equals its minute.
			szMinutes[i] = (i < 10 ? "0" : "") + i;
		}
		m_Hour = new JComboBox<String>(szHours);
		m_Minute = new JComboBox<String>(szMinutes);
		m_AmPm = new JComboBox<String>(new String[] { "a.m.", "p.m." });
		jButton1 = new JButton();

		getContentPane().setLayout(null);

		setTitle("Set Alarm");
		setResizable(false);
		// Closing requests are ignored, so only the Set button's handler can close the window.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		getContentPane().add(m_Hour);
		m_Hour.setBounds(20, 20, 70, 30);

		getContentPane().add(m_Minute);
		m_Minute.setBounds(100, 20, 70, 30);

		getContentPane().add(m_AmPm);
		m_AmPm.setBounds(180, 20, 80, 30);

		jButton1.setText("Set");
		getContentPane().add(jButton1);
		jButton1.setBounds(20, 70, 240, 40);

		setBounds(200, 200, 290, 160);
	}

	/** The chosen alarm time */
	public Calendar getData()
	{
		// The date, and the milliseconds, stay those of the moment of the call.
		Calendar alarm = Calendar.getInstance();
		// Index 0 to 11 shows "1" to "12". For example, index 6 gives 7, and index 11 ("12") gives
		// 0, which is Calendar.HOUR's value for twelve.
		alarm.set(Calendar.HOUR, (m_Hour.getSelectedIndex() + 1) % 12);
		alarm.set(Calendar.MINUTE, m_Minute.getSelectedIndex());
		// Index 0 is a.m. and 1 is p.m., the same as Calendar.AM and Calendar.PM.
		alarm.set(Calendar.AM_PM, m_AmPm.getSelectedIndex());
		alarm.set(Calendar.SECOND, 0);
		return alarm;
	}

	JComboBox<String> m_Hour;
	JComboBox<String> m_Minute;
	JComboBox<String> m_AmPm;
	public JButton jButton1;
}
