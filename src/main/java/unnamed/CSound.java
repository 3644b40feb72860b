package unnamed;

import java.io.InputStream;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The game's music: MIDI players kept in numbered slots. A player that can't be made or run
 * (a machine with no audio device, say) leaves its slot empty, and no exception leaves this class.
 */
public class CSound
{
	/**
	 * play starts a player only while this is true.
	 */
	public boolean m_bSoundEnabled = true;

	Player[] m_Players;

	public void initializeSound(byte n)
	{
		m_Players = new Player[n];
	}

	/**
	 * Makes a player in slot index for the MIDI resource at path.
	 */
	public void loadMIDI(String path, byte index)
	{
		try
		{
			InputStream is = getClass().getResourceAsStream(path);
			m_Players[index] = Manager.createPlayer(is, "audio/midi");
			m_Players[index].realize();
		}
		catch (Exception e)
		{
			m_Players[index] = null;
		}
	}

	public void prefetch(byte index)
	{
		try
		{
			if (m_Players[index] != null)
			{
				m_Players[index].prefetch();
			}
		}
		catch (Exception e)
		{
		}
	}

	public void play(byte index)
	{
		try
		{
			if (m_bSoundEnabled && m_Players[index] != null)
			{
				m_Players[index].start();
			}
		}
		catch (Exception e)
		{
		}
	}

	public void stop(byte index)
	{
		try
		{
			if (m_Players[index] != null)
			{
				m_Players[index].stop();
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Closes the player of slot index and frees the slot.
	 */
	public void deallocate(byte index)
	{
		if (m_Players[index] != null)
		{
			m_Players[index].close();
			m_Players[index] = null;
		}
	}

	/**
	 * 2 while the player of slot index plays, 0 otherwise.
	 */
	public int getPlayerState(byte index)
	{
		if (m_Players[index] != null && m_Players[index].getState() == Player.STARTED)
		{
			return 2;
		}
		return 0;
	}
}
