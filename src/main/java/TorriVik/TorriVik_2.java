/*
 * A LinkedHashMap of string keys to string values, kept in insertion order, with a default value
 * that Get_Element returns for missing keys. The constructor parses a "default;key:value;...;"
 * text, and toString(Mask) writes the same format back, so the two round-trip. ToJSON serialises
 * the entries through Gson.
 */
package TorriVik;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class TorriVik_2 extends LinkedHashMap<String,String> {
	
	//Коллекция строка-строка, расширяемый аналог БСП XValueTable
	
	//свойства
	private String DefaultValue=""; //Значение по умолчанию
	
	//методы класса
	public TorriVik_2(String StringCollection) { //Подгружает коллекцию из строки
		// Format: an optional default, then key:value pairs, each ending in ';'. Only pairs closed
		// by ';' are stored. The text after the last ';' is an escape token, "#$" if absent, that
		// decodes to ':' in keys and ';' in values.
		if (StringCollection==null) StringCollection="";
		if (StringCollection.length()>0) {
			int State=0; //0-FirstPart,1-SecondPart,2-SecondPartNow
			String Key="";
			String Value="";
			char[] CharsArray;
			String RepChar="";
			// For example "x:a~b;~" has its last ';' at 5, so RepChar is "~" and the pair becomes
			// x -> "a;b".
			int L=LuiString.InStr(StringCollection,";",0,-1);
			if (L>=0 && L+1!=StringCollection.length()) {
				RepChar=StringCollection.substring(L+1);
				StringCollection=StringCollection.substring(0,L+1);
			} else RepChar="#$";
			CharsArray=StringCollection.toCharArray();
			for (char C: CharsArray) {
				switch (State) {
					case 0: { //FirstPart
						// A ';' before any ':' ends the default. A ':' first means there is no
						// default.
						if (C==';') {
							DefaultValue=Key.replace(RepChar,":");
							Key="";
							State=1;													
						} else if (C==':') {
							//Первый ключ без значения по умолчанию: сразу переходим к значению
							State=2;
							Value="";
						} else Key=Key+C;
					} break;
					case 1:{ //SecondPart
						if (C==':') {
							State=2;
							Value="";
						} else Key=Key+C;
					} break;						
					case 2:{ //SecondPartNow
						if (C==';') {
							Key=Key.replace(RepChar,":");
							Key=LuiString.LTrim(Key, " ");
							Key=LuiString.LTrim(Key, "\n");
							Key=LuiString.LTrim(Key, " ");
							// Keys lose leading spaces and newlines before they are stored.
							put(Key.replace(RepChar,":"),Value.replace(RepChar,";"));
							State=1;
							Key="";
						} else Value=Value+C;
					} break; 
				}
			}
			// Text with no ':' or ';' is taken whole as the default.
			if (State==0) DefaultValue=StringCollection.replace(RepChar,":");
		}
	}
	
	public void Add_Element(String nKey, String Value) {
		put(nKey,Value);	
	}
	public void Erase_Element(String nKey) {
		remove(nKey);
	}
	public boolean Exists_Element(String nKey) {
		return containsKey(nKey);
	}
	
	public void Set_Default(String DefValue) {
		DefaultValue=DefValue;
	}
	
	public String Get_Element(String nKey) {
		return getOrDefault(nKey, DefaultValue);
	}

	public void Add_Collection(TorriVik_2 Add_Collection) {
		for (String S: Add_Collection.keySet()) put(S,Add_Collection.get(S));
	}
	
	public int Count_Element() {
		return size();
	}
	
	/**
	 * The inverse of the constructor: the default comes first (its ';' removed, its ':' escaped),
	 * then the pairs, then Mask as the escape token. An empty Mask escapes with "#$" and adds
	 * nothing, which the constructor also assumes.
	 */
	public String toString(String Mask) {
		String RetVal=DefaultValue
				.replace(";", "")
				.replace(":", Mask.equals("")?"#$":Mask)+(DefaultValue.equals("")?"":";");
		for (String I: this.keySet()) {
			RetVal=RetVal+I.replace(":", Mask.equals("")?"#$":Mask)+":"+LuiString.NVL(Get_Element(I),"").replace(";", Mask.equals("")?"#$":Mask)+";";
		}
		return RetVal+Mask;
	}	
	@Override
	public String toString() {
		return toString("");
	}
	public String toMultiLineText() {
		String RetVal="";
		for (final String key: this.keySet()) RetVal=RetVal+key+":"+Get_Element(key)+"\n";
		return RetVal;
	}	
	public String ToJSON() {
		Gson g=new Gson();
		return g.toJson(this);
	}
}
