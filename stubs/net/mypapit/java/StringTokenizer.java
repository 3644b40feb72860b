/*
 * Stand-in for the third-party net.mypapit.java.StringTokenizer, which no package registry
 * serves. It has only what the game calls and hands the work on to java.util.StringTokenizer.
 */
package net.mypapit.java;

public class StringTokenizer
{
	java.util.StringTokenizer Tokens;

	public StringTokenizer(String text, String delimiters)
	{
		Tokens = new java.util.StringTokenizer(text, delimiters);
	}

	public String nextToken()
	{
		return Tokens.nextToken();
	}
}
