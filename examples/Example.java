/*
 * Builds a key-value collection from "key:value;" text, then prints a template fill, the
 * collection's JSON, a wildcard match, a normalised word list and a regex replacement.
 */
import TorriVik.LuiString;
import TorriVik.TorriVik_2;

public class Example {
	public static void main(String[] args) {
		TorriVik_2 Person = new TorriVik_2("name:Ann;city:Oslo;");
		// the first block stays, the second vanishes: "age" is unknown
		System.out.println(LuiString.FreeFormat("{name}[ from {city}][, age {age}]", Person));
		System.out.println(Person.ToJSON());
		System.out.println(LuiString.like("Oslo", "O%o"));
		System.out.println(LuiString.Normalize_Words("  red,green;;blue ", " ,;", " | "));
		// Searching from position 1, only the second digit run is replaced, so this prints
		// a11bXc33.
		System.out.println(LuiString.RegExp_Replace("a11b22c33", "\\d+", "X", 1, 2, ""));
	}
}
