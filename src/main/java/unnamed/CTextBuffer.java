package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Lines of a text resource, read by their number: line n holds the text with id n.
 */
public class CTextBuffer
{
	Vector Lines = new Vector();

	/**
	 * Reads the lines of whichever stream is given: is as one byte per character, isUni as UTF-8.
	 * The two numbers are the callers' size hints (bytes and lines) and only presize the buffer.
	 */
	public void initialize(InputStream is, InputStream isUni, int size, int nLines) throws IOException
	{
		Lines = new Vector(nLines);
		StringBuffer line = new StringBuffer(80);
		InputStreamReader reader = null;
		if (isUni != null)
		{
			reader = new InputStreamReader(isUni, "UTF-8");
		}
		int c;
		while ((c = (reader != null ? reader.read() : (is != null ? is.read() : -1))) != -1)
		{
			if (c == '\n')
			{
				Lines.addElement(line.toString());
				line.setLength(0);
			}
			else if (c != '\r')
			{
				line.append((char) c);
			}
		}
		// A last line without a line end still counts; a final line end adds no empty line.
		if (line.length() > 0)
		{
			Lines.addElement(line.toString());
		}
	}

	public String getText(int n)
	{
		return (String) Lines.elementAt(n);
	}

	/**
	 * Like getText, but null past the last line, so a caller can read until the end.
	 */
	public String getTextOrNull(int n)
	{
		if (n >= Lines.size())
		{
			return null;
		}
		return (String) Lines.elementAt(n);
	}
}
