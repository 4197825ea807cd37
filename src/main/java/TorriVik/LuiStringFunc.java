package TorriVik;

/**
 * Callback for Normalize_String. The returned text replaces the run it was given.
 */
public interface LuiStringFunc {
	//Описывает функцию типа строка->строка, например для простых лямбд
	 String Func(String Str);  
}
