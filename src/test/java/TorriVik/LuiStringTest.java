package TorriVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class LuiStringTest {

	@Test
	void nullSafeBasics() {
		assertEquals("d", LuiString.NVL(null, "d"));
		assertEquals("d", LuiString.NVL("", "d"));
		assertEquals("x", LuiString.NVL("x", "d"));
		assertEquals("", LuiString.NVL(null));
		assertTrue(LuiString.is_null(""));
		assertTrue(LuiString.is_not_null("a"));
		assertTrue(LuiString.compareString(null, null));
		assertFalse(LuiString.compareString(null, "a"));
		assertFalse(LuiString.compareString("a", null));
		assertTrue(LuiString.compareString("a", "a"));
	}

	@Test
	void likeMatchesWildcardsAndKeepsOtherCharactersLiteral() {
		assertTrue(LuiString.like("abc", "a%"));
		assertTrue(LuiString.like("abc", "a_c"));
		assertFalse(LuiString.like("abc", "a.c"));
		assertTrue(LuiString.like("f(x)+[1]", "f(%)+[_]"));
		assertFalse(LuiString.like("ABC", "abc"));
		assertTrue(LuiString.like("a\nb", "a%b"));
		assertFalse(LuiString.like(null, "%"));
		assertTrue(LuiString.like("", null));
	}

	@Test
	void wordsAreSplitPickedAndJoined() {
		assertEquals(List.of("a", "b", "c"), LuiString.Words(" a, b,,c", ", "));
		assertEquals("c", LuiString.Extract_Word("a b c", -1));
		assertEquals("b", LuiString.Extract_Word("a;b;c", 2, ";"));
		assertEquals("", LuiString.Extract_Word("a b c", 4));
		assertEquals("", LuiString.Extract_Word("a b c", 0));
		assertEquals("a,b", LuiString.Normalize_Words("  a   b ", " ", ","));
	}

	@Test
	void normalizeStringRewritesRuns() {
		assertEquals("_<ab>_<cd>", LuiString.Normalize_String(" ab  cd", " ", w -> "<" + w + ">", d -> "_"));
		assertEquals("AB CD", LuiString.Normalize_String("ab cd", " ", String::toUpperCase));
		assertEquals("[]", LuiString.Normalize_String("", " ", w -> "W", d -> "[" + d + "]"));
		assertEquals("", LuiString.Normalize_String(null, " ", w -> "W"));
	}

	@Test
	void filterKeepsAndFilterOffDrops() {
		assertEquals("122", LuiString.Filter("a1b22c", LuiString.Digit10_Chars));
		assertEquals("abc", LuiString.FilterOff("a1b22c", LuiString.Digit10_Chars));
	}

	@Test
	void capitalisation() {
		assertEquals("Hello World", LuiString.All_Words_UpCase("hELLO wORLD"));
		assertEquals("O'Neil-Smith", LuiString.All_Words_UpCase("o'neil-SMITH"));
		assertEquals("Oslo", LuiString.withCapitalLetter("oSLO"));
		assertEquals("", LuiString.All_Words_UpCase(""));
		assertEquals("", LuiString.withCapitalLetter(""));
	}

	@Test
	void addIfNotNull() {
		assertEquals("(x)", LuiString.Add_If_Not_Null("x", "(", ")"));
		assertEquals("", LuiString.Add_If_Not_Null("", "(", ")"));
		assertEquals("", LuiString.Add_If_Not_Null(null, "(", ")"));
		assertEquals("-x", LuiString.Add_If_Not_Null("x", "-"));
	}

	@Test
	void trimsACharacterSet() {
		assertEquals("xx", LuiString.RTrim("xx.;..", ".;"));
		assertEquals("x.", LuiString.LTrim("..x.", "."));
		assertEquals("  a", LuiString.RTrim("  a  "));
		assertEquals("a ", LuiString.LTrim("  a "));
		assertEquals("a b", LuiString.Trim("  a b  "));
		assertEquals("", LuiString.RTrim("...", "."));
		assertEquals("", LuiString.LTrim(null, "."));
		assertEquals("a.", LuiString.RTrim("a.", null));
	}

	@Test
	void inStrFindsTheNthOccurrence() {
		assertEquals(3, LuiString.InStr("a;b;c", ";", 0, -1));
		assertEquals(1, LuiString.InStr("a;b;c", ";", 0, -2));
		assertEquals(3, LuiString.InStr("a;b;c", ";", 0, 2));
		assertEquals(3, LuiString.InStr("a;b;c", ";", 2, 1));
		assertEquals(-1, LuiString.InStr("a;b;c", ";", 0, 3));
		// from the end, the second one falls before the offset
		assertEquals(-1, LuiString.InStr("a;b;c", ";", 2, -2));
		assertEquals(-1, LuiString.InStr("a;b;c", ";", 0, 0));
	}

	@Test
	void pairFindsTheMatchingCloser() {
		assertEquals(5, LuiString.Pair("(a(b))c", "(", ")", 0));
		assertEquals(6, LuiString.Pair("x(a)(b)", "(", ")", 4));
		assertEquals(-1, LuiString.Pair("(a(b)", "(", ")", 0));
		assertEquals(-1, LuiString.Pair(null, "(", ")", 0));
	}

	@Test
	void proportionalWidth() {
		assertEquals(3, LuiString.Proportional("Wi"));
		assertEquals(3, LuiString.proportional("Wi"));
		// 6+6 for m, 4 for a character of no class
		assertEquals(4, LuiString.Proportional("mm\u03a9"));
		assertEquals(4, LuiString.proportional("mm\u03a9"));
	}

	@Test
	void freeFormatFillsKeysAndOptionalBlocks() {
		TorriVik_2 E = new TorriVik_2("n:Ann;v:{n};");
		assertEquals("Ann", LuiString.FreeFormat("{n}[, age {a}]", E));
		assertEquals("Ann from Oslo", LuiString.FreeFormat("{n}[ from {c}]", new TorriVik_2("n:Ann;c:Oslo;")));
		// a block with nothing known inside vanishes, also when nested
		assertEquals("x", LuiString.FreeFormat("x[ note]", E));
		assertEquals("x", LuiString.FreeFormat("x[a[{a}]]", E));
		assertEquals("xaAnn", LuiString.FreeFormat("x[a[{n}]]", E));
		// a placeholder in an inserted value is expanded too
		assertEquals("Ann", LuiString.FreeFormat("{v}", E));
		// a '{' with no later '}' ends substitution
		assertEquals("{n} {", LuiString.FreeFormat("{n} {", E));
		assertNull(LuiString.FreeFormat(null, E));
	}

	@Test
	void regExpLikeWithFlags() {
		assertTrue(LuiString.RegExp_Like("abc", "a.c"));
		assertTrue(LuiString.RegExp_Like("ABC", "abc", "i"));
		assertFalse(LuiString.RegExp_Like("a\nb", "a.b", ""));
		assertTrue(LuiString.RegExp_Like("a\nb", "a.b", "n"));
		assertTrue(LuiString.RegExp_Like("abc", "a b c", "x"));
		assertEquals("ab", LuiString.RegExp_SubStr("x\nab\ny", "^ab$", 1, 1, "m"));
	}

	@Test
	void regExpSubStr() {
		assertEquals("22", LuiString.RegExp_SubStr("a1b22c333", "\\d+", 1, 2));
		assertEquals("2", LuiString.RegExp_SubStr("a1b22c333", "\\d+", 5, 1));
		assertEquals("v", LuiString.RegExp_SubStr("k=v", "(\\w)=(\\w)", 1, 1, "", 2));
		assertNull(LuiString.RegExp_SubStr("k=v", "(\\w)=(\\w)", 1, 1, "", 3));
		assertNull(LuiString.RegExp_SubStr("a1b22", "\\d+", 1, 3));
		assertEquals("1", LuiString.RegExp_SubStr("a1", "\\d"));
		assertNull(LuiString.RegExp_SubStr("a", "("));
	}

	@Test
	void regExpReplace() {
		assertEquals("aXbX", LuiString.RegExp_Replace("a1b22", "\\d+", "X", 1, 0, ""));
		assertEquals("aXb22", LuiString.RegExp_Replace("a1b22", "\\d+", "X", 1, 1, ""));
		assertEquals("a1bX", LuiString.RegExp_Replace("a1b22", "\\d+", "X", 3, 0, ""));
		assertEquals("ab", LuiString.RegExp_Replace("a1b2", "\\d", ""));
		assertEquals("a11b22c33", LuiString.RegExp_Replace("a11b22c33", "\\d+", "X", 1, 4, ""));
	}

	@Test
	void regExpReplaceAboveTheFirstOccurrence() {
		assertEquals("a11bXc33", LuiString.RegExp_Replace("a11b22c33", "\\d+", "X", 1, 2, ""));
		assertEquals("a11b22cX", LuiString.RegExp_Replace("a11b22c33", "\\d+", "X", 4, 2, ""));
	}

	@Test
	void masking() {
		assertEquals("a&lt;b&gt;&amp;&quot;c&quot;&#9;&#10;\u3098",
				LuiString.MaskXMLChars("a<b>&\"c\"\t\n\u0001"));
		assertEquals("<a\t\n\u3098\u3098", LuiString.MaskAncillaryChars("<a\t\n\u0001\u001F"));
		assertNull(LuiString.MaskXMLChars(null));
	}

	@Test
	void string2Integer() {
		assertEquals(42, LuiString.String2Integer("42", 0));
		assertEquals(7, LuiString.String2Integer("x", 7));
		assertEquals(7, LuiString.String2Integer(null, 7));
	}

	@Test
	void icoHints() {
		assertEquals("disk", LuiString.GetIcoFromSquareBracket("Save [ico:disk]"));
		assertEquals("Save", LuiString.RemoveIco("[ico:disk]Save[ico:disk]"));
		assertEquals("", LuiString.GetIcoFromSquareBracket("Save"));
		assertEquals("Save [x]", LuiString.RemoveIco("Save [x]"));
	}

	@Test
	void tableAndAliasUnderCursor() {
		String Sql = "select * from sch.tab t where t.x=1";
		assertEquals("sch.tab t", LuiString.GetTableAndAliasFromCursor(Sql, Sql.indexOf("tab") + 1));
		// '.' is taken only going backwards
		assertEquals("sch", LuiString.GetTableAndAliasFromCursor(Sql, Sql.indexOf("sch")));
		assertEquals("", LuiString.GetTableAndAliasFromCursor(Sql, Sql.indexOf("from")));
		assertEquals("tab", LuiString.GetTableAndAliasFromCursor("from tab where", 6));
		assertEquals(Sql, LuiString.GetTableAndAliasFromCursor(Sql, Sql.length()));
		assertNull(LuiString.GetTableAndAliasFromCursor(null, 0));
	}
}
