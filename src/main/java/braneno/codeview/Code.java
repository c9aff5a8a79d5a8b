/*
 * Declares a Language enum whose only constant is AUTO.
 */
package braneno.codeview;

public class Code {

	public enum Language {
		AUTO
	}

}
