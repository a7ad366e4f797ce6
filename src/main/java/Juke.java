/*
 * Lists the audio files in one folder that Java Sound can parse, shows a label that scrolls the
 * selected name, and plays the selection in a loop. The constructor fills the list. open() gets a
 * Clip and starts the scrolling thread, start() opens the clip on the selected file and loops it,
 * stop() closes the clip, and close() stops it and interrupts the thread. start() does nothing
 * until open() has set clip.
 */
import java.io.File;
import java.util.Arrays;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Juke extends JPanel implements ControlContext
{
	String m_szDir;
	Clip clip;
	Thread credits;

	/** Lists the tunes of dirName that Java Sound can read */
	public Juke(String dirName)
	{
		initComponents();
		m_szDir = dirName;
		File[] files = new File(dirName).listFiles();
		if(files != null)
		{
			// Sorting keeps the list in name order, so index 0 is the first file by name.
			Arrays.sort(files);
			for(File file : files)
			{
				try
				{
					// Parsing the header is the only test, and any exception skips the file.
					AudioSystem.getAudioFileFormat(file);
					m_Tunes.addElement(file.getName());
				} catch (Exception e)
				{
					// not a tune that Java Sound can read
				}
			}
		}
		// On an empty list this selects nothing, so start() later returns early.
		m_List.setSelectedIndex(0);

		credits = new Thread() {
			public void run() {
				for(int i = 0; ; i++)
				{
					String szCredits = "Alarm music: " + m_List.getSelectedValue() + "          ";
					// Rotation: for a 30-character string at i = 32, n = 2, so the label shows
					// characters 2 to 29 and then 0 to 1.
					int n = i % szCredits.length();
					m_LCredits.setText(szCredits.substring(n) + szCredits.substring(0, n));
					try
					{
						Thread.sleep(200);
					} catch (InterruptedException ie)
					{
						return;
					}
				}
			}
		};
	}

	private void initComponents()
	{
		m_Tunes = new DefaultListModel<String>();
		m_List = new JList<String>(m_Tunes);
		m_LCredits = new JLabel();

		setLayout(null);

		JScrollPane scroll = new JScrollPane(m_List);
		add(scroll);
		scroll.setBounds(10, 10, 715, 240);

		add(m_LCredits);
		m_LCredits.setBounds(10, 260, 715, 30);
	}

	public void open()
	{
		try
		{
			clip = AudioSystem.getClip();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// A Thread can be started once only, so open() must be called once per Juke.
		credits.start();
	}

	public void close()
	{
		stop();
		credits.interrupt();
	}

	/** Loops the chosen tune until stop() */
	public void start()
	{
		if(clip == null || m_List.isSelectionEmpty())
			return;
		try
		{
			// Opening an already open clip throws, so stop() must close it before the next
			// start().
			clip.open(AudioSystem.getAudioInputStream(new File(m_szDir, m_List.getSelectedValue())));
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Stops the music and releases the line */
	public void stop()
	{
		if(clip != null)
			clip.close();
	}

	DefaultListModel<String> m_Tunes;
	JList<String> m_List;
	private JLabel m_LCredits;
}
