package unnamed;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Text records kept in one named record store. RecordStore exceptions stop here, so a failed
 * read gives no records and a failed write keeps nothing.
 */
public class Persister
{
	String Name_Store;

	/**
	 * How many records the last registro() read.
	 */
	public int i = 0;

	public Persister(String name)
	{
		Name_Store = name;
	}

	/**
	 * Every record as text, oldest first. With none, i is 0 and element 0 is "-1".
	 */
	public String[] registro()
	{
		String[] data = { "-1" };
		i = 0;
		try
		{
			RecordStore rs = RecordStore.openRecordStore(Name_Store, true);
			if (rs.getNumRecords() > 0)
			{
				data = new String[rs.getNumRecords()];
				// Record ids grow as records are added, so reading them in order gives the oldest
				// first; ids of deleted records are skipped.
				for (int id = 1; id < rs.getNextRecordID(); id++)
				{
					try
					{
						data[i] = new String(rs.getRecord(id), "UTF-8");
						i++;
					}
					catch (InvalidRecordIDException e)
					{
					}
				}
			}
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
		}
		return data;
	}

	/**
	 * Adds text as a new record.
	 */
	public void base(String text)
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(Name_Store, true);
			byte[] bytes = text.getBytes("UTF-8");
			rs.addRecord(bytes, 0, bytes.length);
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Deletes every record, with the store itself.
	 */
	public void borrartodo()
	{
		try
		{
			RecordStore.deleteRecordStore(Name_Store);
		}
		catch (RecordStoreException e)
		{
		}
	}
}
