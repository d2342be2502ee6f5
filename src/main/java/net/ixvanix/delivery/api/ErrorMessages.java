/*
 * Turns a code sent by the server into a localized string resource, and falls back to the raw code
 * when it matches none of the four known values.
 */
package net.ixvanix.delivery.api;

import android.content.Context;

import net.ixvanix.delivery.R;

public class ErrorMessages {

	public static String getErrorMessage(Context context, String errorMessageCode) {
		// Because the result starts as the code itself, unknown codes reach the user unchanged,
		// and a null code throws at equals.
		String errorString = errorMessageCode;

		if (errorMessageCode.equals("USER_DOSE_NO_EXIST"))
			errorString = context.getString(R.string.USER_DOSE_NO_EXIST);
		
		else if (errorMessageCode.equals("INCORRECT_PASSWORD"))
			errorString = context.getString(R.string.INCORRECT_PASSWORD);
		
		else if (errorMessageCode.equals("PASSWORD_CHANGED_SUCCESSFULLY"))
			errorString = context.getString(R.string.PASSWORD_CHANGED_SUCCESSFULLY);
		
		else if (errorMessageCode.equals("OLD_PASSWORD_INCORRECT"))
			errorString = context.getString(R.string.OLD_PASSWORD_INCORRECT);
		
		return errorString;
	}

}
