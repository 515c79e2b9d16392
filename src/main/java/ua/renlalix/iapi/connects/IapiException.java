package ua.renlalix.iapi.connects;

/**
 * Соединение. Исключение, добавляет описание
 * 
 */
public class IapiException extends Exception {
	/**
	 * Исключение
	 * @param descr описание
	 */
	public IapiException(String descr)
	{
		// The description becomes the getMessage() text.
		super(descr);
	}
}
