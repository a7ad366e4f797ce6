/*
 * Drives an alarm clock window: a TimerThread calls updatetime about every 100 ms, which redraws
 * the current and alarm times, starts the Juke player when the alarm's hour and minute match the
 * clock, and runs a five-minute snooze countdown. Three int flags hold the shared state:
 * m_nSetNotSet (0 OFF, 1 ON, 2 SNOOZE, shown on the alarm button), m_nOnOff (1 once the player has
 * been started) and m_nSnoozeOnOff (1 while the snooze countdown runs). The button handlers change
 * these flags, and a SetMe dialog supplies a new alarm Calendar through actionPerformed.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class TimeForm extends JFrame implements ActionListener
{
	Calendar  m_AlarmTime = Calendar.getInstance();
	SetMe  m_window;
	JFrame f = new JFrame("Juke Box");
	String media = "./audio";
	/**
	 * Built with the media folder path during field initialization, before the constructor body
	 * runs; initjavasound opens it, and the alarm and snooze logic start and stop it.
	 */
	final Juke juke = new Juke(media);

	int m_nOnOff;
	int m_nSetNotSet;
	int m_nSnoozeOnOff;
	Calendar m_SnoozeTime = Calendar.getInstance();   //Snooze Time
	/**
	 * Counts 100 ms timer ticks while snoozing; every tenth tick takes one second off
	 * m_SnoozeTime.
	 */
	int m_nSnoozeCounter;
    
	/** Creates new form TimeForm */
	public TimeForm()
	{
		// The components must exist before CheckAlarmStatus and the snooze label calls below use
		// them.
		initComponents();
		m_window = null;
		m_nOnOff = 0; //OFF
		m_nSetNotSet = 0;   //NOT SET
		m_nSnoozeOnOff = 0;
		initjavasound(f);
		CheckAlarmStatus();
		m_LSnooze.setText("");
		m_LTSnooze.setText("");
		m_nSnoozeCounter = 0;
		// Only the minute and second fields of m_SnoozeTime are used, as a countdown preset to
		// 5:00.
		m_SnoozeTime.set(Calendar.MINUTE,5);
		m_SnoozeTime.set(Calendar.SECOND,0);
  
		//ZERO THE ALARM TIME
		m_AlarmTime.set(Calendar.HOUR,0	);
		// Only the HOUR and MINUTE fields are set, so the rest of the current date and time stay
		// in the alarm Calendar.
		m_AlarmTime.set(Calendar.MINUTE,0);
	}

	private void initComponents()//GEN-BEGIN:initComponents
	{
		m_SetAlarmButton = new JButton();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		jLabel4 = new JLabel();
		m_SetMusic = new JButton();
		m_AlarmOnOff = new JButton();
		m_Snooze = new JButton();
		m_LSnooze = new JLabel();
		m_LTSnooze = new JLabel();
		
		// A null layout places each component by the absolute bounds set below.
		getContentPane().setLayout(null);
		
		setTitle("THE ALARM CLOCK!");
		setForeground((Color)UIManager.getDefaults().get("Label.disabledShadow"));
		setResizable(false);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			}
		});

		m_SetAlarmButton.setText("Set Alarm!");
		m_SetAlarmButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_SetAlarmButtonActionPerformed(evt);
			}
		});

		getContentPane().add(m_SetAlarmButton);
		m_SetAlarmButton.setBounds(150, 170, 130, 80);

		jLabel1.setFont(new Font("Dialog", Font.BOLD, 36));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("10:10:10 p.m.");
		jLabel1.setToolTipText("The time is now, Stupid.");
		jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
		getContentPane().add(jLabel1);
		jLabel1.setBounds(150, 10, 240, 47);

		jLabel2.setFont(new Font("Dialog", Font.BOLD, 24));
		jLabel2.setForeground(new Color(0, 0, 255));
		getContentPane().add(jLabel2);
		jLabel2.setBounds(150, 66, 200, 30);

		jLabel3.setFont(new Font("Dialog", Font.BOLD, 36));
		jLabel3.setText("TIME:");
		getContentPane().add(jLabel3);
		jLabel3.setBounds(40, 20, 100, 30);

		jLabel4.setFont(new Font("Dialog", Font.BOLD, 24));
		jLabel4.setForeground(new Color(0, 0, 255));
		jLabel4.setText("ALARM:");
		getContentPane().add(jLabel4);
		jLabel4.setBounds(42, 70, 100, 20);

		m_SetMusic.setText("Set Music");
		m_SetMusic.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_SetMusicActionPerformed(evt);
			}
		});

		getContentPane().add(m_SetMusic);
		m_SetMusic.setBounds(280, 170, 130, 80);

		m_AlarmOnOff.setText("ALARM: SNOOZE");
		m_AlarmOnOff.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_AlarmOnOffActionPerformed(evt);
			}
		});

		getContentPane().add(m_AlarmOnOff);
		m_AlarmOnOff.setBounds(20, 170, 129, 80);

		m_Snooze.setBackground(new Color(255, 204, 204));
		m_Snooze.setText("Snooze!!");
		m_Snooze.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_SnoozeActionPerformed(evt);
			}
		});

		getContentPane().add(m_Snooze);
		m_Snooze.setBounds(20, 270, 390, 60);

		m_LSnooze.setFont(new Font("Dialog", Font.BOLD, 24));
		m_LSnooze.setForeground(new Color(255, 0, 0));
		m_LSnooze.setText("SNOOZE:");
		getContentPane().add(m_LSnooze);
		m_LSnooze.setBounds(29, 110, 110, 30);

		m_LTSnooze.setFont(new Font("Dialog", Font.BOLD, 24));
		m_LTSnooze.setForeground(new Color(255, 0, 0));
		m_LTSnooze.setText("4:49");
		getContentPane().add(m_LTSnooze);
		m_LTSnooze.setBounds(150, 110, 46, 30);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the fixed 430 by 430 window on the screen; for example, a screen 1920 wide gives
		// x = (1920-430)/2 = 745.
		setBounds((screenSize.width-430)/2, (screenSize.height-430)/2, 430, 430);
	}//GEN-END:initComponents

	private void m_SnoozeActionPerformed(ActionEvent evt)//GEN-FIRST:event_m_SnoozeActionPerformed
	{//GEN-HEADEREND:event_m_SnoozeActionPerformed
		// Once the countdown is already running, a press only refreshes the alarm button label.
		if(m_nSnoozeOnOff == 0)
		{
			m_SnoozeTime.set(Calendar.MINUTE,5);
			m_SnoozeTime.set(Calendar.SECOND,0);

			// Snooze takes effect only while the alarm is sounding: it stops the player, marks
			// state 2 (SNOOZE) and lets CheckSnooze count down from 5:00.
			if(m_nOnOff == 1)
			{
				m_LSnooze.setText("SNOOZE:");
				juke.stop();
				m_nOnOff = 0;
				m_nSnoozeOnOff = 1;
				m_nSetNotSet = 2;
			}
		}	
  
		CheckAlarmStatus();
	}//GEN-LAST:event_m_SnoozeActionPerformed

	private void m_AlarmOnOffActionPerformed(ActionEvent evt)//GEN-FIRST:event_m_AlarmOnOffActionPerformed
	{//GEN-HEADEREND:event_m_AlarmOnOffActionPerformed

		// Cycles the alarm state: OFF becomes ON, and ON or SNOOZE becomes OFF. Going to OFF stops
		// the player and clears the flags, so CheckAlarm and CheckSnooze stay idle.
		if(m_nSetNotSet == 0)
		{
			m_nSetNotSet = 1;
		}
    
		else if(m_nSetNotSet == 1)
    
		{
			juke.stop();
			m_nSetNotSet = 0;
			m_nOnOff = 0;
			m_nSnoozeOnOff = 0;
		}
    
		else if (m_nSetNotSet == 2)
    
		{
			m_nSetNotSet = 0;
			juke.stop();
			m_nSetNotSet = 0;
			m_nOnOff = 0;
			m_nSnoozeOnOff = 0;
			// Leaving SNOOZE also blanks the countdown labels that DisplaySnoozeTime was updating.
			m_LSnooze.setText("");
			m_LTSnooze.setText("");
		}
  
		CheckAlarmStatus();

	}//GEN-LAST:event_m_AlarmOnOffActionPerformed

	private void m_SetMusicActionPerformed(ActionEvent evt)//GEN-FIRST:event_m_SetMusicActionPerformed
	{//GEN-HEADEREND:event_m_SetMusicActionPerformed
	    // Shows the jukebox frame that initjavasound built in the constructor; the same frame is
	    // reused on each press.
	    f.setVisible(true);  
	}//GEN-LAST:event_m_SetMusicActionPerformed

	public void CheckAlarmStatus()
	{
		// A state other than 0, 1 or 2 leaves this null, and the label then reads "ALARM: null".
		String szSetNotSet = null ;

		if(m_nSetNotSet == 0)
		{
			szSetNotSet = "OFF";
		}
		else if(m_nSetNotSet == 1)
		{
			szSetNotSet = "ON";
		}
		else if(m_nSetNotSet == 2)
		{
			szSetNotSet = "SNOOZE";
		}

		m_AlarmOnOff.setText("ALARM: " + szSetNotSet);
	}

	public void initjavasound(JFrame frame)
	{
    
		// The player is opened before it is added to the frame.
		juke.open();
    
		frame.addWindowListener(new WindowAdapter() {
			public void windowIconified(WindowEvent e) {
				// Minimizing the jukebox frame calls interrupt on the player's credits field.
				juke.credits.interrupt();
			}
		});
    
		frame.getContentPane().add("Center", juke);
    
		// pack sizes the frame to its contents, but setSize below then fixes it at 750 by 340,
		// centered by subtracting half of each dimension from the screen's center.
		frame.pack();
    
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    
		int w =  750;
		int h =  340;
    
		frame.setLocation(screenSize.width/2 - w/2, screenSize.height/2 - h/2);
		frame.setSize(w, h);
	}

	private void m_SetAlarmButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_m_SetAlarmButtonActionPerformed
	{//GEN-HEADEREND:event_m_SetAlarmButtonActionPerformed

		// Only one SetMe dialog may be open at a time; actionPerformed clears m_window again once
		// the dialog's button is pressed.
		if(m_window != null)
			return;
		m_window = new SetMe();
		// This form listens to the dialog's button so that actionPerformed can read the chosen
		// time.
		m_window.jButton1.addActionListener(this);
		m_window.show();
	}//GEN-LAST:event_m_SetAlarmButtonActionPerformed

	/** Exit the Application */
	final void exitForm(WindowEvent evt)//GEN-FIRST:event_exitForm
	{//GEN-HEADEREND:event_exitForm
		System.exit(0);
	}//GEN-LAST:event_exitForm

	/**
	* @param args the command line arguments
	*/
	public static void main(String args[])
	{
		TimeForm MyForm = new TimeForm();
		// The timer thread starts before the window is shown, so updates begin immediately.
		MyForm.run();
		MyForm.show();
	}

	public void run()
	{
		TimerThread Time = new TimerThread( this );
		Time.start();
	}

	public void updatetime()
	{
		// Runs once per timer tick, on the TimerThread: redraw first, then check for an alarm
		// match, then advance the snooze countdown.
		displaytime();
		CheckAlarm();
		CheckSnooze();
	}

	public void CheckSnooze()
	{
		if(m_nSnoozeOnOff == 1)
		{
			DisplaySnoozeTime();
			m_nSnoozeCounter++;
      
			// Ten ticks of about 100 ms make one second, so a 5:00 countdown runs down in roughly
			// five minutes.
			if(m_nSnoozeCounter == 10)
			{
				dec1sec();
				m_nSnoozeCounter = 0;

				// When the countdown reaches 0:00, the alarm is re-armed as ON and the player
				// restarts, as if the alarm had fired again.
				if(m_SnoozeTime.get(Calendar.MINUTE) == 0 && m_SnoozeTime.get(Calendar.SECOND) == 0)
				{
					m_nSetNotSet = 1;
					m_nOnOff = 1;
					m_nSnoozeOnOff = 0;
					juke.start();
					m_LSnooze.setText("");
					m_LTSnooze.setText("");
					CheckAlarmStatus();
				}
			}
		}
	}

	public void DisplaySnoozeTime()
	{
		m_LTSnooze.setText(m_SnoozeTime.get(Calendar.MINUTE) + ":" + m_SnoozeTime.get(Calendar.SECOND) );
	}

	public void dec1sec()
	{
		// Borrows a minute when the seconds are zero, so 3:00 becomes 2:59; at 0:00 nothing
		// changes, and the countdown stays there.
		if(m_SnoozeTime.get(Calendar.SECOND) == 0)
		{
			if(m_SnoozeTime.get(Calendar.MINUTE)== 0)	
			{
			}
			else
			{
				m_SnoozeTime.set(Calendar.MINUTE,m_SnoozeTime.get(Calendar.MINUTE) - 1);
				m_SnoozeTime.set(Calendar.SECOND,59);   
			}
		}
		else
		{
			m_SnoozeTime.set(Calendar.SECOND,m_SnoozeTime.get(Calendar.SECOND) - 1);
		}  
	}
  
	public void CheckAlarm()
	{
		//IF ON AND HOUR SAME AND MIN SAME Start!
    
		Calendar  now = Calendar.getInstance();
		// Matches on hour of day and minute only, so every tick during the matching minute passes
		// this test; the m_nOnOff and snooze checks keep the player from being restarted on each
		// tick.
		if(m_AlarmTime.get(Calendar.HOUR_OF_DAY) == now.get(Calendar.HOUR_OF_DAY))
		{
			if(m_AlarmTime.get(Calendar.MINUTE) == now.get(Calendar.MINUTE))
			{
				if(m_nSetNotSet == 1) //ON
				{
					if(m_nOnOff == 0 && m_nSnoozeOnOff == 0)
					{
						juke.start();
						m_nOnOff = 1;
					}
				}
			}
		}
    
	}

	public void displaytime()
	{
		Calendar  now = Calendar.getInstance();

		String ampm = null;
		String Alarmampm = null;
		// Both the current time and the alarm time are shown in 12-hour form with an a.m. or p.m.
		// suffix.
		int nAmPm = now.get(Calendar.AM_PM);
    
		if( nAmPm == Calendar.AM)
		{
			ampm = "a.m.";
		}
		else
		{
			ampm = "p.m.";
		}
    
		nAmPm = m_AlarmTime.get(Calendar.AM_PM);
    
		if( nAmPm == Calendar.AM)
		{
			Alarmampm = "a.m.";
		}
		else
		{
			Alarmampm = "p.m.";
		}
    
		String sz_TimeZero = null;
		// Minutes under 10 get a leading zero, so 7 is shown as 07.
		if( now.get(Calendar.MINUTE) < 10 )
			sz_TimeZero = "0";
		else 
			sz_TimeZero = "";
     
		String sz_AlarmZero = null;
		if( m_AlarmTime.get(Calendar.MINUTE) < 10 )
			sz_AlarmZero = "0";
		else 
			sz_AlarmZero = "";

     
		int nTimeHour = 0;
		// Calendar.HOUR runs from 0 to 11, so 0 is shown as 12; for example, 00:07 reads 12:07
		// a.m.
		if(now.get(Calendar.HOUR) == 0)
			nTimeHour = 12;
		else
			nTimeHour = now.get(Calendar.HOUR);

		int nAlarmHour = 0;
		if(m_AlarmTime.get(Calendar.HOUR) == 0)
			nAlarmHour = 12;
		else
			nAlarmHour = m_AlarmTime.get(Calendar.HOUR);   
    
		jLabel1.setText( nTimeHour + ":" +  sz_TimeZero + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND) + " " + ampm); 
		jLabel2.setText( nAlarmHour + ":" +  sz_AlarmZero + m_AlarmTime.get(Calendar.MINUTE) + " " + Alarmampm ); 
	}

  
	public void actionPerformed(ActionEvent e)
	{
		if(m_window != null)
		{
			// Only the dialog's own button is handled: its Calendar replaces the alarm time, and
			// clearing m_window lets Set Alarm open a new dialog.
			if(e.getSource() == m_window.jButton1)
			{
				m_window.dispose();
				m_AlarmTime = m_window.getData();
				m_window = null;
			}
		}
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JButton m_AlarmOnOff;
    private JLabel m_LSnooze;
    private JLabel m_LTSnooze;
    public JButton m_SetAlarmButton;
    private JButton m_SetMusic;
    private JButton m_Snooze;
    // End of variables declaration//GEN-END:variables
}
