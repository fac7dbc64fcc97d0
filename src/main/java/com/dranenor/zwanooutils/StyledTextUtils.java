package com.dranenor.zwanooutils;

import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

public class StyledTextUtils {

	/**
	 * An inline text style where you mark the text to be styled with some repetitive
	 * character sequence. Finds the first pair of markers marking the start and end of
	 * the text, removes the markers inline and applies the given styles to the text
	 * between the pair.
	 *
	 * You can have multiple styles like RelativeSizeSpan(0.5f), StyleSpan(Typeface.BOLD),
	 * and AbsoluteSizeSpan to apply many styles to the text
	 *
	 * <p>Example:
	 * TextView label = ...
	 * label.setText(
	 * 		applyStyleBetween("This ~needs styling~ and this does not", "~",
	 * 				 // Make it gigantic like a header or something
	 * 				 new AbsoluteSizeSpan(50),
	 * 				 // turn the text green
	 * 				 new ForegroundColorSpan(Color.GREEN)
	 *
	 * 		)
	 * );
	 * </p>
	 *
	 *
	 * @param text The text interspersed with flags marking the start and stop
	 * @param markers The markers used, currently assumes start and stop marker are the same
	 * @param styles The styles to apply to the text surrounded by the markers
	 * @return A new character sequence with the styles applied, or the same one given if
	 * 	no markers were found
	 */
	public static CharSequence applyStyleBetween(CharSequence text, String markers, CharacterStyle ... styles) {
		int markersLen = markers.length();
		// Example: "a~b~c" with "~" gives start 2, end 3, so only "b" is styled and the result
		// reads "abc".
		int start = text.toString().indexOf(markers) + markersLen;
		int end = text.toString().indexOf(markers, start);
		if (start > -1 && end > -1) {

			SpannableStringBuilder builder = new SpannableStringBuilder(text);

			for (CharacterStyle style: styles) {
				// Spans are set before the markers are deleted; the builder shifts span offsets as
				// text is removed.
				builder.setSpan(style, start, end, 0);
			}

			// Remove the end marker first so the start marker offsets stay valid
			builder.delete(end, end + markersLen);
			builder.delete(start - markersLen, start);

			return builder;
		}
		return text;
	}

	/**
	 * Truncates a string to at most maxLength characters.
	 * @param s - Input string to truncate
	 * @param maxLength - Maximum length of the string
	 * @return <code>s</code> if the length was not more than maxLength or it is null, otherwise
	 * a string truncated to maxLength characters.
	 */
	public static String truncate(String s, int maxLength) {
	    if (s != null) {
	        // Counts UTF-16 chars, and a negative maxLength makes substring throw.
	        return s.substring(0,Math.min(s.length(), maxLength));
        }
	    else {
	        return s;
        }
    }

}
