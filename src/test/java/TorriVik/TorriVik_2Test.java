package TorriVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TorriVik_2Test {

	@Test
	void parsesDefaultPairsAndEscapeToken() {
		TorriVik_2 T = new TorriVik_2("x;a:1#$2;");
		assertEquals("x", T.Get_Element("missing"));
		assertEquals("1;2", T.Get_Element("a"));
		// the escape token stands for ':' in keys
		assertEquals("v", new TorriVik_2("k@1:v;@").Get_Element("k:1"));
		// no default: the first text is a key; a repeated key keeps the later value and its place
		assertEquals("a:3\nb:2\n", new TorriVik_2("a:1;b:2;a:3;").toMultiLineText());
		// leading spaces and newlines are cut from keys
		assertTrue(new TorriVik_2("x;\n b:2;").Exists_Element("b"));
		// no ';' at all: the whole text is the default value
		TorriVik_2 N = new TorriVik_2("abc");
		assertEquals("abc", N.Get_Element("a"));
		assertEquals(0, N.Count_Element());
		assertEquals(0, new TorriVik_2((String) null).Count_Element());
	}

	@Test
	void textEndingInAnEscapeTokenKeepsItsLastPair() {
		TorriVik_2 T = new TorriVik_2("a:1;b:2");
		assertEquals(1, T.Count_Element());
		assertEquals("1", T.Get_Element("a"));
		assertEquals(2, new TorriVik_2("x;a:1@2;b:q;@").Count_Element());
	}

	@Test
	void writtenTextParsesBackTheSame() {
		TorriVik_2 T = new TorriVik_2("");
		T.Set_Default("d:e");
		T.Add_Element("k:1", "v;w");
		T.Add_Element("b", "q");
		assertEquals("d#$e;k#$1:v#$w;b:q;", T.toString());
		for (String Mask : new String[] {"@", ""}) {
			TorriVik_2 Back = new TorriVik_2(T.toString(Mask));
			assertEquals(T, Back, Mask);
			assertEquals("d:e", Back.Get_Element("missing"), Mask);
		}
	}

	@Test
	void collectionWithDefault() {
		TorriVik_2 T = new TorriVik_2("?;a:1;");
		T.Add_Element("b", "2");
		assertTrue(T.Exists_Element("b"));
		T.Erase_Element("a");
		assertFalse(T.Exists_Element("a"));
		assertEquals("?", T.Get_Element("a"));
		T.Set_Default("-");
		assertEquals("-", T.Get_Element("a"));
		// the argument's pairs overwrite, its default is not copied
		T.Add_Collection(new TorriVik_2("z;b:3;c:4;"));
		assertEquals("3", T.Get_Element("b"));
		assertEquals("-", T.Get_Element("missing"));
		assertEquals(2, T.Count_Element());
	}

	@Test
	void listsAsLinesAndJson() {
		TorriVik_2 T = new TorriVik_2("?;b:2;a:1;");
		assertEquals("b:2\na:1\n", T.toMultiLineText());
		assertEquals("{\"b\":\"2\",\"a\":\"1\"}", T.ToJSON());
	}
}
