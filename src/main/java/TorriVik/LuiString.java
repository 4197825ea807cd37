/*
 * Static string helpers used across the program: null-or-empty handling, SQL LIKE and
 * regular-expression wrappers with 1-based positions, word splitting and rewriting, template
 * filling, width estimation and picking a table name with its alias out of SQL text. Splitting,
 * filtering and capitalising all run through the Normalize_String state machine, which hands each
 * word run and each delimiter run to LuiStringFunc callbacks and joins what they return.
 * FreeFormat reads its values from a TorriVik_2 collection, whose Get_Element falls back to that
 * collection's default. All members are static and the class keeps no state.
 */
package TorriVik;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LuiString {
	//Константы, используемые в функциях
	public static final String TableNameDelimiter=" ,;.+*()'\\/{}\n\r\f\t"; //То, что разделяет слова в полном имени таблицы
	/**
	 * Lower-case words that GetTableAndAliasFromCursor refuses as a table name or alias; the
	 * candidate is lower-cased before the comparison.
	 */
	public static final String[] SQLkeyWords={"select","insert","update","delete","from","where","and","or","group","by","order","limit","offset","having","as","case","when","then","else","end","type","left","right","join","on","outer","desc","asc","union","create","table","primary","key","if","foreign","not","references","default","null"
																		,"inner","cross","natural","database","drop","grant"}; 
	public static final String Delimiters=" ~`!@#$%^&*()+-=\\|<>?/:;\"',{}[]№1234567890\r\n\f\t"; //То что разделяет слова
	public static final String Literal_Chars="QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm"
			+ "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁйцукенгшщзхъфывапролджэячсмитьбюё"; //Литирал-символы
	public static final String Digit10_Chars="0123456789";
	public static final String Digit16_Chars=Digit10_Chars+"ABCDEF";

	//Простые функции
	
	public static String NVL(String pStr, String Def) { //Замена пустых и null строк на значение по-умолчанию
		if (pStr==null) return Def;
		else if (pStr.equals("")) return Def;
		else return pStr;
	}
	
	public static boolean is_not_null(String pStr) {
		return !is_null(pStr);
	}

	public static boolean is_null(String pStr) {
		if (pStr==null) return true;
		else if (pStr.equals("")) return true;
		else return false;
	}
	public static String NVL(String pStr) { //Замена null на пустую строку
		return pStr==null?"":pStr;
	}
	
	/**
	 * SQL-style LIKE on the whole string: regex metacharacters in expr are escaped, then "_"
	 * becomes any one character and "%" any run. DOTALL lets both match line breaks. For example
	 * like("abc","a%") is true and like("abc","a_") is false. A null str gives false; a null expr
	 * matches only an empty str.
	 */
	public static boolean like(String str, String expr) { 
		/* escape operator characters and then add like syntax */
		final String replaceToEscape = "\\\\$1";
		if (str==null) return false;
	    return Pattern
	      .compile(
	        LuiString.NVL(expr, "").replaceAll("([\\[|\\]|\\(|\\)|\\{|\\}|\\.|\\*|\\+|\\?|\\$|\\^|\\||\\#|\\\\])", replaceToEscape)
	          .replace("_", ".")
	          .replace("%", ".*"),
	        Pattern.DOTALL
	      )
	      .matcher(str)
	      .matches();	
	}	
	
	/**
	 * N counts words from 1 at the start, or backwards from -1 at the end. For example
	 * Extract_Word("a b c",-1) takes index 3-1=2 and gives "c". N=0 or a count beyond the number
	 * of words gives "".
	 */
	public static String Extract_Word(String Str, int N, String Delimiters) {
		if (N==0) return "";
		ArrayList<String> S=Words(Str,Delimiters);
		if (Math.abs(N)>S.size()) return "";
		if (N>0) return S.get(N-1); else return S.get(S.size()+N);
	}
	
	public static String Extract_Word(String Str, int N) {
		return Extract_Word(Str,N," ");
	}
	
	/**
	 * Collects each word run in order. Runs of delimiters are never stored, so repeated delimiters
	 * give no empty words. A null argument gives an empty list.
	 */
	public static ArrayList<String> Words(String Str, String Delimiters) {
		ArrayList<String> S=new ArrayList<>();
		if (Str!=null && Delimiters!=null)
		Normalize_String(Str,Delimiters,str->{S.add(str);return str;});
		return S;
	}	
		
	/**
	 * Re-joins the words with NewDelimiter between them. Add_If_Not_Null adds nothing while RetVal
	 * is still empty, so no delimiter is put in front. For example (" a  b ", " ", ",") gives
	 * "a,b".
	 */
	public static String Normalize_Words(String Str, String Delimiters, String NewDelimiter) {
		String RetVal="";
		for (String Word: Words(Str,Delimiters)) {
			RetVal=Add_If_Not_Null(RetVal,null,NewDelimiter)+Word;
		}
		return RetVal;
	}
	
	/**
	 * Two-state scan: State 0 is inside a run of delimiter characters, State 1 inside a word. B
	 * marks where the current run began. Each finished run goes to NewDelimiters or NewWords and
	 * their results are joined. For example "a, b" with delimiters " ," calls NewWords("a"),
	 * NewDelimiters(", ") and then NewWords("b").
	 */
	public static String Normalize_String(String Str, String Delimiters, LuiStringFunc NewWords, LuiStringFunc NewDelimiters) {
		String RetVal="";
		if (Str==null) return "";
  		int State=0;//0-D,1-W
  		int B=0;
  		for (int i=0;i<Str.toCharArray().length;i++)
  			if (State==0) {
  				if (Delimiters.indexOf(Str.toCharArray()[i])==-1) {
  					// A delimiter run is emitted only when it is non-empty, so a word at position
  					// 0 starts without a delimiter call.
  					if (i>B) RetVal+=NewDelimiters.Func(Str.substring(B,i));
  					B=i;
  					State=1;
  				}
  			} else {
  				if (Delimiters.indexOf(Str.toCharArray()[i])>-1) {
  					RetVal+=NewWords.Func(Str.substring(B,i));
  					B=i;
  					State=0;
  				}
  			}
		// The last run is still open when the loop ends and is emitted by its kind. For an empty
		// Str, NewDelimiters receives "".
		if (State==0) {
			RetVal+=NewDelimiters.Func(Str.substring(B));
		} else {
			RetVal+=NewWords.Func(Str.substring(B));
		}
		return RetVal;
	}	
		
	public static String Normalize_String(String Str, String Delimiters, LuiStringFunc NewWords) {
		return Normalize_String(Str,Delimiters,NewWords,(S)->{return S;});
	}
	
	public static String Add_If_Not_Null(String ToStr, String Pre, String Post) {
		if (ToStr==null) return ""; else if ("".equals(ToStr)) return ""; else return NVL(Pre)+ToStr+NVL(Post);
	}
	
	public static String Add_If_Not_Null(String ToStr, String Pre) {
		return Add_If_Not_Null(ToStr,Pre,null);
	}
	
	/**
	 * Keeps only characters from Valid_Symbols: they are passed in as the delimiters, so they are
	 * kept, and every run of other characters is a word mapped to "".
	 */
	public static String Filter(String Str, String Valid_Symbols) {
		return Normalize_String(Str,Valid_Symbols,(S)->{return "";},(S)->{return S;});
	}

	/**
	 * The reverse of Filter: runs of Invalid_Symbols are treated as delimiters and dropped, and
	 * everything else is kept.
	 */
	public static String FilterOff(String Str, String Invalid_Symbols) {
		return Normalize_String(Str,Invalid_Symbols,(S)->{return S;},(S)->{return "";});
	}
	
	/**
	 * Runs of Latin or Cyrillic letters count as the delimiter runs here and are capitalised,
	 * while other characters pass through. For example "hELLO world-x" gives "Hello World-X".
	 */
	public static String All_Words_UpCase(String Str) { 
		return Normalize_String(Str,
				Literal_Chars,
				(S)->{return S;},
				(S)->{return withCapitalLetter(S);}
				);
	}
	
	/**
	 * Fills a template: each [ ... ] block is optional, and {key} is replaced by
	 * Elements.Get_Element(key). IsExists records whether any substituted value was non-empty;
	 * when it stays false the result is "". Top-level calls pass true, so they always return the
	 * filled text. For example, with n="Bob" and a missing key a whose default is "", "Name: {n}[,
	 * age {a}]" gives "Name: Bob".
	 */
	static String FreeFormat(String FormatStr, TorriVik_2 Elements, boolean IsExists) {
		if (LuiString.NVL(FormatStr,"")!="") {
			//Сначала раскрываем все необязательные блоки [...], затем подставляем {...}
			while (true) {
				int B=-1;
				int E=-1;
				String TStr;
				String PStr=FormatStr;
				// Repeatedly rewrites the innermost [x] as (x) in a copy. Both strings have the
				// same length, so the B and E found on the last rewriting pass are the positions
				// in FormatStr of the first outermost block and its own closing bracket.
				while (!(TStr=PStr.replaceAll("\\[([^\\]\\[]*)\\]","($1)")).equals(PStr))  {
					B=PStr.indexOf("[");
					E=PStr.indexOf("]",B);
					PStr=TStr;
				}
				if (B>=0 && E>=0) {
					// The block body is filled recursively with IsExists=false, so it collapses to
					// "" unless something inside it produced text.
					PStr=FreeFormat(FormatStr.substring(B+1,E),Elements,false);
					if (PStr.length()>0) IsExists=true;
					FormatStr=FormatStr.substring(0, B)+PStr+FormatStr.substring(E+1);
				} else {
					// Runs once no brackets are left: placeholders are replaced from the last "{"
					// backwards. An unclosed "{" stops the substitution.
					while ((B=FormatStr.lastIndexOf("{"))!=-1) 
						if ((E=FormatStr.indexOf("}",B))!=-1) {
							PStr=Elements.Get_Element(FormatStr.substring(B+1,E));
							if (PStr.length()>0) IsExists=true;
							FormatStr=FormatStr.substring(0, B)+PStr+FormatStr.substring(E+1);
						} else break;
					break;
				}
			}
		}
		if (IsExists) return FormatStr; else return  "";
	}
	
	public static String FreeFormat(String FormatStr, TorriVik_2 Elements) {
		return FreeFormat(FormatStr,Elements,true);
	}
	
	/**
	 * Position of the N-th SubStr counting forward from Offset, or for negative N counting back
	 * from the end. A match that starts before Offset gives -1. For example
	 * InStr("a;b;c",";",0,-1) is 3, and with N=1 it is 1.
	 */
	public static int InStr(String Str, String SubStr, int Offset, int N) {
		if (N==0) return -1;
		int RetVal;
		if (N>0) {
			RetVal = Offset-1;
			while (N>0) {
				RetVal=Str.indexOf(SubStr,RetVal+1);
				if (RetVal<0) return -1;
				N-=1;
			}
		} else {
			RetVal = Str.length();
			while (N<0) {
				RetVal=Str.substring(0, RetVal).lastIndexOf(SubStr);
				if (RetVal<Offset) return -1;
				N+=1;
			}
		}
		return RetVal;
	}
	
	/**
	 * Position of the CloseStr that balances the first OpenStr at or after OffsetInPattern. The
	 * loop takes the i-th close and continues while the (i+1)-th open comes before it. For example
	 * "(a(b)c)d" tries close 4, sees an open at 2 < 4, then takes close 6 and stops, returning 6.
	 */
	public static int Pair(String Pattern, String OpenStr, String CloseStr, int OffsetInPattern) {
		if (Pattern==null || OpenStr==null || CloseStr==null || OffsetInPattern<0) return -1;
		int PO=Pattern.indexOf(OpenStr, OffsetInPattern);
		int EndPos;
		int i=1;
		do {
			EndPos=LuiString.InStr(Pattern, CloseStr, PO, i);
			i+=1;
		} while ((EndPos!=-1) && (InStr(Pattern+OpenStr, OpenStr, PO, i)<EndPos));
		return EndPos;
	}
	
	/**
	 * Estimates display width in standard character widths. Each class has a weight in quarters (4
	 * normal, 2 half, 7 for wide glyphs, and so on), and characters in no class weigh 4. The total
	 * is divided by 4 and rounded up. For example "Wi" is 7+2=9, and 9/4=2.25 becomes 3.
	 */
	public static int Proportional(String Str) {
		String lowSymbols="#$+0123456789<=>?FLTZ_abcdeghknopqsuvxz~§«ёє»ГЗКТУХабвдеийлнопрсцчъэя";	// *4
		String midSymbols="QERYUOPASGHKXVBNwЁЄАБВДЕИЙЛНОПРСФЦЧЬЭЯжмыю";																	// *5
		String specSymb1="!\"'(),.:;I[\\/]`fijlt|‚„‘’“”¦ ";																// *2 - Специальные 1. Половина ширины
		String specSymb2="*-J^ry{}\u00adгзктухь";																	// *3 - Специальные 2 Три четверти ширины
		String specSymb3="%CDMm©®МЪфшщ";																	// *6 - Специальные 3 (1,5 ширины)
		String specSymb4="@W…ЖШЩЮЫ№";																	// *7 - Специальные 4 (1,75 ширины) W Ю Ш Щ
		int RetVal=0;
		// Each class is stripped in turn and its count is the drop in length. A character listed
		// in two classes is weighed by the first class that contains it.
		int LowSymbolsWidth=(Str.length()-(Str=LuiString.FilterOff(Str, lowSymbols)).length())*4;
		int MidSymbolsWidth=(Str.length()-(Str=LuiString.FilterOff(Str, midSymbols)).length())*5;
		int SpecialWidth1=(Str.length()-(Str=LuiString.FilterOff(Str, specSymb1)).length())*2;
		int SpecialWidth2=(Str.length()-(Str=LuiString.FilterOff(Str, specSymb2)).length())*3;
		int SpecialWidth3=(Str.length()-(Str=LuiString.FilterOff(Str, specSymb3)).length())*6;
		int SpecialWidth4=(Str.length()-(Str=LuiString.FilterOff(Str, specSymb4)).length())*7;
		int OtherSymbolsCount=Str.length();
		RetVal=LowSymbolsWidth+MidSymbolsWidth+SpecialWidth1+SpecialWidth2+SpecialWidth3+SpecialWidth4+(OtherSymbolsCount*4); 
		return (int)((RetVal/4.0)+0.999999);
	}
	
	/**
	 * Same weights and precedence as Proportional, but per character through an if/else chain
	 * instead of repeated filtering.
	 */
	public static int proportional(String Str) {
		int RetVal=0;
		for (char c: Str.toCharArray()) {
			if ("#$+0123456789<=>?FLTZ_abcdeghknopqsuvxz~§«ёє»ГЗКТУХабвдеийлнопрсцчъэя".indexOf(c)>-1) RetVal+=4; else
			if ("QERYUOPASGHKXVBNwЁЄАБВДЕИЙЛНОПРСФЦЧЬЭЯжмыю".indexOf(c)>-1) RetVal+=5; else
			if ("!\"'(),.:;I[\\/]`fijlt|‚„‘’“”¦ ".indexOf(c)>-1) RetVal+=2; else
			if ("*-J^ry{}\u00adгзктухь".indexOf(c)>-1) RetVal+=3; else
			if ("%CDMm©®МЪфшщ".indexOf(c)>-1) RetVal+=6; else
			if ("@W…ЖШЩЮЫ№".indexOf(c)>-1) RetVal+=7; else
				RetVal+=4;
		}
		return (int)((RetVal/4.0)+0.999999999);
	}
	
	//Сервисные функции/процедуры
	public static String RTrim(String Str, String Tail) {
		// Strips trailing characters that appear anywhere in Tail, which works as a character set.
		// A string made only of such characters gives "", and a null Str gives "".
		if (Str==null) return ""; else
		if (Tail==null) return Str; else
			for (int i=Str.length()-1;i>=0;i-=1) 
				if (!Tail.contains(Str.substring(i,i+1))) return Str.substring(0,i+1);
		return "";
	}
	
	public static String RTrim(String Str) {
		return RTrim(Str," ");
	}

	/**
	 * Mirror of RTrim from the left. A null Tail returns Str unchanged.
	 */
	public static String LTrim(String Str, String Tail) {
		if (Str==null) return ""; else
		if (Tail==null) return Str; else
			for (int i=0;i<Str.length();i+=1) 
				if (!Tail.contains(Str.substring(i,i+1))) return Str.substring(i);
		return "";
	}
	
	public static String LTrim(String Str) {
		return LTrim(Str," ");
	}

	/**
	 * Removes spaces only; tabs and line breaks stay.
	 */
	public static String Trim(String Str) {
		return LTrim(RTrim(Str));
	}
	
	public static String withCapitalLetter(String Str) {
		// An empty string is returned as it is.
		return Str.isEmpty()?Str:Str.substring(0, 1).toUpperCase()+Str.substring(1).toLowerCase();  
	}

	public static boolean compareString(String pStr1, String pStr2) {
		if (pStr1==null && pStr2==null) return true;
		if (pStr1==null && pStr2!=null) return false;
		if (pStr1!=null && pStr2==null) return false;
		return pStr1.equals(pStr2);
	}	
	/**
	 * signum(indexOf+1) is 1 when the letter is present and 0 otherwise, so each flag is either
	 * kept or zeroed before the OR. For example "in" gives CASE_INSENSITIVE|DOTALL.
	 */
	static int ConvertingFlags(String modifier) { //Converting textflags in regex-flags
		return (Integer.signum(modifier.indexOf("i")+1)*Pattern.CASE_INSENSITIVE|
				Integer.signum(modifier.indexOf("n")+1)*Pattern.DOTALL|
				Integer.signum(modifier.indexOf("m")+1)*Pattern.MULTILINE|
				Integer.signum(modifier.indexOf("x")+1)*Pattern.COMMENTS
				);
	}
	//Основные регулярные выражения
	public static boolean RegExp_Like(final String sample, final String pattern, final String modifier) {
		// matches() requires the whole sample to fit the pattern, not just a part of it.
		Matcher M = Pattern.compile(pattern, ConvertingFlags(modifier)).matcher(sample);
		return M.matches();
	}
	public static boolean RegExp_Like(final String sample, final String pattern) {
		return sample.matches(pattern);
	}
	/**
	 * position is 1-based, and find(position-1) restarts the search at that index. Each further
	 * find moves to the next occurrence, so an occurrence of 1 or less takes the first match. No
	 * match, or a group number the pattern lacks, gives null.
	 */
	public static String RegExp_SubStr(final String sample, final String pattern, final int position, final int occurrence, final String modifier, final int subexpression) {
		Matcher M = Pattern.compile(pattern, ConvertingFlags(modifier)).matcher(sample);
		if (!M.find(position-1)) return null;
		int i=occurrence;
		while (--i>0) if (!M.find()) return null;
		try {
			return M.group(subexpression);
		} catch (Exception ex) {return null;
		}
	}
	public static String RegExp_SubStr(final String sample, final String pattern, final int position, final int occurrence, final String modifier) {
		return RegExp_SubStr(sample,pattern,position,occurrence,modifier,0);
	}
	public static String RegExp_SubStr(final String sample, final String pattern, final int position, final int occurrence) {
		return RegExp_SubStr(sample,pattern,position,occurrence,"",0);
	}
	/**
	 * An invalid pattern gives null instead of an exception.
	 */
	public static String RegExp_SubStr(final String sample, final String pattern) {
		try {
			Matcher M = Pattern.compile(pattern).matcher(sample);
			if (!M.find()) return null; else return M.group();
		} catch (Exception ex) {return null;}
	}
	/**
	 * The position is 1-based. occurrence 0 replaces every match from position; 1 or less replaces
	 * the first one. A larger value first finds the start of that match, then replaces the first
	 * match in the text from there. For example ("a1b2c3","\\d","#",1,2,"") cuts at index 3 and
	 * gives "a1b#c3". If that occurrence is missing, the sample is returned unchanged.
	 */
	public static String RegExp_Replace(final String sampleStr, final String pattern, final String replaceStr, final int position, final int occurrence, final String modifier) {
		Pattern P=Pattern.compile(pattern, ConvertingFlags(modifier));
		int i;
		if (occurrence>1) {
			Matcher M = P.matcher(sampleStr);
			if (!M.find(position-1)) return sampleStr;
			i=occurrence;
			while (--i>0) if (!M.find()) return sampleStr;
			i=M.start()+1;
		} else i=position;
		if (occurrence==0) return sampleStr.substring(0, i-1)+P.matcher(sampleStr.substring(i-1)).replaceAll(replaceStr); else
			return sampleStr.substring(0, i-1)+P.matcher(sampleStr.substring(i-1)).replaceFirst(replaceStr);
	}
	public static String RegExp_Replace(final String sampleStr, final String pattern, final String replaceStr) {
		return sampleStr.replaceAll(pattern,replaceStr);
	}
	
	/**
	 * "&" is replaced first so the ampersands of the entities added later are not escaped again.
	 * Control characters other than tab, LF and CR become one substitute character.
	 */
	public static String MaskXMLChars(final String sample) {
		if (sample==null) return null;
		return sample.replace("&", "&amp;")
					.replace("\"", "&quot;")
					.replace("<", "&lt;")
					.replace(">", "&gt;")
					.replace("\t", "&#9;")
					.replace("\n", "&#10;")
					.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]","\u3098"); //Дополнительно экранированы все символы, имеющие код <32, кроме TAB и LF
	}
	
	public static String MaskAncillaryChars(final String sample) {
		if (sample==null) return null;
		return sample.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]","\u3098"); //Все символы, имеющие код <32, кроме TAB и LF
	}
	
	/**
	 * Any text that does not parse, null included, gives def.
	 */
	public static Integer String2Integer(String pString, Integer def) {
		try {
			return Integer.valueOf(pString);
		} catch (NumberFormatException ex) {
			return def;
		}
	}
	
	/**
	 * Removes the first "[ico:...]" marker; replace drops every copy of that exact text.
	 */
	public static String RemoveIco(String pString) {
		int i=pString.indexOf("[ico:");
		if (i>=0) {
			int j=pString.indexOf("]",i);
			if (j>0) {
				String icohint=pString.substring(i, j+1);
				pString=pString.replace(icohint, "");
			}
		}
		return pString;
	}
	
	/**
	 * Returns the text between "[ico:" and the next "]", for example "disk" from "Save[ico:disk]",
	 * or "" when there is no marker.
	 */
	public static String GetIcoFromSquareBracket(String pString) {
		int i=pString.indexOf("[ico:");
		if (i>=0) {
			int j=pString.indexOf("]",i);
			if (j>0) {
				return pString.substring(i+5, j);
			}
		}
		return "";
	}
	
	/**
	 * Returns the name under cursor, followed by a space and the next word if it is an alias. For
	 * example "from s.t x" with the cursor on 't' gives "s.t x". A name that is an SQL keyword
	 * gives "", and a cursor outside the text returns pString unchanged.
	 */
	public static String GetTableAndAliasFromCursor(String pString, int cursor) {
			String retVal="";
			String alias="";
			if (is_null(pString)) return pString;
			int len=pString.length();
			if (cursor>=0 && cursor<len) {
				char ch;
				int ri,k;
				//Идём назад, чтобы найти первое слово, домощью ri
				for (ri=cursor;ri>=0;ri-=1) {
					// Going back, '.' does not stop the scan, so qualified names like s.t are
					// gathered in full. Going forward, a '.' does stop it.
					ch=pString.charAt(ri);
					if (LuiString.TableNameDelimiter.indexOf(ch)>-1 && ch!='.') break; else
						retVal=ch+retVal;
				}
				//Идём вперёд, чтобы добить недостающие части
				for (ri=cursor+1;ri<len;ri+=1) {
					// ri is left on the delimiter that ended the name; the alias search starts
					// there.
					ch=pString.charAt(ri);
					if (LuiString.TableNameDelimiter.indexOf(ch)>-1) break; else
						retVal=retVal+ch;
				}
				//Смотрим а не в является это ли keyword
				for (k=0;k<SQLkeyWords.length;k+=1)
					if (SQLkeyWords[k].equals(retVal.toLowerCase())) {
						retVal="";
						return retVal;
					}
				//Пропускаем пробелы перед alias
				for (;ri<len;ri+=1) {
					// Only whitespace is skipped, so a comma right after the name leaves the alias
					// empty.
					ch=pString.charAt(ri);
					if (ch!=' ' && ch!='\n' && ch!='\t' && ch!='\r' && ch!='\f') break;
				}
				for (;ri<len;ri+=1) {
					ch=pString.charAt(ri);
					if (LuiString.TableNameDelimiter.indexOf(ch)>-1) break; else
						alias=alias+ch;
				}
				// A keyword such as "where" after the table is not taken as its alias.
				if (LuiString.is_not_null(alias)) {
					for (k=0;k<SQLkeyWords.length;k+=1)
						if (SQLkeyWords[k].equals(alias.toLowerCase())) {
							alias="";
							break;
						}
				}
				if (LuiString.is_not_null(alias)) retVal+=" "+alias;
			} else retVal=pString;
			return retVal;
		}
}
