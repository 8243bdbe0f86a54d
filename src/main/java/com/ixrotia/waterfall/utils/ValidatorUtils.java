/*
 * Static checks for form input that return false on the first failure. The EditText-based checks
 * put the message on the offending field through setError. The string checks use Android's
 * Patterns regexes or a local password regex and leave showing the error to the caller.
 */
package com.ixrotia.waterfall.utils;

import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatorUtils {

         /**
          * Stops at the first empty field, so only that one shows the error; an empty array
          * passes.
          */
         public static boolean validate(EditText[] fields, String errMsg){
            for(EditText currentField : fields){
                if(currentField.getText().toString().length() <= 0){
                    currentField.setError(errMsg);
                    return false;
                }

            }
            return true;
        }

        public static boolean websiteValidate(EditText field, String errMsg){
        if(field.getText().toString().length() > 0) {
            if(!Patterns.WEB_URL.matcher(field.getText().toString()).matches()) {
                field.setError(errMsg);
                return false;
            }
            if( field.getText().toString().length() > 0 && !field.getText().toString().contains("http")){
                field.setError(errMsg);
                return false;
            }
        }
        return true;
    }

        /**
         * Expects non-empty text, because charAt(0) throws on an empty string, and at least two
         * messages: errMsg[0] for leading or trailing whitespace and errMsg[1] for a double space
         * inside, as in "a  b".
         */
        public static boolean spaceValidate(EditText field, String[] errMsg){
            if(Character.isWhitespace(field.getText().toString().charAt(0))
                    || Character.isWhitespace(field.getText().toString().charAt(field.getText().toString().length() - 1)))
            {
                field.setError(errMsg[0]);
                return false;
            }
            if(field.getText().toString().contains("  "))
            {
                field.setError(errMsg[1]);
                return false;
            }
            return true;        }

        /**
         * Each text needs at least 10 characters with the year at indexes 6 to 9; a shorter (unset)
         * text is rejected. For example, "01/02/1969" yields "1969" and is rejected too.
         */
        public static boolean dateValidate(EditText[] fields,String errMsg){
        for(EditText currentField : fields){
            String dt_ = currentField.getText().toString();
            if(dt_.length() < 10 || dt_.substring(6, 10).equals("1969")){
                currentField.setError(errMsg);
                return false;
            }
        }
        return true;
    }
        /**
         * Null input throws from the matcher rather than returning false.
         */
        public static boolean isValidEmail(String email){
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

        public static boolean isValidMobile(String phone) {
            ConsoleUtills.print(phone);
            return Patterns.PHONE.matcher(phone).matches();
    }

        /**
         * The lookaheads demand a digit, a lowercase letter, an uppercase letter and a
         * non-alphanumeric character, with at least 6 characters overall, so Abc1!x passes and
         * abc1!x fails for lack of an uppercase letter.
         */
        public static boolean isValidPassword(String pass){
            Pattern pattern = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9]).{6,})");
            Matcher matcher = pattern.matcher(pass);
            return matcher.matches();
    }
}
