/*
 * Evaluates a string of numbers joined by +, -, * and / strictly from left to right, with no
 * operator precedence. parseString calls calculate, which reads the first operand, the operator
 * and the second operand, then stores their result in the static field answer. Any text left over,
 * starting at its operator, goes to recursiveCalculate, which applies one operator and operand to
 * answer per call. Because answer is static, every instance shares the same result.
 */
package obtaVia.ToolKit;

public class StringParser {

	private static double answer = 0;

	public static void main(String[] args) {
		System.out.println("StringParser. A object of this class can have the");
		System.out.println("content of a String (must be a math expression) like");
		System.out.println("5+5+10-50, parsed and calculated into -30.");
		System.out.println("The method parseString(string) will return the");
		System.out.println("sum of the expression in a double.");
		System.out.println("use CalcObject.parseString(stringObject)");
		System.out.println("");
		System.out.println("");
		System.out.println("NOTE: the expression is evaluated from left to right");
		System.out.println("this means that 5+5*2 will be 20, not 15 like normal");
		System.out.println("There are no precedence rules, whatsoever...");
	}

	/**
	 * Returns answer after calculate finishes. An empty operand throws NumberFormatException: "+5"
	 * leaves number1 empty. A string with no operator leaves an empty remainder, and charAt on it
	 * throws StringIndexOutOfBoundsException.
	 */
	public double parseString(String mathString) throws NumberFormatException,
			StringIndexOutOfBoundsException {

		calculate(mathString);
		return answer;
	}

	private static void calculate(String mathString) {
		int index = 0;
		String number1 = "", number2 = "";
		String operator = "";
		while (true) {
			// A '-' at index 0 or right after 'E' is kept as part of number1, so "-5+3" and
			// "1E-3+1" read a signed or exponent operand.
			if (mathString.charAt(index) == '+') {
				operator = "+";
				break;
			} else if (mathString.charAt(index) == '-'
					&& (index != 0 && mathString.charAt(index - 1) != 'E')) {
				operator = "-";
				break;
			} else if (mathString.charAt(index) == '/') {
				operator = "/";
				break;
			} else if (mathString.charAt(index) == '*') {
				operator = "*";
				break;
			} else {
				number1 = number1 + String.valueOf(mathString.charAt(index));
				int stringLength = mathString.length();
				if (index < stringLength - 1) {
					index++;
					continue;
				} else
					break;
			}
		}

		mathString = mathString.substring(index + 1);
		index = 0;
		while (true) {
			if ((mathString.charAt(index) == '+')
					|| (mathString.charAt(index) == '-' && (index != 0 && mathString
							.charAt(index - 1) != 'E'))
					|| (mathString.charAt(index) == '/')
					|| (mathString.charAt(index) == '*')) {
				break;
			}

			number2 = number2 + String.valueOf(mathString.charAt(index));
			int stringLength = mathString.length();
			if (index < stringLength - 1)
				index++;
			else
				break;
		}

		double n1 = Double.valueOf(number1).doubleValue();
		double n2 = Double.valueOf(number2).doubleValue();

		if (operator.equals("+")) {
			answer = (n1 + n2);
		} else if (operator.equals("-")) {
			answer = (n1 - n2);
		} else if (operator.equals("/")) {
			// This is double division, so a zero divisor gives Infinity or NaN rather than an
			// exception.
			answer = (n1 / n2);
		} else if (operator.equals("*")) {
			answer = (n1 * n2);
		}

		// If the second loop ended on the last character, nothing is left. Otherwise index sits on
		// the next operator: for "5+5+10-50", "+10-50" is passed on with answer already 10.
		int stringLength = mathString.length();
		if (stringLength == index + 1)
			returnAnswer(answer);
		else {
			mathString = mathString.substring(index);

			recursiveCalculate(mathString);
		}
	}

	private static void recursiveCalculate(String mathString) {
		int index = 0;
		String number2 = "";
		String operator = "";
		boolean negativeNumber = false;

		// An operator directly followed by '-', as in "*-2", marks that '-' as the operand's sign.
		if (((mathString.charAt(index) == '+')
				|| (mathString.charAt(index) == '-')
				|| (mathString.charAt(index) == '/') || (mathString.charAt(index) == '*'))
				&& mathString.charAt(index + 1) == '-') {
			negativeNumber = true;
		}

		// Index 0 holds this call's operator, so the loop ends only on a later '+' or at the
		// breaks below for '-', '/' and '*'.
		while (mathString.charAt(index) != '+' || index == 0) {

			if (mathString.charAt(index) == '-' && index != 0) {
				if (mathString.charAt(index - 1) == 'E') {
					number2 = number2 + String.valueOf(mathString.charAt(index));
					index++;
				} else if (negativeNumber) {
					negativeNumber = false;
					number2 = number2 + String.valueOf(mathString.charAt(index));
					index++;
				} else
					break;
			}
			if ((mathString.charAt(index) == '/' && index != 0)
					|| (mathString.charAt(index) == '*' && index != 0)) {
				break;
			}
			if (mathString.charAt(index) == '+') {
				operator = "+";
			} else if (mathString.charAt(index) == '-' && index == 0) {
				operator = "-";
			} else if (mathString.charAt(index) == '/') {
				operator = "/";
			} else if (mathString.charAt(index) == '*') {
				operator = "*";
			} else
				number2 = number2 + String.valueOf(mathString.charAt(index));

			int stringLength = mathString.length();
			if (index == stringLength - 1)
				break;
			index++;
		}
		// Tracing "-50" with answer 20: index 0 sets operator "-", then "50" is read, and answer
		// becomes -30.
		double n2 = Double.valueOf(number2).doubleValue();

		if (operator.equals("+")) {
			answer += n2;
		} else if (operator.equals("-")) {
			answer -= n2;
		} else if (operator.equals("/")) {
			answer /= n2;
		} else if (operator.equals("*")) {
			answer *= n2;
		}
		int stringLength = mathString.length();
		// Reaching the last character ends the recursion; otherwise the next call starts at the
		// operator found at index.
		if (stringLength == index + 1)
			return;
		else {
			mathString = mathString.substring(index);
			recursiveCalculate(mathString);
		}
	}

	private static double returnAnswer(double number) {
		return number;
	}
}
