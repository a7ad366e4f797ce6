/*
 * Tests Juke against WAV files written into a temporary folder. The list drops a text file, the
 * chosen tune keeps running past its length, stop() halts it, and an interrupt ends the credits
 * thread. A missing folder leaves the clip closed. One test also checks that TimeForm's music
 * button shows "beep.wav" selected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JukeTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static void wav(File file, int frames) throws Exception
	{
		// At 8 kHz with 8-bit mono, each frame is one byte of silence, so 800 frames last 0.1 s
		// and 1600 frames last 0.2 s.
		AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames]), format, frames), AudioFileFormat.Type.WAVE, file);
	}

	@Test
	public void setMusicShowsTheShippedTune()
	{
		TimeForm form = new TimeForm();
		TimeFormTest.press(form, TimeFormTest.SET_MUSIC);
		assertTrue(form.f.isVisible());
		assertEquals("beep.wav", form.juke.m_List.getSelectedValue());
	}

	@Test
	public void listsTheTunesAndLoopsTheChosenOne() throws Exception
	{
		File dir = folder.getRoot();
		wav(new File(dir, "a.wav"), 800);
		wav(new File(dir, "b.wav"), 1600);
		Files.writeString(new File(dir, "notes.txt").toPath(), "not a tune");
		Juke juke = new Juke(dir.getPath());
		assertEquals(2, juke.m_Tunes.size());
		juke.m_List.setSelectedIndex(1);
		juke.open();
		assertTrue(juke.credits.isAlive());

		juke.start();
		assertTrue(TimeFormTest.playing(juke.clip));
		// A length of 1600 frames shows that b.wav, index 1 after sorting, is the one that was
		// opened.
		assertEquals(1600, juke.clip.getFrameLength());
		Thread.sleep(500); // longer than the tune: still running, so it loops
		assertTrue(juke.clip.isRunning());
		juke.stop();
		assertFalse(juke.clip.isRunning());
		// A second stop() on a closed clip must not throw.
		juke.stop();

		juke.credits.interrupt();
		// The bounded join makes a stuck thread fail the next assertion instead of hanging the
		// test.
		juke.credits.join(1000);
		assertFalse(juke.credits.isAlive());
	}

	@Test
	public void missingFolderGivesNoTunesAndNoMusic()
	{
		Juke juke = new Juke(new File(folder.getRoot(), "none").getPath());
		assertEquals(0, juke.m_Tunes.size());
		juke.open();
		juke.start();
		// listFiles gives null for the missing folder, so nothing is selected and start() returns
		// before opening the clip.
		assertFalse(juke.clip.isOpen());
	}
}
